/*
 * Runs an account dialog that swaps six form views inside one shared FrameLayout: login, register,
 * forgot password, bind guest account, change password, and a transit screen shown before entering
 * the game. Each view reports user actions to an anonymous listener field here. That listener
 * sends the matching request bean through SylatorSDK.requestCommand, shows the SDK progress dialog
 * around the call, and toasts the server message on failure. Successful logins land on the transit
 * screen and post a 2000 ms delayed runnable, which toasts a welcome, hands the stored login info
 * to commandForCallback and dismisses the dialog. Transit-screen buttons cancel that runnable to
 * open another form, and onCreate picks the first screen from the stored login info and
 * forceShowLogin.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.TryGameLogin.SylatorTryGameLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.SylatorFacebookLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView.BindAccountView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView.IBindAccount;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView.ChangePasswordView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView.IChangePassword;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.forgotPasswordView.ForgotPasswordView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.forgotPasswordView.IForgotPassword;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView.ILogin;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView.LoginView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.registerView.IRegister;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.registerView.RegisterView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView.ITransitBeforeEnteringGame;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView.TransitBeforeEnteringGameView;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

//封装用户的登录/注册/忘记密码/绑定一键登录账号/修改密码等接口内容
public class AccountDialog extends Dialog {

    private static final String TAG = "com.sylator.AccountDialog";

    private Context context;//传入调用此Dialog的上下文
    private FrameLayout frameLayout;//用于放入所有的View,共用一个界面

    //该Dialog展现的View
    private LoginView loginView;
    private BindAccountView bindAccountView;
    private ChangePasswordView changePasswordView;
    private ForgotPasswordView forgotPasswordView;
    private RegisterView registerView;
    /**
     * One transit view instance is reused by every path, so its bind and change-password flags
     * keep whatever the last caller set; each path sets only the flags it needs before calling
     * show().
     */
    private TransitBeforeEnteringGameView transitBeforeEnteringGameView;
    //向监听此事件的接口发起回调的命令
    private SDKCommand commandForCallback;

    /**
     * Set in the constructor and never cleared in this class, so getAccountDialog returns the most
     * recently constructed dialog, even after it has been dismissed.
     */
    private static AccountDialog accountDialog;//用于持有此Dialog,可以在任意时刻调用Show()来展现此Dialog

    /**
     * Read only in onCreate, so it decides the first screen and has no effect on later screen
     * changes.
     */
    private boolean forceShowLogin;//为true时即使已有登录信息也展示登录界面

    private Handler handler = new Handler();//用于控制登录成功和修改密码成功后，进入游戏中Dialog关闭的延时
    /**
     * Every success path posts this same instance, and removeCallbacks matches by identity.
     * Creating a new Runnable per post would let removeCallbacks miss the ones already pending.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loginSucessedHandler();//调用关闭Dialog之前的处理，并关闭此Dialog
        }
    };

    /**
     * Handles RegisterView actions; the register response is parsed as a login response bean.
     */
    private IRegister iRegister = new IRegister() {
        @Override
        public void submit(SylatorRegisterRequestBean registerRequestBean) {
            //向服务器申请注册
            SylatorSDK.getInstance.requestCommand(context, registerRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {
                @Override
                public void onSuccess(SylatorLoginRespondBean respondBean) {
                    // On registration success no transit screen is placed; the register form stays
                    // visible until the runnable closes the dialog 2000 ms later.
                    handler.postDelayed(runnable, 2000);
                }

                @Override
                public void onFailure(SylatorErrorBean errorBean) {
                    // On failure only the message is shown and the register form stays up, so the
                    // user can correct and resubmit.
                    Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onBegin() {
                    // onBegin and onEnd bracket every request in this class, so the progress
                    // dialog opened here is closed when the call ends, whatever the outcome.
                    SylatorSDK.getInstance.showGameProgressDialog(context);
                }

                @Override
                public void onEnd() {
                    SylatorSDK.getInstance.dismissGameProgressDialog();
                }
            });
        }


        @Override
        public void back() {
            // Back from registration rebuilds the login form in the shared frame and shows it.
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, loginView);
            loginView.show();
        }
    };

    /**
     * Handles LoginView actions: guest login, account login, facebook login, and navigation to the
     * register and forgot-password forms.
     */
    private ILogin iLogin = new ILogin() {
        @Override
        public void tryGame() {
            //向服务器发送游客登录请求
            SylatorTryGameLoginRequestBean tryGameLoginRequestBean = new SylatorTryGameLoginRequestBean();
            // The guest request bean is built here with no fields set before it is sent.
            SylatorSDK.getInstance.requestCommand(context, tryGameLoginRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {
                @Override
                public void onSuccess(SylatorLoginRespondBean respondBean) {
                    ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
                    // A guest session is offered account binding but not password change. For
                    // example, after this path the transit screen shows the bind option, and a
                    // later bind success turns only the bind flag off.
                    transitBeforeEnteringGameView.setShowBindAccount(true);
                    transitBeforeEnteringGameView.setShowChangePassword(false);
                    transitBeforeEnteringGameView.show();
                    handler.postDelayed(runnable, 2000);
                }

                @Override
                public void onFailure(SylatorErrorBean errorBean) {
                    Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onBegin() {
                    SylatorSDK.getInstance.showGameProgressDialog(context);
                }

                @Override
                public void onEnd() {
                    SylatorSDK.getInstance.dismissGameProgressDialog();
                }
            });
        }

        @Override
        public void register() {
            // Only places the register form in the frame; unlike the back paths, no show() call
            // follows.
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, registerView);
        }

        @Override
        public void loginForgotPasswort() {
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, forgotPasswordView);
        }

        @Override
        public void login(SylatorLoginRequestBean loginRequestBean) {
            //向服务器发起登录请求

            SylatorSDK.getInstance.requestCommand(context, loginRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {
                @Override
                public void onSuccess(SylatorLoginRespondBean respondBean) {
                    ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
                    // An account login gets the opposite flags from a guest login: change password
                    // is offered and binding is hidden.
                    transitBeforeEnteringGameView.setShowBindAccount(false);
                    transitBeforeEnteringGameView.setShowChangePassword(true);
                    transitBeforeEnteringGameView.show();
                    handler.postDelayed(runnable, 2000);
                }

                @Override
                public void onFailure(SylatorErrorBean errorBean) {
                    Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onBegin() {
                    SylatorSDK.getInstance.showGameProgressDialog(context);
                }

                @Override
                public void onEnd() {
                    SylatorSDK.getInstance.dismissGameProgressDialog();
                }
            });

        }

        @Override
        public void facebookLogin() {
            SylatorFacebookLoginRequestBean facebookLoginRequestBean = new SylatorFacebookLoginRequestBean();
            SylatorSDK.getInstance.requestCommand(context, facebookLoginRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {
                @Override
                public void onSuccess(SylatorLoginRespondBean respondBean) {
                    // showFacebook also calls show() on this dialog, then places the transit
                    // screen with both bind and change password hidden.
                    showFacebook();
                }

                @Override
                public void onFailure(SylatorErrorBean errorBean) {
                    Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onBegin() {
                    SylatorSDK.getInstance.showGameProgressDialog(context);
                }

                @Override
                public void onEnd() {
                    SylatorSDK.getInstance.dismissGameProgressDialog();
                }
            });
        }
    };
    /**
     * Handles BindAccountView actions, which are reached only from the transit screen's bind
     * button.
     */
    private IBindAccount iBindAccount = new IBindAccount() {
        @Override
        public void submitBind(SylatorTryGameUserBindRequestBean tryGameUserBindRequestBean) {
            SylatorSDK.getInstance.requestCommand(context, tryGameUserBindRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {
                @Override
                public void onSuccess(SylatorLoginRespondBean respondBean) {
                    ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
                    // Only the bind flag is cleared, so the change-password flag keeps its
                    // previous value (false after a guest login).
                    transitBeforeEnteringGameView.setShowBindAccount(false);
                    transitBeforeEnteringGameView.show();
                    // After a successful bind the normal 2000 ms auto-close resumes, because
                    // bindAccount removed the earlier pending runnable.
                    handler.postDelayed(runnable, 2000);
                }

                @Override
                public void onFailure(SylatorErrorBean errorBean) {
                    Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onBegin() {
                    SylatorSDK.getInstance.showGameProgressDialog(context);
                }

                @Override
                public void onEnd() {
                    SylatorSDK.getInstance.dismissGameProgressDialog();
                }
            });

        }

        @Override
        public void cancel() {
            // Cancelling the bind returns to the transit screen with its flags unchanged and
            // restarts the 2000 ms countdown to closing.
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
            transitBeforeEnteringGameView.show();
            handler.postDelayed(runnable, 2000);
        }
    };
    /**
     * Handles the transit screen's buttons. Each one first removes the pending auto-close
     * runnable, so the dialog cannot dismiss itself while the user is on the newly opened form.
     */
    private ITransitBeforeEnteringGame iTransitBeforeEnteringGame = new ITransitBeforeEnteringGame() {
        @Override
        public void changePassword() {
            handler.removeCallbacks(runnable);
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, changePasswordView);
            changePasswordView.show();
        }

        @Override
        public void changeAccount() {
            // Switching accounts returns to the login form; a later successful login posts the
            // runnable again.
            handler.removeCallbacks(runnable);
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, loginView);
            loginView.show();
        }

        @Override
        public void bindAccount() {
            handler.removeCallbacks(runnable);
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, bindAccountView);
            bindAccountView.show();
        }
    };
    /**
     * Handles ChangePasswordView actions, which are reached from the transit screen.
     */
    private IChangePassword iChangePassword = new IChangePassword() {
        @Override
        public void submitChange(SylatorChangePasswordRequestBean changePasswordRequestBean) {
            //发起修改密码请求
            SylatorSDK.getInstance.requestCommand(context, changePasswordRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorChangePasswordRespondBean>() {
                @Override
                public void onSuccess(SylatorChangePasswordRespondBean respondBean) {
                    // Success only schedules the close; the transit screen was already placed when
                    // the request was issued.
                    handler.postDelayed(runnable, 2000);
                }

                @Override
                public void onFailure(SylatorErrorBean errorBean) {
                    Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    // On failure the change-password form is placed in the frame again, so the
                    // user can retry without reopening it from the transit screen.
                    ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, changePasswordView);
                }

                @Override
                public void onBegin() {
                    SylatorSDK.getInstance.showGameProgressDialog(context);
                }

                @Override
                public void onEnd() {
                    SylatorSDK.getInstance.dismissGameProgressDialog();
                }
            });
            // These two lines run as soon as the request is issued, not after its result, so the
            // transit screen is placed before onSuccess or onFailure is called.
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
            transitBeforeEnteringGameView.show();
        }

        @Override
        public void cancel() {
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
            transitBeforeEnteringGameView.show();
            // As in the bind form's cancel, leaving the form resumes the 2000 ms auto-close.
            handler.postDelayed(runnable, 2000);
        }
    };
    /**
     * Handles ForgotPasswordView actions; neither the submit path nor the back path schedules
     * closing the dialog.
     */
    private IForgotPassword iForgotPassword = new IForgotPassword() {
        @Override
        public void submit(SylatorForgotPasswordRequestBean forgotPasswordRequestBean) {
            //发起忘记密码请求
            SylatorSDK.getInstance.requestCommand(context, forgotPasswordRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorForgotPasswordRespondBean>() {
                @Override
                public void onSuccess(SylatorForgotPasswordRespondBean respondBean) {
                    // After a successful forgot-password request the user returns to the login
                    // form to sign in.
                    ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, loginView);
                    loginView.show();
                }

                @Override
                public void onFailure(SylatorErrorBean errorBean) {
                    Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onBegin() {
                    SylatorSDK.getInstance.showGameProgressDialog(context);
                }

                @Override
                public void onEnd() {
                    SylatorSDK.getInstance.dismissGameProgressDialog();
                }
            });
        }

        @Override
        public void back() {
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, loginView);
            loginView.show();
        }
    };

    /**
     * The forms are not built here; they are built in onCreate, so the view fields stay null until
     * the dialog is first shown.
     */
    public AccountDialog(Context context, SDKCommand commandForCallback, boolean forceShowLogin) {
        super(context);
        this.context = context;
        // Touches outside the dialog do not close it; only loginSucessedHandler dismisses it in
        // this class.
        setCanceledOnTouchOutside(false);
        accountDialog = this;
        this.commandForCallback = commandForCallback;
        this.forceShowLogin = forceShowLogin;
    }

    /**
     * Runs when the delayed runnable fires. The login info it reads is assumed to be already
     * stored by the SDK after a successful request.
     */
    private void loginSucessedHandler() {
        // Removes every pending copy of the runnable. A path can post it more than once, for
        // example when onCreate and showFacebook both post it, and without this removal a second
        // copy would fire after dismiss.
        handler.removeCallbacks(runnable);
        String uname = SylatorSDK.getInstance.getUserLoginInfo().getUname();
        Toast.makeText(context, context.getResources().getString(R.string.toast_welcome_back) + uname, Toast.LENGTH_SHORT).show();
        // Hands the same login info object the toast just read to the caller's command before the
        // dialog goes away.
        commandForCallback.onSdkSuccess(SylatorSDK.getInstance.getUserLoginInfo());//callback
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window instead of resizing it when the soft keyboard opens over the
        // form fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The views are built before setContentView, and frameLayout is only looked up afterwards.
        // Every getAdaptiveScreenSizeView call in this method must therefore come after the
        // findViewById line.
        initAllView();//初始化各个Dialog展示的View内容
        setContentView(R.layout.account_dialog_view_layout);
        frameLayout = (FrameLayout) findViewById(R.id.account_dialog_layout);

        // With no stored login info, or when forceShowLogin is true, the user starts at the login
        // form. Otherwise the dialog goes straight to the transit screen and closes by itself
        // after 2000 ms.
        if (SylatorSDK.getInstance.getUserLoginInfo() == null || forceShowLogin) {
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, loginView);
            loginView.show();
            // Hides the soft keyboard so the login form first appears without it.
            ToolsFunctionForThisProgect.hideSoftInput(context, loginView);
        } else {
            String uname = SylatorSDK.getInstance.getUserLoginInfo().getUname();
            ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
            // The name suffix picks the transit options. A name such as abc@mobile gets bind on
            // and change password off; abc@facebook gets change password off and leaves the bind
            // flag as the view holds it; any other name keeps the view's defaults.
            if (uname.endsWith("@mobile")) {
                transitBeforeEnteringGameView.setShowBindAccount(true);
                transitBeforeEnteringGameView.setShowChangePassword(false);
            } else if (uname.endsWith("@facebook")) {
                transitBeforeEnteringGameView.setShowChangePassword(false);
            }
            transitBeforeEnteringGameView.show();
            handler.postDelayed(runnable, 2000);
        }
    }

    private void initAllView() {
        // Each view receives its listener here, which routes its button actions back into this
        // dialog.
        transitBeforeEnteringGameView = new TransitBeforeEnteringGameView(context, iTransitBeforeEnteringGame);
        loginView = new LoginView(context, iLogin);
        bindAccountView = new BindAccountView(context, iBindAccount);
        changePasswordView = new ChangePasswordView(context, iChangePassword);
        forgotPasswordView = new ForgotPasswordView(context, iForgotPassword);
        registerView = new RegisterView(context, iRegister);
    }

    /**
     * Delegates unchanged, so the back key keeps the default Dialog handling; only outside touches
     * were disabled in the constructor.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Returns null if no AccountDialog has been constructed yet.
     */
    public static AccountDialog getAccountDialog() {
        return accountDialog;
    }

    //弹出AccountDialog界面,展现facebook登录成功后的过渡界面
    public void showFacebook() {
        // show() comes first because on the first show it runs onCreate, which builds the views
        // and finds frameLayout that the next lines use. onCreate may already have posted the
        // runnable; when the first copy runs, loginSucessedHandler removes the other before
        // dismissing.
        show();
        ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
        transitBeforeEnteringGameView.setShowBindAccount(false);
        transitBeforeEnteringGameView.setShowChangePassword(false);
        transitBeforeEnteringGameView.show();
        handler.postDelayed(runnable, 2000);
    }
}
