/*
 * Enum singleton that writes each record to the error log under the given tag as "methodName :
 * message", for example "pay : timeout".
 */
package com.sylator.sdk_log_collection;

import com.sylator.toolutils.DebugLog;

/**
 * SDK 日志/错误收集
 */
public enum SdkLogCollectionSingleton {
    getInstance;

    public void recordLog(String tag, String methodName, String message) {
        DebugLog.e(tag, methodName + " : " + message);
    }
}
