package com.sylator.sdk_channel.sylator.sdk_command_model.native_login;

import static com.sylator.platform_sdk.SylatorSdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SylatorSdkTestSupport;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.FBActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView.BindAccountView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView.ChangePasswordView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView.LoginView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.registerView.RegisterView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView.TransitBeforeEnteringGameView;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.UUID;

import standin.StandInServer;
import standin.SylatorPlatformPaths;

/** The game's login call (SylatorNativeLoginRequestBean, as _EAGame sends it) and the pages of AccountDialog. */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogTest {

    private Activity game;
    private AccountDialog dialog;
    /**
     * Set by the listener and read by await's polling.
     */
    private volatile Object answer;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        SylatorSdkTestSupport.newProcess();
        SylatorSdkTestSupport.init(RuntimeEnvironment.getApplication(), new ArrayList<Object>());
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void showLogin() throws Exception {
        // Cleared so an answer from an earlier showLogin is not taken for this one.
        answer = null;
        SylatorSDK.getInstance.requestCommand(game, new SylatorNativeLoginRequestBean(), new IRespondBeanAsyncResponseListener<SylatorLoginRespondBean>() {
            public void onSuccess(SylatorLoginRespondBean respondBean) {
                answer = respondBean;
            }

            public void onFailure(SylatorErrorBean errorBean) {
                answer = errorBean;
            }
        });
        // Waiting for a dialog other than the previous one keeps a second showLogin from returning
        // the old dialog.
        final AccountDialog shown = dialog;
        await(() -> ShadowDialog.getLatestDialog() instanceof AccountDialog && ShadowDialog.getLatestDialog() != shown);
        dialog = (AccountDialog) ShadowDialog.getLatestDialog();
    }

    private View page() {
        // The current page is the first child of account_dialog_layout; switching pages replaces
        // it.
        return ((FrameLayout) dialog.findViewById(R.id.account_dialog_layout)).getChildAt(0);
    }

    private void type(int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        dialog.findViewById(id).performClick();
    }

    private void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The request's progress dialog is gone: the page has had the server's answer. */
    private void awaitServerAnswer() throws Exception {
        // Relies on the latest dialog being the request's progress dialog, shown after the
        // AccountDialog.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The transit page enters the game after 2 s: the game gets the stored login. */
    private SylatorLoginRespondBean enterGame(String uname) throws Exception {
        await(() -> page() instanceof TransitBeforeEnteringGameView);
        assertEquals(uname, text(R.id.account_textView));
        // Moves the looper clock past the transit page's 2 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> answer != null);
        SylatorLoginRespondBean login = (SylatorLoginRespondBean) answer;
        assertEquals(uname, login.getUname());
        // The answer given to the game is also the login stored in SylatorSDK.
        assertEquals(login, SylatorSDK.getInstance.getUserLoginInfo());
        assertEquals("Welcome back, " + uname, ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        return login;
    }

    private SylatorPlatformPaths.Account account() {
        // UUID names keep accounts from different tests apart.
        return SylatorPlatformPaths.createAccount("user" + UUID.randomUUID(), "secret", "user@example.com");
    }

    @Test
    public void loginRefusedThenAccepted() throws Exception {
        SylatorPlatformPaths.Account account = account();
        showLogin();
        assertTrue(page() instanceof LoginView);
        type(R.id.login_username_editText, account.uname);
        type(R.id.login_password_editText, "wrong");
        click(R.id.login_textView);
        // Awaited because this toast comes only after the server's reply.
        awaitToast("Wrong username or password");
        assertTrue(page() instanceof LoginView);
        // A refused login sends the game nothing.
        assertNull(answer);

        type(R.id.login_password_editText, "secret");
        click(R.id.login_textView);
        SylatorLoginRespondBean login = enterGame(account.uname);
        assertEquals(account.uid, login.getUid());
        assertEquals(account.token, login.getToken());
    }

    @Test
    public void emptyFieldsAreRefusedOnThePage() throws Exception {
        showLogin();
        click(R.id.login_textView);
        // Empty fields are refused on the page at once, with no request, so no await is needed.
        assertEquals("The username cannot be empty", ShadowToast.getTextOfLatestToast());
        type(R.id.login_username_editText, "someone");
        click(R.id.login_textView);
        assertEquals("The password cannot be empty", ShadowToast.getTextOfLatestToast());

        click(R.id.register_textView);
        type(R.id.register_username_editText, "someone");
        type(R.id.register_password_editText, "secret");
        click(R.id.submit_textView);
        assertEquals("The email cannot be empty", ShadowToast.getTextOfLatestToast());
        // After 3 s, no account exists and no answer came: the page sent nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(SylatorPlatformPaths.accounts().containsKey("someone"));
        assertNull(answer);
    }

    @Test
    public void registerEntersGame() throws Exception {
        String username = "new" + UUID.randomUUID();
        showLogin();
        click(R.id.register_textView);
        type(R.id.register_username_editText, username);
        type(R.id.register_password_editText, "secret");
        type(R.id.register_email_editText, "new@example.com");
        click(R.id.submit_textView);
        // the page stays until the game is entered, 2 s after the server's answer
        awaitServerAnswer();
        assertTrue(page() instanceof RegisterView);
        // Only the 2 s delay after the answer enters the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> answer != null);
        assertEquals(username, ((SylatorLoginRespondBean) answer).getUname());
        assertEquals("secret", SylatorPlatformPaths.accounts().get(username).password);
    }

    @Test
    public void tryGameThenBindTheGuestAccount() throws Exception {
        showLogin();
        click(R.id.try_game_textView);
        await(() -> page() instanceof TransitBeforeEnteringGameView);
        SylatorLoginRespondBean guest = SylatorSDK.getInstance.getUserLoginInfo();
        // A guest account's name ends with "@mobile".
        assertTrue(guest.getUname().endsWith("@mobile"));
        // For a guest, binding is offered and changing the password is not.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bind_account_textView).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.change_password_textView).getVisibility());

        click(R.id.bind_account_textView);
        assertTrue(page() instanceof BindAccountView);
        String username = "bound" + UUID.randomUUID();
        type(R.id.bind_account_username_editText, username);
        type(R.id.bind_account_email_editText, "bound@example.com");
        type(R.id.bind_account_psw_editText, "secret");
        type(R.id.bind_account_check_psw_editText, "other");
        click(R.id.submit_bind_textView);
        // Mismatched passwords are refused on the page before any request.
        assertEquals("The two passwords are different", ShadowToast.getTextOfLatestToast());
        type(R.id.bind_account_check_psw_editText, "secret");
        click(R.id.submit_bind_textView);
        await(() -> page() instanceof TransitBeforeEnteringGameView);
        assertEquals(View.GONE, dialog.findViewById(R.id.bind_account_textView).getVisibility());
        // Binding keeps the guest's uid; the guest name no longer exists on the server.
        assertEquals(guest.getUid(), enterGame(username).getUid());
        assertFalse(SylatorPlatformPaths.accounts().containsKey(guest.getUname()));
    }

    @Test
    public void forgotPasswordRefusedThenBackToLogin() throws Exception {
        showLogin();
        click(R.id.login_forgot_passwort_textView);
        type(R.id.forgot_account_editText, "nobody" + UUID.randomUUID());
        click(R.id.submit_textView);
        awaitToast("Account does not exist");
        // A refusal keeps the forgot-password page.
        assertFalse(page() instanceof LoginView);

        type(R.id.forgot_account_editText, account().uname);
        click(R.id.submit_textView);
        await(() -> page() instanceof LoginView);
    }

    @Test
    public void changePasswordAfterLogin() throws Exception {
        SylatorPlatformPaths.Account account = account();
        showLogin();
        type(R.id.login_username_editText, account.uname);
        type(R.id.login_password_editText, "secret");
        click(R.id.login_textView);
        await(() -> page() instanceof TransitBeforeEnteringGameView);
        click(R.id.change_password_textView);
        assertTrue(page() instanceof ChangePasswordView);
        assertEquals(account.uname, text(R.id.change_psw_account_textView));
        click(R.id.submit_change_textView);
        assertEquals("The old password cannot be empty", ShadowToast.getTextOfLatestToast());
        type(R.id.change_psw_old_editText, "wrong");
        type(R.id.change_psw_new_editText, "newSecret");
        click(R.id.submit_change_textView);
        awaitToast("Wrong old password");
        assertTrue(page() instanceof ChangePasswordView);

        type(R.id.change_psw_old_editText, "secret");
        type(R.id.change_psw_new_editText, "newSecret");
        click(R.id.submit_change_textView);
        // the transit page shows at once; the game is entered 2 s after the server's answer
        awaitServerAnswer();
        enterGame(account.uname);
        // The server changed the same Account object that createAccount returned.
        assertEquals("newSecret", account.password);
    }

    @Test
    public void savedLoginEntersGameOrChangesAccount() throws Exception {
        SylatorPlatformPaths.Account account = account();
        // The login is stored before newProcess; after it only the copy on disk remains for init
        // to find.
        SylatorSDK.getInstance.setUserLoginInfo(new SylatorLoginRespondBean(account.uid, account.uname, account.token));
        SylatorSdkTestSupport.newProcess();
        SylatorSdkTestSupport.init(RuntimeEnvironment.getApplication(), new ArrayList<Object>());

        showLogin();
        enterGame(account.uname);

        showLogin();
        // The saved login still leads to the transit page on the next showLogin.
        await(() -> page() instanceof TransitBeforeEnteringGameView);
        click(R.id.change_account_textView);
        assertTrue(page() instanceof LoginView);
        // After "change account", the 2 s delay no longer enters the game, and the dialog stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(dialog.isShowing());
        assertNull(answer);
    }

    @Test
    public void facebookLoginThroughFBActivity() throws Exception {
        showLogin();
        click(R.id.facebook_login_textView);
        await(() -> shadowOf(game).peekNextStartedActivity() != null);
        // The button only starts FBActivity; the test builds it from that intent.
        Robolectric.buildActivity(FBActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        // A Facebook login is named by the user id plus "@facebook".
        enterGame(LoginManager.USER_ID + "@facebook");
        assertEquals(View.GONE, dialog.findViewById(R.id.change_password_textView).getVisibility());
    }
}
