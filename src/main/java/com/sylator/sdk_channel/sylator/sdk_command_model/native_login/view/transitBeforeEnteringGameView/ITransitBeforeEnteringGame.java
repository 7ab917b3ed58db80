/*
 * Callbacks for the three action buttons on TransitBeforeEnteringGameView.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView;

/**
 * 进入游戏前过渡界面的操作回调
 */
public interface ITransitBeforeEnteringGame {

    void changePassword();

    void changeAccount();

    void bindAccount();
}
