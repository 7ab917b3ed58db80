/*
 * Form that collects a username, an email and a password typed twice, checks them locally, and
 * hands a bind request to an IBindAccount; cancel is forwarded unchanged. The view makes no
 * request itself; the IBindAccount owner decides what submitting does.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;

/**
 * 绑定账号界面: 把游客账号绑定为正式账号 (用户名, 邮箱, 密码, 确认密码)
 */
public class BindAccountView extends FrameLayout {

    /**
     * Receiver of submit and cancel, fixed at construction.
     */
    private final IBindAccount iBindAccount;
    private final EditText usernameEditText;
    private final EditText emailEditText;
    private final EditText passwordEditText;
    private final EditText checkPasswordEditText;

    public BindAccountView(Context context, IBindAccount iBindAccount) {
        super(context);
        this.iBindAccount = iBindAccount;
        LayoutInflater.from(context).inflate(R.layout.bind_account_view_layout, this);
        usernameEditText = (EditText) findViewById(R.id.bind_account_username_editText);
        emailEditText = (EditText) findViewById(R.id.bind_account_email_editText);
        passwordEditText = (EditText) findViewById(R.id.bind_account_psw_editText);
        checkPasswordEditText = (EditText) findViewById(R.id.bind_account_check_psw_editText);

        findViewById(R.id.submit_bind_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Username and email are trimmed but the passwords are not, so spaces in a
                // password count as characters.
                String username = usernameEditText.getText().toString().trim();
                String email = emailEditText.getText().toString().trim();
                String password = passwordEditText.getText().toString();
                // Checks stop at the first failure in the order username, email, password, match,
                // and each failure shows one toast. For example, password "abc" with confirmation
                // "abc " fails the match check.
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(getContext(), R.string.toast_username_not_be_empty, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getContext(), R.string.toast_email_not_be_empty, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getContext(), R.string.toast_password_not_be_empty, Toast.LENGTH_SHORT).show();
                } else if (!password.equals(checkPasswordEditText.getText().toString())) {
                    Toast.makeText(getContext(), R.string.toast_enter_different_password_twice, Toast.LENGTH_SHORT).show();
                } else {
                    // The bean takes username, password, email, which differs from the order of
                    // the fields on screen.
                    BindAccountView.this.iBindAccount.submitBind(new SylatorTryGameUserBindRequestBean(username, password, email));
                }
            }
        });
        findViewById(R.id.cancel_bind_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BindAccountView.this.iBindAccount.cancel();
            }
        });
    }

    //每次展示前清空密码
    public void show() {
        // Username and email keep their text between showings; only the two password fields are
        // cleared, so the match check starts from empty.
        passwordEditText.setText("");
        checkPasswordEditText.setText("");
    }
}
