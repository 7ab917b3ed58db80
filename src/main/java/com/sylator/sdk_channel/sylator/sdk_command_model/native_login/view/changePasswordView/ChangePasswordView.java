/*
 * Form for changing the current account's password. It shows the logged-in user name, takes the
 * old and new passwords, and hands a change request to an IChangePassword. Nothing is sent from
 * here, and cancel is forwarded unchanged.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;

/**
 * 修改密码界面: 当前账号, 旧密码, 新密码
 */
public class ChangePasswordView extends FrameLayout {

    private final IChangePassword iChangePassword;
    /**
     * Read-only label for the account; it is set in show(), not in the constructor.
     */
    private final TextView accountTextView;
    private final EditText oldPasswordEditText;
    private final EditText newPasswordEditText;

    public ChangePasswordView(Context context, IChangePassword iChangePassword) {
        super(context);
        this.iChangePassword = iChangePassword;
        LayoutInflater.from(context).inflate(R.layout.change_password_view_layout, this);
        accountTextView = (TextView) findViewById(R.id.change_psw_account_textView);
        oldPasswordEditText = (EditText) findViewById(R.id.change_psw_old_editText);
        newPasswordEditText = (EditText) findViewById(R.id.change_psw_new_editText);

        findViewById(R.id.submit_change_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passwords are taken untrimmed, so leading or trailing spaces are part of them.
                String oldPassword = oldPasswordEditText.getText().toString();
                String newPassword = newPasswordEditText.getText().toString();
                // Only emptiness is checked, old password first. The new password may equal the
                // old one, and there is no confirmation field.
                if (TextUtils.isEmpty(oldPassword)) {
                    Toast.makeText(getContext(), R.string.toast_previous_password_cannot_be_empty, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(newPassword)) {
                    Toast.makeText(getContext(), R.string.toast_new_password_cannot_be_empty, Toast.LENGTH_SHORT).show();
                } else {
                    ChangePasswordView.this.iChangePassword.submitChange(new SylatorChangePasswordRequestBean(oldPassword, newPassword));
                }
            }
        });
        findViewById(R.id.cancel_change_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePasswordView.this.iChangePassword.cancel();
            }
        });
    }

    //展示当前登录的账号, 清空密码
    public void show() {
        // The user name is read from the SDK's login info on every show, so the label follows an
        // account change; call show before displaying the view.
        accountTextView.setText(SylatorSDK.getInstance.getUserLoginInfo().getUname());
        // Both fields are cleared so that passwords typed during an earlier showing do not remain.
        oldPasswordEditText.setText("");
        newPasswordEditText.setText("");
    }
}
