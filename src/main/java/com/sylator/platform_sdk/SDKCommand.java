/*
 * Base class for SDK commands that run off the main thread and deliver results on it. It is a
 * Runnable whose run simply calls the subclass's execute. Package code fills in the context,
 * main-looper handler, future, request bean and listener through the package-private setters
 * before the command runs. Results are reported through onSdkSuccess or onSdkFailure, which post
 * the outcome through handlerInMainLooper, so the handler must be set before either is called.
 */
package com.sylator.platform_sdk;

import android.content.Context;
import android.os.Handler;

import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

import java.util.concurrent.FutureTask;

/**
 * SDK指令基类: execute() 在线程池中执行, 结果通过 onSdkSuccess / onSdkFailure 在主线程回调给监听者
 *
 * @param <K> 请求业务Bean
 * @param <V> 响应业务Bean
 */
public abstract class SDKCommand<K, V> implements Runnable {

    protected Context context;
    protected K requestBean;
    protected Handler handlerInMainLooper;
    /**
     * Stored through setFuture but never read in this class.
     */
    private FutureTask<V> future;
    private IRespondBeanAsyncResponseListener<V> respondBeanAsyncResponseListener;

    protected SDKCommand() {
    }

    void setContext(Context context) {
        this.context = context;
    }

    void setHandlerInMainLooper(Handler handlerInMainLooper) {
        this.handlerInMainLooper = handlerInMainLooper;
    }

    void setFuture(FutureTask<V> future) {
        this.future = future;
    }

    void setNetRequestBean(K requestBean) {
        this.requestBean = requestBean;
    }

    void setRespondBeanAsyncResponseListener(IRespondBeanAsyncResponseListener<V> respondBeanAsyncResponseListener) {
        this.respondBeanAsyncResponseListener = respondBeanAsyncResponseListener;
    }

    @Override
    public void run() {
        execute();
    }

    protected abstract void execute();

    /**
     * Logs under the subclass's simple name, then hands the result to answer with no error.
     */
    public void onSdkSuccess(V respond) {
        DebugLog.i(getClass().getSimpleName(), "onSdkSuccess " + respond);
        answer(respond, null);
    }

    public void onSdkFailure(String tag, SylatorErrorBean error) {
        DebugLog.e(tag, "onSdkFailure " + error);
        // A null error here would be reported as success, because answer chooses the branch by
        // error alone.
        answer(null, error);
    }

    // 在主线程回调监听者, 然后结束UI控制
    private void answer(final V respond, final SylatorErrorBean error) {
        // Posting to the main-looper handler moves the listener calls off the worker thread onto
        // the main thread.
        handlerInMainLooper.post(new Runnable() {
            @Override
            public void run() {
                // A command without a listener still posts, but the posted task does nothing.
                if (respondBeanAsyncResponseListener != null) {
                    // The error decides the branch, so onSuccess may receive a null respond.
                    if (error == null) {
                        respondBeanAsyncResponseListener.onSuccess(respond);
                    } else {
                        respondBeanAsyncResponseListener.onFailure(error);
                    }
                }
                // onEnd runs after onSuccess or onFailure, and only for listeners that also
                // implement the UI-control interface.
                if (respondBeanAsyncResponseListener instanceof IRespondBeanAsyncResponseListenerWithUIControl) {
                    ((IRespondBeanAsyncResponseListenerWithUIControl<V>) respondBeanAsyncResponseListener).onEnd();
                }
            }
        });
    }

    @Override
    public String toString() {
        // Shows the concrete command class and its request bean.
        return getClass().getSimpleName() + " [requestBean=" + requestBean + "]";
    }
}
