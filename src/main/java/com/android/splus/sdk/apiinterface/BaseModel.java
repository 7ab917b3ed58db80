/*
 * Key-value request model kept in a HashMap. It is serialised to JSON text by toString and to
 * bytes by getBytes. Each instance starts with a version entry. Subclasses implement initMap and
 * call setPath, so that getPath can join the directory with an MD5-derived file name.
 */
package com.android.splus.sdk.apiinterface;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseModel extends HashMap<String, Object> {
    public static final String DEBUG="debug";
    public static final String VERSION="version";
    private static final long serialVersionUID = -4829792410212552384L;
    private String mFileName;
    private String mPath;
    private String debug;
    public static final String SDK_VERSION = "1.0";

    /**
     * Seeds VERSION with SDK_VERSION, so a new instance already holds one entry and serialises to
     * more than "{}".
     */
    public BaseModel(String jsonObject) {
    		this.put(VERSION, SDK_VERSION);
    }
    
    protected abstract void initMap();

    protected void setPath(String path, String fileName) {
        this.mPath = path;
        this.mFileName = fileName;
    }
    
    public String toString() {
        // An empty map short-circuits to the literal "{}" without building a JSONObject.
        if (isEmpty()) {
            return "{}";
        } else {
        	JSONObject json = new JSONObject();
        	Iterator entries = entrySet().iterator();
            while (entries.hasNext()) {
            	Map.Entry entry = (Map.Entry) entries.next();
            	// Keys are cast to String, so a non-String key put through the raw HashMap API
            	// would throw ClassCastException here.
            	String key = (String) entry.getKey();
            	Object value = entry.getValue();
            	// A value that JSONObject rejects, such as a NaN or infinite Double, is logged and
            	// skipped, and the loop carries on with the other entries.
            	try {
            		json.put(key, value);
            	} catch (JSONException e) {
            		e.printStackTrace();
            	}
            }
            return json.toString(); 
        }
    }

    /**
     * Encodes with the platform default charset. It returns null only if toString produced an
     * empty string.
     */
    public byte[] getBytes() {
        String json = this.toString();
        if (!TextUtils.isEmpty(json))
            return json.getBytes();
        return null;
    }
    
    /**
     * setPath must have been called first. For a path "/data/cache/" and any file name, the result
     * is "/data/cache/" followed by that name's MD5 string lowercased under the default locale.
     */
    public String getPath() {
        return this.mPath + MD5Util.getMd5(mFileName).toLowerCase(Locale.getDefault());
    }
}
