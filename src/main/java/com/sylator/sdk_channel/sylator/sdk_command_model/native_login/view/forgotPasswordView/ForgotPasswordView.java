/*
 * Form that takes one account name and hands a forgot-password request to an IForgotPassword, or
 * reports the back button; it sends nothing itself.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.forgotPasswordView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRequestBean;

/**
 * 忘记密码界面: 输入账号, 提交找回密码
 */
public class ForgotPasswordView extends FrameLayout {

    private final IForgotPassword iForgotPassword;
    /**
     * The only input field. This view has no show() method to reset it.
     */
    private final EditText accountEditText;

    public ForgotPasswordView(Context context, IForgotPassword iForgotPassword) {
        super(context);
        this.iForgotPassword = iForgotPassword;
        LayoutInflater.from(context).inflate(R.layout.forgot_password_view_layouy, this);
        accountEditText = (EditText) findViewById(R.id.forgot_account_editText);

        findViewById(R.id.submit_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed, so input made only of spaces counts as empty.
                String account = accountEditText.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    // An empty account reuses the username-empty toast.
                    Toast.makeText(getContext(), R.string.toast_username_not_be_empty, Toast.LENGTH_SHORT).show();
                } else {
                    ForgotPasswordView.this.iForgotPassword.submit(new SylatorForgotPasswordRequestBean(account));
                }
            }
        });
        findViewById(R.id.back_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgotPasswordView.this.iForgotPassword.back();
            }
        });
    }
}
