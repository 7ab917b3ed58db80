/*
 * Runs each business request off the main thread. It finds the helper registered for the request
 * bean's class name, turns the bean into form parameters, POSTs them, and reads a JSON reply where
 * "code" 0 means success and "data" becomes the respond bean. request hands back either that bean
 * or a SylatorErrorBean as a plain Object. requestDomainBean then tells the two apart by type and
 * calls the listener on the main thread. A successful login respond bean is also stored in
 * SylatorSDK before the listener runs.
 */
package com.sylator.simple_network_engine.domain_net_layer;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.EngineHelperForSylator;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.DebugLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络引擎: 请求Bean -> 请求参数 -> POST 到接口地址 -> 服务器返回的 JSON -> 响应Bean (主线程回调)
 */
public enum SimpleNetworkEngineSingleton {
    getInstance;

    /**
     * Applies separately to connecting and to each read; exceeding either raises
     * SocketTimeoutException, which is reported as the timeout message.
     */
    private static final int TIMEOUT_MILLIS = 15 * 1000;
    private final String TAG = getClass().getSimpleName();
    /**
     * A cached pool runs each request on its own or a reused thread, so requests run in parallel
     * and may finish in any order.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so listeners run on the UI thread no matter which thread built the
     * engine.
     */
    private final Handler handlerInMainLooper = new Handler(Looper.getMainLooper());

    /**
     * Returns at once; the listener gets exactly one call later, on the main thread.
     */
    public <K, V> void requestDomainBean(final K requestBean, final IRespondBeanAsyncResponseListener<V> listener) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Failures come back as a SylatorErrorBean return value rather than an exception.
                final Object result = request(requestBean);
                handlerInMainLooper.post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        // The type test picks the callback; the unchecked cast assumes the
                        // helper's respond type matches the listener's V.
                        if (result instanceof SylatorErrorBean) {
                            listener.onFailure((SylatorErrorBean) result);
                        } else {
                            listener.onSuccess((V) result);
                        }
                    }
                });
            }
        });
    }

    /**
     * @return 响应Bean, 或者 SylatorErrorBean
     */
    @SuppressWarnings("unchecked")
    private <K> Object request(K requestBean) {
        // Error texts come from the SDK application's resources.
        Resources resources = SylatorSDK.getInstance.getApplication().getResources();
        int clientErrorCode = SylatorErrorCodeEnum.kErrorCodeEnum_Client_Error.getCode();
        // The mapping key is the bean's fully qualified class name; a null bean is looked up under
        // the null key.
        IDomainBeanHelper<K, ?> domainBeanHelper = (IDomainBeanHelper<K, ?>) EngineHelperForSylator.getInstance
                .netInterfaceMapping().get(requestBean == null ? null : requestBean.getClass().getName());
        if (domainBeanHelper == null) {
            return new SylatorErrorBean(clientErrorCode, resources.getString(R.string.framework_tips_netRequestBean_valid_test_RequestBeanTypeError));
        }
        // 请求Bean -> 请求参数 (参数检查失败时抛出异常)
        Map<String, String> params;
        try {
            // Parameter checks signal failure by throwing, which becomes client error -103
            // carrying the exception's message.
            params = domainBeanHelper.getParseNetRequestDomainBeanToDataDictionaryStrategy().parseNetRequestBeanToDataDictionary(requestBean);
        } catch (Exception e) {
            return new SylatorErrorBean(clientErrorCode, e.getLocalizedMessage());
        }
        String url = domainBeanHelper.getUrl();
        DebugLog.i(TAG, "POST " + url + " " + params);
        String respond;
        // SocketTimeoutException is a subclass of IOException, so it must be caught first or
        // timeouts would show the server-error text; non-200 replies and malformed URLs reach the
        // IOException branch.
        try {
            respond = post(url, params);
        } catch (SocketTimeoutException e) {
            return new SylatorErrorBean(clientErrorCode, resources.getString(R.string.framework_tips_netlayer_errorinfo_TimeoutError));
        } catch (IOException e) {
            return new SylatorErrorBean(clientErrorCode, resources.getString(R.string.framework_tips_netlayer_errorinfo_ServerError));
        }
        DebugLog.i(TAG, "respond " + respond);
        try {
            JSONObject respondJson = new JSONObject(respond);
            // A reply without "code" is a client error, even if it holds data.
            if (!respondJson.has("code")) {
                return new SylatorErrorBean(clientErrorCode, resources.getString(R.string.framework_tips_ServerRespondDataIsNoErrorCodeField));
            }
            int code = respondJson.getInt("code");
            // Non-zero server codes pass through unchanged: {"code":1001,"msg":"x"} gives error
            // 1001 "x", and a missing "msg" gives "".
            if (code != 0) {
                return new SylatorErrorBean(code, respondJson.optString("msg"));
            }
            JSONObject data = respondJson.optJSONObject("data");
            // A missing or non-object "data" becomes an empty object, so helpers never receive
            // null, as IDomainBeanHelper documents.
            Object respondBean = domainBeanHelper.parseNetRespondDataToRespondBean(data == null ? new JSONObject() : data);
            // 登录类接口成功后保存登录信息
            if (respondBean instanceof SylatorLoginRespondBean) {
                // Stored before the listener runs, so later requests such as RechargeActivity's
                // server confirmation can read uid and uname.
                SylatorSDK.getInstance.setUserLoginInfo((SylatorLoginRespondBean) respondBean);
            }
            return respondBean;
        } catch (Exception e) {
            // Bad JSON and any exception from the helper or from saving the login both end here as
            // client error -103.
            return new SylatorErrorBean(clientErrorCode, resources.getString(R.string.framework_tips_netlayer_errorinfo_Unkown));
        }
    }

    /**
     * Sends the parameters as a UTF-8 form body and returns the reply body as text.
     */
    private static String post(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // A null value is sent as empty: {"name":"a b","x":null} encodes to "name=a+b&x=", in
            // the map's iteration order.
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(body);
            }
            // Only 200 counts as success; 201 or 500 becomes an IOException such as "HTTP 500".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream inputStream = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                // read returns -1 at the end of the stream; the bytes are collected first and
                // decoded once, so a UTF-8 character split across chunks still decodes correctly.
                for (int n; (n = inputStream.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // In finally so the connection is released on every path, including thrown exceptions.
            connection.disconnect();
        }
    }
}
