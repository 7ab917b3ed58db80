package com.android.splus.sdk._eagame;

import static com.sylator.platform_sdk.SylatorSdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.android.splus.sdk.apiinterface.IPayManager;
import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.UserAccount;
import com.chartboost.sdk.Chartboost;
import com.galriria.billing.UpayActivity;
import com.galriria.billing.sdk.Upay;
import com.sylator.R;
import com.sylator.platform_sdk.SylatorSdkTestSupport;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.AccountDialog;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.RechargeActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRequestBean;

import it.partytrack.sdk.Track;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.SplusPaths;
import standin.StandInServer;
import standin.SylatorPlatformPaths;

/** The channel of partner 140 (_EAGame), as PayManager creates it for the game. */
@RunWith(RobolectricTestRunner.class)
public class EAGameChannelTest {

	private Activity game;
	private IPayManager manager;
	/** What the game's callbacks were told, in order ("init 6001", "login 8003", "paid 100000", ...). */
	private final List<String> told = new CopyOnWriteArrayList<String>();
	private UserAccount account;
	private static final String GEMS = "{\"identifier\":\"gems\"}";

	@Before
	public void setUp() throws Exception {
		// Starts the local server that answers Splus and platform requests, before any SDK call.
		StandInServer.start();
		// Starts each test as a new process for the SDK.
		SylatorSdkTestSupport.newProcess();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// Built from the test's config assets, so partner 140 resolves to the _EAGame channel.
		manager = PayManager.getInstance().getIPayManager(game);
	}

	@After
	public void tearDown() {
		// Clears the paid flag so a paid answer cannot carry over into the next test.
		Upay.setPaid(false);
	}

	private void init() throws Exception {
		manager.init(game, 1001, "eagame1001key", new InitCallBack() {
			public void initSuccess(int code, String msg) {
				told.add("init " + code);
			}

			public void initFaile(int code, String msg) {
				told.add("init " + code);
			}
		}, false, 0);
		// Activation answers on another thread, so the test waits for 6001, the success code.
		await(() -> told.contains("init 6001"));
	}

	private void login() {
		manager.login(game, new LoginCallBack() {
			public void loginSuccess(UserAccount userAccount) {
				account = userAccount;
			}

			// Only failures are recorded here; success stores the account for later checks.
			public void loginFaile(int code, String msg) {
				told.add("login " + code);
			}
		});
	}

	private static AccountDialog awaitDialog(Dialog before) throws Exception {
		// The dialog must differ from before, so a reopened login dialog is not mistaken for the
		// old one.
		await(() -> ShadowDialog.getLatestDialog() instanceof AccountDialog && ShadowDialog.getLatestDialog() != before);
		return (AccountDialog) ShadowDialog.getLatestDialog();
	}

	private RechargeActivity recharge(String pext) throws Exception {
		// A fresh UUID per call keeps each partner order id distinct.
		manager.recharge(game, new RechargeBean(3, "S3", "r9", "Hero", 4.99f, "p1", "Gems", "g-" + UUID.randomUUID(),
				pext, "sylator"), new RechargeCallBack() {
			public void rechargeSuccess(UserAccount userAccount) {
				told.add("paid " + userAccount.getUserUid());
			}

			public void rechargeFaile(int code, String msg) {
				told.add("recharge " + code);
			}

			public void rechargeOrderId(String orderJson) {
				told.add("order " + orderJson.contains("1011"));
			}
		});
		// The recharge screen is an activity, so the test builds it from the intent that was
		// started.
		return Robolectric.buildActivity(RechargeActivity.class, started(RechargeActivity.class)).setup().get();
	}

	private static Intent started(Class<? extends Activity> activityClass) throws Exception {
		// Peeks to wait without consuming the intent, then takes it and checks its class.
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(activityClass.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void initLoginThenRecharge() throws Exception {
		// Counted before init, so the check ignores activations from earlier tests.
		int activations = SplusPaths.accepted("/active").size();
		init();
		assertEquals(activations + 1, SplusPaths.accepted("/active").size());
		assertTrue(Track.calls().contains("start 6180 YOUR_PARTYTRACK_APP_KEY"));
		assertTrue(Chartboost.calls().contains("onCreate"));

		// the login dialog closed without an answer: focus back gives loginFaile(8003)
		login();
		AccountDialog dialog = awaitDialog(null);
		dialog.cancel();
		manager.onWindowFocusChanged(true);
		assertEquals("login 8003", told.get(told.size() - 1));

		SylatorPlatformPaths.Account player = SylatorPlatformPaths.createAccount("ea" + UUID.randomUUID(), "secret", "ea@example.com");
		login();
		dialog = awaitDialog(dialog);
		((EditText) dialog.findViewById(R.id.login_username_editText)).setText(player.uname);
		((EditText) dialog.findViewById(R.id.login_password_editText)).setText("secret");
		dialog.findViewById(R.id.login_textView).performClick();
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		// Runs up to two seconds of posted main-thread work, so the login result can be delivered.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		await(() -> account != null);
		// The user name is "sp" plus the uid; uid 42 gives "sp42".
		assertEquals("sp" + account.getUserUid(), account.getUserName());
		assertTrue(account.getSession().length() > 0);
		assertEquals(player.uid, account.getPartner_Uid());
		// The channel id is the partner number as text.
		assertEquals("140", account.getChannelId());

		// the Splus order, then the recharge centre: back cancels (no revenue tracked), UPay paid answers rechargeSuccess
		recharge(GEMS).onBackPressed();
		await(() -> told.contains("recharge 1002"));
		assertFalse(Track.calls().contains("payment Gems 4.99 USD 1"));
		Upay.setPaid(true);
		recharge(GEMS).findViewById(R.id.UPay_Button).performClick();
		Robolectric.buildActivity(UpayActivity.class, started(UpayActivity.class)).setup().get().findView("upay_ok").performClick();
		await(() -> told.contains("paid " + account.getUserUid()));
		// Two orders were placed and both answered 1011, the cancelled one included.
		assertEquals(2, told.stream().filter("order true"::equals).count());
		assertTrue(Track.calls().contains("payment Gems 4.99 USD 1"));

		// an order without extra data carries no goods identifier of the one before
		RechargeActivity noExtra = recharge("");
		// An empty pext gives an empty goods id, not the gems identifier from the previous order.
		assertEquals("", ((SylatorNativePayRequestBean) noExtra.getIntent().getSerializableExtra("requestBean")).getGoodsId());

		// a login after a successful one (account switch, relaunch) logs in and answers again
		account = null;
		login();
		// No fields are filled in this time; the login answers without typing.
		awaitDialog(dialog);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		await(() -> account != null);
		assertEquals(player.uid, account.getPartner_Uid());
	}

	@Test
	public void roleStatisticsAndLevelsAreTracked() throws Exception {
		init();
		int roles = SplusPaths.accepted("/user/role").size();
		// One role report per call goes to /user/role; its roleId is the fourth argument.
		manager.sendGameStatics(game, "3", "S3", "r9", "Hero", "12", "2", "", "");
		await(() -> SplusPaths.accepted("/user/role").size() == roles + 1);
		assertEquals("r9", SplusPaths.accepted("/user/role").get(roles).get("roleId"));
		manager.AdjustGameLevelData("6");
		manager.AdjustGameLevelData("10");
		// Levels 6 and 10 together produce three events, so the last three Track calls are
		// compared.
		List<String> events = Track.calls().subList(Track.calls().size() - 3, Track.calls().size());
		assertEquals(List.of("event 43979", "event 43980", "event 43981"), events);
	}

	@Test
	public void lifecycleReachesChartboost() {
		manager.onStart(game);
		manager.onPause(game);
		manager.onStop(game);
		manager.onDestroy(game);
		// Only the last four calls are checked, so earlier Chartboost calls from setup do not
		// matter.
		List<String> calls = Chartboost.calls().subList(Chartboost.calls().size() - 4, Chartboost.calls().size());
		assertEquals(List.of("onStart", "onPause", "onStop", "onDestroy"), calls);
	}
}
