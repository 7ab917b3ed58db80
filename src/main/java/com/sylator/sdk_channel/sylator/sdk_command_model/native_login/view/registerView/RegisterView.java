/*
 * Registration form that checks that username, password and email are non-empty and hands a
 * register request to an IRegister; the back button is forwarded unchanged. It sends nothing
 * itself.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.registerView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;

/**
 * 注册界面: 用户名, 密码, 邮箱
 */
public class RegisterView extends FrameLayout {

    /**
     * The view has no show() method, so nothing here clears the fields between uses.
     */
    private final IRegister iRegister;
    private final EditText usernameEditText;
    private final EditText passwordEditText;
    private final EditText emailEditText;

    public RegisterView(Context context, IRegister iRegister) {
        super(context);
        this.iRegister = iRegister;
        LayoutInflater.from(context).inflate(R.layout.register_view_layout, this);
        usernameEditText = (EditText) findViewById(R.id.register_username_editText);
        passwordEditText = (EditText) findViewById(R.id.register_password_editText);
        emailEditText = (EditText) findViewById(R.id.register_email_editText);

        findViewById(R.id.submit_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Username and email are trimmed; the password is not.
                String username = usernameEditText.getText().toString().trim();
                String password = passwordEditText.getText().toString();
                String email = emailEditText.getText().toString().trim();
                // Checks run in the order username, password, email and stop at the first empty
                // field with a single toast. There is no second password field, so a mistyped
                // password is not caught here.
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(getContext(), R.string.toast_username_not_be_empty, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getContext(), R.string.toast_password_not_be_empty, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getContext(), R.string.toast_email_not_be_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // The bean arguments are username, password, email, the same order as the
                    // checks.
                    RegisterView.this.iRegister.submit(new SylatorRegisterRequestBean(username, password, email));
                }
            }
        });
        findViewById(R.id.back_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterView.this.iRegister.back();
            }
        });
    }
}
