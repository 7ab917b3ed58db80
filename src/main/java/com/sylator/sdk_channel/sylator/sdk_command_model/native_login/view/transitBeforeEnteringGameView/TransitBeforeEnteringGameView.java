/*
 * Screen that displays the current user name and forwards change account, change password and bind
 * account clicks to an ITransitBeforeEnteringGame. Its owner controls which optional buttons
 * appear through the two setShow methods and refreshes the name with show().
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;

/**
 * 进入游戏前的过渡界面: 展示当前账号, 可切换账号/修改密码/绑定账号
 */
public class TransitBeforeEnteringGameView extends FrameLayout {

    private final ITransitBeforeEnteringGame iTransitBeforeEnteringGame;
    private final TextView accountTextView;
    /**
     * These two are kept as fields because their visibility is toggled later. The change account
     * button has no setter, so it keeps whatever visibility the layout gives it.
     */
    private final View bindAccountTextView;
    private final View changePasswordTextView;

    public TransitBeforeEnteringGameView(Context context, ITransitBeforeEnteringGame iTransitBeforeEnteringGame) {
        super(context);
        this.iTransitBeforeEnteringGame = iTransitBeforeEnteringGame;
        LayoutInflater.from(context).inflate(R.layout.transit_before_entering_game_view_layout, this);
        accountTextView = (TextView) findViewById(R.id.account_textView);
        bindAccountTextView = findViewById(R.id.bind_account_textView);
        changePasswordTextView = findViewById(R.id.change_password_textView);
        // Bind account starts hidden. Change password keeps the layout's visibility until
        // setShowChangePassword is called.
        setShowBindAccount(false);

        findViewById(R.id.change_account_textView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitBeforeEnteringGameView.this.iTransitBeforeEnteringGame.changeAccount();
            }
        });
        bindAccountTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitBeforeEnteringGameView.this.iTransitBeforeEnteringGame.bindAccount();
            }
        });
        changePasswordTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitBeforeEnteringGameView.this.iTransitBeforeEnteringGame.changePassword();
            }
        });
    }

    public void setShowBindAccount(boolean isShow) {
        // Uses GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        bindAccountTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowChangePassword(boolean isShow) {
        changePasswordTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    //展示当前登录的账号
    public void show() {
        // Reads the user name from the SDK's login info on each call, so call show after the login
        // info changes.
        accountTextView.setText(SylatorSDK.getInstance.getUserLoginInfo().getUname());
    }
}
