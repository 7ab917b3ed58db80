/*
 * Wrappers that tolerate a null object: it gives null or "", and a missing key gives the same
 * through org.json's opt methods.
 */
package com.sylator.toolutils;

import org.json.JSONObject;

/**
 * 读取 JSON 值, 对象或字段不存在时不抛异常
 */
public class JSONTools {

    private JSONTools() {
    }

    public static JSONObject optJSONObject(JSONObject jsonObject, String key) {
        return jsonObject == null ? null : jsonObject.optJSONObject(key);
    }

    public static String optString(JSONObject jsonObject, String key) {
        return jsonObject == null ? "" : jsonObject.optString(key);
    }
}
