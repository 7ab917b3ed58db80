package com.android.splus.sdk.apiinterface;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 在后台线程 POST 请求，结果在主线程回调
 */
public class NetHttpUtil {

	private static final String TAG = "NetHttpUtil";

	public interface DataCallback<T> {
		public void callbackSuccess(T response);

		public void callbackError(String error);
	}

	/** 拼出 GET 形式的请求地址（用于日志） */
	public static String hashMapTOgetParams(HashMap<String, Object> params, String url) {
		// Uses the same encoding as the POST body, after '?'. For example, url "u" with {a="x y"}
		// gives "u?a=x+y".
		return url + "?" + encodeParams(params);
	}

	/** 只发送，不关心返回（统计、日志） */
	public static void getDataFromServerPOST(Activity activity, RequestModel model) {
		getDataFromServerPOST(activity, model, null);
	}

	public static void getDataFromServerPOST(final Activity activity, final RequestModel model,
			final DataCallback<JSONObject> callback) {
		// Starts a new thread per request, with no pool and no cancellation.
		new Thread() {
			@Override
			public void run() {
				try {
					// HTTP, I/O and parser exceptions all end in callbackError. Both callbacks run
					// on the activity's UI thread.
					final JSONObject json = model.parser.parseJSON(post(model.url, encodeParams(model.params)));
					// A null callback still sends the request; only the reply is dropped.
					if (callback != null) {
						activity.runOnUiThread(new Runnable() {
							public void run() {
								callback.callbackSuccess(json);
							}
						});
					}
				} catch (final Exception e) {
					SDKLog.d(TAG, model.url + " : " + e);
					if (callback != null) {
						activity.runOnUiThread(new Runnable() {
							public void run() {
								callback.callbackError(e.toString());
							}
						});
					}
				}
			}
		}.start();
	}

	private static String post(String url, String form) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Allows 15 s to connect and 15 s per read. A timeout throws and reaches
			// callbackError.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			// getInputStream throws for HTTP error statuses, so those become errors rather than
			// responses.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs on both paths, so the connection is released even when an exception is thrown.
			conn.disconnect();
		}
	}

	/**
	 * Pairs follow HashMap iteration order, so their order is not fixed. A null value is sent as
	 * the text "null".
	 */
	private static String encodeParams(HashMap<String, Object> params) {
		StringBuilder form = new StringBuilder();
		try {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this is not expected to be reached.
			throw new RuntimeException(e);
		}
		return form.toString();
	}
}
