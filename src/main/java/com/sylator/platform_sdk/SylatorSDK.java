/*
 * Holds the process-wide SDK state as a single enum constant and gives the host app one entry
 * point for starting the SDK and for running commands. initSDK must succeed first: it keeps the
 * Application, reads the manifest meta-data into flags and SdkParams, applies the locale, starts a
 * five-minute payment-file timer and may start the Upay billing library. requestCommand then maps
 * each request bean to an SDKCommand class, runs it on a cached thread pool and hands results back
 * through the listener and the main-thread Handler. The remaining methods share the progress
 * dialog and the recharge-screen switches.
 */
package com.sylator.platform_sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.global_data_cache.GlobalDataCacheForNeedSaveToDisk;
import com.sylator.sdk_channel.sylator.SylatorSdkParams;
import com.sylator.sdk_channel.sylator.EngineHelperForSylator;
import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.RechargeActivity;
import com.sylator.sdk_log_collection.SdkLogCollectionSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.simple_network_engine.net_layer.INetRequestHandle;
import com.sylator.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.sylator.toolutils.CommonHelper;
import com.sylator.toolutils.DebugLog;
import com.sylator.toolutils.ToolsFunctionForThisProgect;
import com.galriria.billing.sdk.Upay;
import com.galriria.billing.sdk.UpayInitCallback;

import java.util.Locale;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * SDK单例
 */
public enum SylatorSDK {
    /**
     * The only enum constant, so the JVM creates the state below once per class loader and every
     * caller shares it.
     */
    getInstance;

    private final String TAG = getClass().getSimpleName();
    // 线程池
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Manifest meta-data key that initSDK requires; its boolean picks the debug URL set and the
     * Upay test credentials.
     */
    private final String IS_DEBUG_MODEL = "Sylator.isDebugModel";
    private final String IS_SHOW_DEBUG_LOG = "Sylator.isShowDebugLog";
    /**
     * Manifest meta-data key that initSDK requires; its value is returned by isShowRechargeCenter.
     */
    private final String IS_SHOW_RECHARGECENTER = "Sylator.isShowReChargeCenter";
    // SDK版本号
    private String version = "1.0";
    private boolean isDebugModel;
    // 是否显示充值中心
    private boolean isShowRechargeCenter;
    /**
     * Built from the manifest meta-data in initSDK and read by setLocale, so it stays null until
     * the first initSDK gets past the meta-data checks.
     */
    private SylatorSdkParams sdkParams;
    /**
     * Copy of the login data kept in memory; initSDK reloads it from the disk cache, and
     * setUserLoginInfo writes it to both places.
     */
    private SylatorLoginRespondBean userLoginInfo;
    // 宿主Application
    private Application application;
    // upay 接入参数
    private String upayAppId = null;
    // UI dialog
    private ToolsFunctionForThisProgect.EaGameProgressDialog eaGameProgressDialog;
    // 主线程回调
    private Handler handlerInMainLooper = new Handler(Looper.getMainLooper());

    /**
     * Set to true only at the end of a successful initSDK; requestCommand rejects every request
     * while it is false.
     */
    private boolean isInitialized = false;
    /**
     * Set to true only from the Upay init callback when the status is 200, so it can stay false
     * for some time after initSDK returns.
     */
    private transient boolean upayIsInitialized = false;

    public String getVersion() {
        return version;
    }

    public boolean isDebugModel() {
        return isDebugModel;
    }

    /**
     * Unchecked cast to whatever type the caller asks for, so a wrong subtype shows up as a
     * ClassCastException where the caller stores the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends SylatorSdkParams> T getSdkParams() {
        return (T) sdkParams;
    }

    public SylatorLoginRespondBean getUserLoginInfo() {
        return userLoginInfo;
    }

    public boolean isUpayIsInitialized(){
        return upayIsInitialized;
    }

    /**
     * Updates the memory copy and the disk cache together, so the next initSDK reloads the same
     * login data.
     */
    public void setUserLoginInfo(SylatorLoginRespondBean userLoginInfo) {
        this.userLoginInfo = userLoginInfo;
        // auto save to disk
        GlobalDataCacheForNeedSaveToDisk.setUserLoginInfo(userLoginInfo);
    }

    /**
     * 该方法应只供SDK内部使用。
     *
     * @see #setApplication(Application)
     */
    public Application getApplication() {
        // The assert only runs when Java assertions are enabled; otherwise this can return null
        // before initSDK has stored the Application.
        assert application != null : "getApplication() 返回null, application还未初始化完成.";
        return application;
    }

    public void setApplication(Application application) {
        // Guards against a second call only when assertions are enabled. initSDK assigns the field
        // directly and does not go through this check.
        assert this.application == null : "不能重复调用setApplication()方法";
        this.application = application;
    }

    public String getUpayAppId() {
        return upayAppId;
    }

    /**
     * SDK初始化方法
     */
    @SuppressWarnings("unchecked")
    public synchronized boolean initSDK(final Application application, final IRespondBeanAsyncResponseListener<String> initResultListener) {
        // The do/while(false) block works as a breakable scope: each failed check sets
        // errorMessage and breaks to the result handling after the loop, and the full success path
        // returns from inside the block.
        String errorMessage;
        do {
            // 只能调用一次这个方法
            if (isInitialized) {
                errorMessage = application.getResources().getString(R.string.toast_cannot_repeat_calling_initSDK_method);
                setLocale();
                break;
            }
            if (!(application instanceof Application)) {
                errorMessage = application.getResources().getString(R.string.toast_parameters_activity_type_is_incorrect);
                break;
            }
            if (initResultListener == null) {
                errorMessage = application.getResources().getString(R.string.toast_key_parameters_missing) + "initResultListener";
                break;
            }
            // 初始化
            boolean isShowUPAY;
            try {
                // Stored before the meta-data checks so that getApplication, which the debug Toast
                // below uses, already works. If a check then fails, the Application stays stored
                // but isInitialized stays false.
                this.application = application;
                PackageManager packageManager = application.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                // 母包参数初始化
                if (applicationInfo == null || applicationInfo.metaData == null || applicationInfo.metaData.isEmpty()) {
                    throw new Exception(application.getResources().getString(R.string.toast_sdk_parameters_init_failed));
                }
                if (!applicationInfo.metaData.containsKey(IS_DEBUG_MODEL)) {
                    throw new Exception(application.getResources().getString(R.string.toast_sdk_key_parameters_missing) + IS_DEBUG_MODEL);
                }
                isDebugModel = applicationInfo.metaData.getBoolean(IS_DEBUG_MODEL);
                if (!applicationInfo.metaData.containsKey(IS_SHOW_RECHARGECENTER)) {
                    throw new Exception(application.getResources().getString(R.string.toast_sdk_key_parameters_missing) + IS_SHOW_RECHARGECENTER);
                }
                isShowRechargeCenter = applicationInfo.metaData.getBoolean(IS_SHOW_RECHARGECENTER);

                //isShowUPAY
                String isShowUpayKey = "Sylator.payChannel.isShowUPAY";
                if (!ToolsFunctionForThisProgect.containsKey(isShowUpayKey)) {
                    throw new Exception( application.getResources().getString(R.string.toast_sdk_key_parameters_missing) + isShowUpayKey);
                }
                isShowUPAY = ToolsFunctionForThisProgect.getMetaDataBoolean(isShowUpayKey);

                // Must come before setLocale, which reads the language from sdkParams.
                sdkParams = new SylatorSdkParams(applicationInfo.metaData);
                URLConfigForSylator.setMainUrlString();
                // In debug mode a long Toast shows the login URL, as a reminder not to ship a
                // debug build.
                if(isDebugModel()){
                    Toast.makeText(getApplication(),
                            "目前SDK处于Debug模式，请发布正式包时关闭："+URLConfigForSylator.loginUrl,
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                errorMessage = e.getLocalizedMessage();
                break;
            }
            // 加载用户登录后的信息到内存
            userLoginInfo = GlobalDataCacheForNeedSaveToDisk.getUserLoginInfo();
            // 设置语言信息
            setLocale();
            // 开启定时器
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    GlobalDataCacheForNeedSaveToDisk.processPaymentFromDeviceFileSystem();
                }
            },0,5 * 60 * 1000);

            if (isShowUPAY) {
                String appSecret;
                // The debug flag chooses between the *_TEST and the release Upay credentials. The
                // app id is read as an int and turned into a string.
                if (isDebugModel) {
                    upayAppId = String.valueOf(ToolsFunctionForThisProgect.getMetaDataInt("UPAY_APPKEY_TEST"));
                    appSecret = String.valueOf(ToolsFunctionForThisProgect.getMetaDataString("UPAY_APPSECRET_TEST"));
                } else {
                    upayAppId = String.valueOf(ToolsFunctionForThisProgect.getMetaDataInt("UPAY_APPKEY"));
                    appSecret = String.valueOf(ToolsFunctionForThisProgect.getMetaDataString("UPAY_APPSECRET"));
                }
                Upay.initInstance(application.getApplicationContext(),
                        upayAppId, appSecret,
                        0, new UpayInitCallback() {
                            @Override
                            public void onInitResult(int status, String message) {
                                // Only status 200 marks Upay as ready. Any other status is
                                // ignored, and the flag stays false.
                                if (status == 200) {
                                    upayIsInitialized = true;
                                }
                            }
                        });
            }

            isInitialized = true;
            // 回调初始化结果
            handlerInMainLooper.post(new Runnable() {
                @Override
                public void run() {
                    initResultListener.onSuccess(application.getResources().getString(R.string.toast_sdk_init_success));
                }
            });

            return true;
        } while (false);
        // Reached only by a break. On a first-time failure the listener, if there is one, gets a
        // kErrorCodeEnum_Init_Error bean posted to the main thread.
        if (!isInitialized) {
            final SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_Init_Error.getCode(), errorMessage);
            if (initResultListener != null) {
                handlerInMainLooper.post(new Runnable() {
                    @Override
                    public void run() {
                        initResultListener.onFailure(errorBean);
                    }
                });
            }
            return false;
        } else {
            handlerInMainLooper.post(new Runnable() {
                @Override
                public void run() {
                    initResultListener.onSuccess(application.getResources().getString(R.string.toast_sdk_init_success));
                }
            });
            return true;
        }
    }

    public boolean isShowRechargeCenter() {
        return isShowRechargeCenter;
    }

    private void setLocale() {
        // Case-insensitive match: for example "VI" gives vi_VN and "zh" gives Locale.CHINA. Any
        // other value keeps the current default locale.
        String languageToLoad = sdkParams.getLocation();
        Locale locale = Locale.ENGLISH;
        if (languageToLoad.equalsIgnoreCase("zh")) {
            locale = Locale.CHINA;
        } else if (languageToLoad.equalsIgnoreCase("en")) {
            locale = Locale.ENGLISH;
        } else if (languageToLoad.equalsIgnoreCase("vi")) {
            locale = new Locale("vi", "VN");
        } else if (languageToLoad.equalsIgnoreCase("th")) {
            locale = new Locale("th", "TH");
        } else {
            locale = Locale.getDefault();
        }
        // Changes both the JVM default locale and the Application's resource configuration, so
        // strings looked up later through application.getResources() use the new language.
        Locale.setDefault(locale);
        Resources res = application.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        config.locale = locale;
        res.updateConfiguration(config, dm);
    }

    /**
     * SDK 模拟器测试支付配置
     */
    private void saveSettings() {
        String counter = "01";
        String editor = "520";
        if (isExternalStorageWritable()) {
            //获取模拟器支付测试配置项
            Properties properties = CommonHelper.getProperties();
            //模拟器测试支付配置
            String mccmnc = counter + editor;
            properties.setProperty("mccmnc", mccmnc);
            properties.setProperty("sandbox", "true");
            CommonHelper.storeProperties(properties);
        }
    }

    /* Checks if external storage is available for read and write */
    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Same as the three-argument form with no listener, so failures are only logged.
     */
    public <K> INetRequestHandle requestCommand(Context context, K requestBean) {
        return requestCommand(context, requestBean, null);
    }

    /**
     * Always returns a handle: a NetRequestHandleNilObject if anything fails before the task is
     * queued, otherwise one that wraps the queued FutureTask.
     */
    public <K, V> INetRequestHandle requestCommand(Context context, K requestBean, IRespondBeanAsyncResponseListener<V> respondBeanAsyncResponseListener) {
        DebugLog.i(TAG, "开始执行Command --> ");
        INetRequestHandle netRequestHandle = new NetRequestHandleNilObject();
        try {
            if (!isInitialized) {
                // This message comes from the caller's Context, while the message below comes from
                // the stored Application.
                throw new IllegalStateException(context.getResources().getString(R.string.toast_sdk_has_not_been_initialized));
            }
            if (requestBean == null) {
                throw new NullPointerException(application.getResources().getString(R.string.toast_key_parameters_missing) + " requestBean");
            }
            // The lookup key is the request bean's fully qualified class name, so each request
            // bean class maps to exactly one SDKCommand class in the engine's table.
            String keyOfCommand = requestBean.getClass().getName();
            if (!EngineHelperForSylator.getInstance.sdkCommadMapping().containsKey(keyOfCommand)) {
                throw new Exception("入参 requestBean[" + keyOfCommand + "]找不到与其对应的 SDKCommand.");
            }
            @SuppressWarnings("unchecked")
            Class<? extends SDKCommand<K, V>> commandClass = (Class<? extends SDKCommand<K, V>>) EngineHelperForSylator.getInstance.sdkCommadMapping().get(keyOfCommand);
            // newInstance needs an accessible no-argument constructor; if it fails, the catch
            // reports the error to the listener.
            SDKCommand<K, V> command = commandClass.newInstance();
            DebugLog.i(TAG, "command = " + command.toString());
            // FutureTask(Runnable, null) means the command runs as a Runnable with a null result.
            // The task is created first so the command can hold its own future through setFuture.
            FutureTask<V> futureTask = new FutureTask<V>(command, null);
            // Every setter runs before execute, so the command sees all of its inputs when a pool
            // thread starts it.
            command.setContext(context);
            command.setHandlerInMainLooper(handlerInMainLooper);
            command.setFuture(futureTask);
            command.setNetRequestBean(requestBean);
            command.setRespondBeanAsyncResponseListener(respondBeanAsyncResponseListener);
            // 执行异步操作
            executorService.execute(futureTask);
            // onBegin fires after the task is queued, so the command may already be running, or
            // even finished, by the time it is called.
            if (respondBeanAsyncResponseListener instanceof IRespondBeanAsyncResponseListenerWithUIControl) {
                ((IRespondBeanAsyncResponseListenerWithUIControl) respondBeanAsyncResponseListener).onBegin();
            }
            netRequestHandle = new NetRequestHandleOfFuture<V>(futureTask);
        } catch (Exception e) {
            e.printStackTrace();
            SdkLogCollectionSingleton.getInstance.recordLog(TAG, "requestDomainBean", e.getLocalizedMessage());
            // Failures here reach the listener synchronously on the caller's thread, with
            // onFailure called before onEnd, unlike the Handler-posted results of initSDK.
            if (respondBeanAsyncResponseListener != null) {
                SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_Client_Error.getCode(), e.getLocalizedMessage());
                respondBeanAsyncResponseListener.onFailure(errorBean);
            }
            if (respondBeanAsyncResponseListener instanceof IRespondBeanAsyncResponseListenerWithUIControl) {
                ((IRespondBeanAsyncResponseListenerWithUIControl) respondBeanAsyncResponseListener).onEnd();
            }
        }
        return netRequestHandle;
    }

    public void showGameProgressDialog(Context context) {
        // One dialog is reused while the Context stays the same. A different Context, such as
        // another Activity, gets a new dialog, and the old reference is dropped.
        if (eaGameProgressDialog == null) {
            eaGameProgressDialog = new ToolsFunctionForThisProgect.EaGameProgressDialog(context);
        } else {
            if (!eaGameProgressDialog.getContext().equals(context)) {
                eaGameProgressDialog = new ToolsFunctionForThisProgect.EaGameProgressDialog(context);
            }
        }
        // Calling show twice in a row does not show the same dialog again.
        if(!eaGameProgressDialog.isShowing()){
            eaGameProgressDialog.show();
        }
    }

    public void dismissGameProgressDialog() {
        // Safe to call before any dialog exists or when the dialog is already hidden.
        if (eaGameProgressDialog != null && eaGameProgressDialog.isShowing()) {
            eaGameProgressDialog.dismiss();
        }
    }

    /**
     * Writes a static field of RechargeActivity, so the value applies to every recharge screen
     * created afterwards in this process.
     */
    public void isShowGooglePay(boolean isNeeded){
        RechargeActivity.isShowGooglePay = isNeeded;
    }

    public void isShowMolPay(boolean isNeeded){
        RechargeActivity.isShowMolPay = isNeeded;
    }

    public void isShowPaypal(boolean isNeeded){
        RechargeActivity.isShowPaypal = isNeeded;
    }
}
