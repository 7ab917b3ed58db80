/*
 * Login screen that forwards each of its five buttons to an ILogin. Login passes a locally checked
 * username and password; register, forgot password, Facebook login and guest play pass no data.
 * The view does no networking itself; the ILogin owner decides what each button leads to.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;

/**
 * 登录界面: 账号密码登录, 注册, 忘记密码, Facebook登录, 游客试玩
 */
public class LoginView extends FrameLayout {

    private final ILogin iLogin;
    private final EditText usernameEditText;
    private final EditText passwordEditText;

    public LoginView(Context context, ILogin iLogin) {
        super(context);
        this.iLogin = iLogin;
        LayoutInflater.from(context).inflate(R.layout.login_view_layout, this);
        usernameEditText = (EditText) findViewById(R.id.login_username_editText);
        passwordEditText = (EditText) findViewById(R.id.login_password_editText);

        findViewById(R.id.login_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is trimmed and the password is not, as in the other forms, so a
                // password may contain leading or trailing spaces.
                String username = usernameEditText.getText().toString().trim();
                String password = passwordEditText.getText().toString();
                // Username is checked before password, and only the first failure is shown. For
                // example, with both fields empty only the username toast appears and no callback
                // is made.
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(getContext(), R.string.toast_username_not_be_empty, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getContext(), R.string.toast_password_not_be_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // The callback is made only after both fields are non-empty.
                    LoginView.this.iLogin.login(new SylatorLoginRequestBean(username, password));
                }
            }
        });
        // This button and the three below pass no data; the ILogin decides which view or flow
        // follows.
        findViewById(R.id.register_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginView.this.iLogin.register();
            }
        });
        findViewById(R.id.login_forgot_passwort_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginView.this.iLogin.loginForgotPasswort();
            }
        });
        findViewById(R.id.facebook_login_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginView.this.iLogin.facebookLogin();
            }
        });
        findViewById(R.id.try_game_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginView.this.iLogin.tryGame();
            }
        });
    }

    //每次展示前清空密码
    public void show() {
        // The username field keeps its text; only the password is cleared.
        passwordEditText.setText("");
    }
}
