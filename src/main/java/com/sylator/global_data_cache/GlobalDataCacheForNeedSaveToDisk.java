/*
 * Keeps data that must survive a restart. The login uid, name and token go in a private
 * SharedPreferences file. Each payment callback the server has not yet confirmed is stored as its
 * own serialized file, named by its platform order ID. A callback is saved before sending and
 * deleted once the server accepts it, so processPaymentFromDeviceFileSystem can resend any that
 * remain. All storage is found through the application held by SylatorSDK.getInstance, which must
 * be available before any method here runs.
 */
package com.sylator.global_data_cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_log_collection.SdkLogCollectionSingleton;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 需要保存到设备上的全局数据: 登录信息, 服务器还未确认的支付回调
 */
public class GlobalDataCacheForNeedSaveToDisk {

    private static final String TAG = "GlobalDataCacheForNeedSaveToDisk";
    private static final String PREFERENCES_NAME = "sylator_global_data_cache";
    private static final String KEY_UID = "uid";
    private static final String KEY_UNAME = "uname";
    private static final String KEY_TOKEN = "token";
    // 支付回调的保存目录, 每个平台订单一个文件
    private static final String PAYMENT_DIRECTORY = "sylator_payment_callback";

    private GlobalDataCacheForNeedSaveToDisk() {
    }

    private static SharedPreferences preferences() {
        // The preferences are looked up again on every call rather than cached.
        return SylatorSDK.getInstance.getApplication().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setUserLoginInfo(SylatorLoginRespondBean userLoginInfo) {
        // All three keys go into one edit, so they are stored together, and commit writes
        // synchronously.
        preferences().edit()
                .putString(KEY_UID, userLoginInfo.getUid())
                .putString(KEY_UNAME, userLoginInfo.getUname())
                .putString(KEY_TOKEN, userLoginInfo.getToken())
                .commit();
    }

    /**
     * @return 保存的登录信息, 没有时返回 null
     */
    public static SylatorLoginRespondBean getUserLoginInfo() {
        SharedPreferences preferences = preferences();
        // Only the uname key decides whether a login is present. A uid or token stored as null
        // reads back as null, because putting null removes the key.
        if (!preferences.contains(KEY_UNAME)) {
            return null;
        }
        return new SylatorLoginRespondBean(preferences.getString(KEY_UID, null),
                preferences.getString(KEY_UNAME, null), preferences.getString(KEY_TOKEN, null));
    }

    private static File paymentFile(SylatorPaymentCallBackRequestBean requestBean) {
        File directory = new File(SylatorSDK.getInstance.getApplication().getFilesDir(), PAYMENT_DIRECTORY);
        // Creates the directory if needed before any file inside it is opened; if it already
        // exists, nothing happens.
        directory.mkdirs();
        // One file per platform order ID: order 1024 goes to sylator_payment_callback/1024, and
        // saving the same order twice overwrites the earlier file.
        return new File(directory, String.valueOf(requestBean.getPlatformOrderID()));
    }

    /**
     * 发送之前保存支付回调
     */
    public static synchronized void savePaymentCallBack(SylatorPaymentCallBackRequestBean requestBean) {
        // Java serialization writes the whole request bean, so the bean and its fields must be
        // Serializable. try-with-resources closes the stream even on failure.
        try (ObjectOutputStream outputStream = new ObjectOutputStream(new FileOutputStream(paymentFile(requestBean)))) {
            outputStream.writeObject(requestBean);
        } catch (Exception e) {
            // Failures are only logged and not rethrown, so the caller cannot tell whether the
            // copy was saved.
            SdkLogCollectionSingleton.getInstance.recordLog(TAG, "savePaymentCallBack", e.toString());
        }
    }

    /**
     * 服务器确认后删除支付回调
     */
    public static synchronized void removePaymentCallBack(SylatorPaymentCallBackRequestBean requestBean) {
        // The boolean result of delete is ignored, so removing an order with no file does nothing.
        // Saving and removing are both synchronized on the class, so they don't interleave.
        paymentFile(requestBean).delete();
    }

    /**
     * 重发设备上保存的、服务器还未确认的支付回调
     */
    public static void processPaymentFromDeviceFileSystem() {
        // listFiles gives null when the directory doesn't exist yet or can't be read, and then
        // there is nothing to resend.
        File[] files = new File(SylatorSDK.getInstance.getApplication().getFilesDir(), PAYMENT_DIRECTORY).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            final SylatorPaymentCallBackRequestBean requestBean;
            // A file that can't be read or cast is logged and skipped but left on disk, so it is
            // tried again on the next call.
            try (ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(file))) {
                requestBean = (SylatorPaymentCallBackRequestBean) inputStream.readObject();
            } catch (Exception e) {
                SdkLogCollectionSingleton.getInstance.recordLog(TAG, "processPaymentFromDeviceFileSystem", e.toString());
                continue;
            }
            // Each saved callback is resent asynchronously; the loop does not wait for any reply.
            SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<String>() {
                @Override
                public void onSuccess(String respondBean) {
                    // Only a successful reply deletes the file; a failure keeps it for a later
                    // run.
                    removePaymentCallBack(requestBean);
                }

                @Override
                public void onFailure(SylatorErrorBean errorBean) {
                    SdkLogCollectionSingleton.getInstance.recordLog(TAG, "processPaymentFromDeviceFileSystem", errorBean.toString());
                }
            });
        }
    }
}
