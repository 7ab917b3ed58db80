package com.android.splus.sdk.apiinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

import com.android.splus.sdk.apiinterface.log.SplusCrashHandler;
import com.android.splus.sdk.apiinterface.log.SplusLogToServer;
import com.android.splus.sdk.apiinterface.log.SplusLogType;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.SplusPaths;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplusChannelTest {

	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// Started before the activity is built, so the asserted URLs have a server behind them
		// from the first request on.
		StandInServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		// The debug switch is static, so a test that turns it on would otherwise leave it on for
		// the next test.
		SplusLogToServer.isDebug = false;
	}

	/**
	 * Polls up to 500 times, 20 ms apart (about 10 s), idling the main looper each round so posted
	 * callbacks can run; fails if the condition is still false.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	private Properties config() {
		return PayManager.getInstance().readXMLToPropertites(activity, APIConstants.CONFIG_FILENAME);
	}

	/** Splus activation of the settings in assets, as the channel's init does; answers initBeaned. */
	private boolean initSplus(InitBean bean) throws InterruptedException {
		final List<Boolean> answer = new ArrayList<Boolean>();
		// The answer can come back later, on the main looper or another thread, so it is collected
		// and waited for rather than read at once.
		bean.initSplus(activity, null, sucess -> answer.add(sucess));
		waitFor(() -> !answer.isEmpty());
		return answer.get(0);
	}

	private static int count(String path, String key, String value) {
		int n = 0;
		// Iterates a copy because requests may still be arriving; a missing key never matches,
		// since value is never null.
		for (Map<String, String> request : new ArrayList<Map<String, String>>(SplusPaths.accepted(path))) {
			n += value.equals(request.get(key)) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void channelClassAndServerSettings() {
		// An unknown channel id gives only the package prefix.
		assertEquals("com.android.splus.sdk._eagame._EAGame", ClassConstants.getClassPackName(140));
		assertEquals("com.android.splus.sdk.", ClassConstants.getClassPackName(7777));

		assertEquals("http://127.0.0.1:18089/active", APIConstants.getActiveUrl(activity, 140));
		assertEquals("http://127.0.0.1:18089/login", APIConstants.LOGIN_URL);
		assertEquals("http://127.0.0.1:18089/pay/order", APIConstants.PAY_URL);
		assertEquals("http://127.0.0.1:18089/user/role", APIConstants.GAMESTATICS_URL);
		assertEquals("http://127.0.0.1:18089/log/client", APIConstants.LOG_URL);
	}

	@Test
	public void activationWithAWrongKeyIsRefused() throws Exception {
		Properties wrongKey = config();
		wrongKey.setProperty("appkey", "not-the-key");
		// The refused init must not block a correct init afterwards, and only the accepted bean
		// becomes InitBean.initBean.
		assertFalse(initSplus(new InitBean(activity, wrongKey)));
		InitBean bean = new InitBean(activity, config());
		assertTrue(initSplus(bean));
		assertSame(bean, InitBean.initBean);
	}

	@Test
	public void refusalsRetryAnswerAndLog() throws Exception {
		new AbstractIPayManager().setDBUG(true);
		InitBean bean = new InitBean(activity, config());
		assertTrue(initSplus(bean));
		// The log endpoint keeps earlier tests' requests, so only the growth from these baselines
		// is checked.
		int loginLogs = count("/log/client", "errorType", "202");
		int orderLogs = count("/log/client", "errorType", "203");

		// a refused login shows the retry dialog; after the fifth retry, loginFaile(8002)
		Properties wrongKey = config();
		wrongKey.setProperty("appkey", "not-the-key");
		AbstractIPayManager manager = new AbstractIPayManager();
		final List<Integer> failures = new ArrayList<Integer>();
		LoginCallBack loginCallBack = new LoginCallBack() {
			public void loginSuccess(UserAccount userAccount) {
			}

			public void loginFaile(int code, String msg) {
				failures.add(code);
			}
		};
		manager.setLoginCallBack(loginCallBack);
		// This callback is what makes a refused login show the retry dialog.
		manager.setLoginFailrCallBack(() -> { });
		manager.loginSuccessSplus(activity, new InitBean(activity, wrongKey), "1001", "sy43", "", "", "bob", "");
		AlertDialog shown = null;
		// Each round waits for a new showing dialog other than the last one clicked;
		// ProgressDialog is an AlertDialog too and is skipped.
		for (int retry = 0; retry < 5; retry++) {
			final AlertDialog last = shown;
			waitFor(() -> {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				return d != last && !(d instanceof ProgressDialog) && d.isShowing();
			});
			shown = ShadowAlertDialog.getLatestAlertDialog();
			shown.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		}
		waitFor(() -> !failures.isEmpty());
		assertEquals(Integer.valueOf(8002), failures.get(0));
		// One 202 log for the first refused login plus one per retry: 1 + 5 = 6.
		waitFor(() -> count("/log/client", "errorType", "202") == loginLogs + 6);

		// without the retry dialog's callback, a refused login answers loginFaile(8002) at once
		AbstractIPayManager noRetry = new AbstractIPayManager();
		noRetry.setLoginCallBack(loginCallBack);
		noRetry.loginSuccessSplus(activity, new InitBean(activity, wrongKey), "1001", "sy43", "", "", "bob", "");
		waitFor(() -> failures.size() == 2);
		assertEquals(Integer.valueOf(8002), failures.get(1));

		// an order of a user the server does not know (that login was refused): rechargeFaile(1002, msg), no payment
		Recorder recorder = new Recorder();
		final List<String> orders = new ArrayList<String>();
		RechargeBean recharge = new RechargeBean(3, "S3", "r9", "Hero", 1f, "p1", "Gems", "g-2", "", "sylator");
		recharge.setInitBean(bean);
		// The user from the refused login is unknown to the server, so the order fails with 1002
		// and no order id reaches the listener.
		manager.getSplusRecharge(activity, recharge, recorder, orderid -> orders.add(orderid));
		waitFor(() -> !recorder.failures.isEmpty());
		assertEquals("1002 unknown user", recorder.failures.get(0));
		waitFor(() -> count("/log/client", "errorType", "203") > orderLogs);
		assertTrue(orders.isEmpty());
	}

	@Test
	public void crashStackSavedThenSentOnce() throws Exception {
		AbstractIPayManager manager = new AbstractIPayManager();
		manager.setDBUG(true);
		assertTrue(initSplus(new InitBean(activity, config())));
		Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
		final List<Throwable> uncaught = new ArrayList<Throwable>();
		// Stands in for the system handler; the crash must never reach it.
		final Thread.UncaughtExceptionHandler system = (t, e) -> uncaught.add(e);
		final List<Integer> exits = new ArrayList<Integer>();
		Thread.setDefaultUncaughtExceptionHandler(system);
		// the crash handler's thread ends the process with System.exit: here it only records the call
		System.setSecurityManager(new SecurityManager() {
			// Allows everything else, including removing this manager in the finally block.
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				// Put back before throwing, so the SecurityException, if uncaught, lands in the
				// recorder and not in the crash handler again.
				Thread.setDefaultUncaughtExceptionHandler(system);
				exits.add(status);
				throw new SecurityException("exit");
			}
		});
		try {
			manager.onCreate(activity);
			Dialog logo = ShadowDialog.getLatestDialog();
			assertTrue(logo.isShowing());
			// onCreate installs the crash handler as the default handler.
			assertSame(SplusCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

			Thread game = new Thread(() -> {
				throw new IllegalStateException("crash");
			});
			game.start();
			game.join();
			// The crash ends in two exit calls, 0 and 10; the wait is for 0, and 10 is checked
			// after.
			waitFor(() -> exits.contains(0));
		} finally {
			// Restored in finally so a failed assertion leaves no security manager or handler
			// behind for other tests.
			System.setSecurityManager(null);
			Thread.setDefaultUncaughtExceptionHandler(original);
		}
		// the handler keeps the crash from the system's handler, saves it, then ends the app itself
		assertTrue(uncaught.stream().noneMatch(e -> e instanceof IllegalStateException));
		assertTrue(exits.contains(10));
		String saved = activity.getSharedPreferences(SplusLogType.LOG_NAME, Context.MODE_PRIVATE).getString("logdata", "");
		// The saved log holds the stack trace, which names this test class through the crashing
		// lambda.
		assertTrue(saved.contains("SplusChannelTest"));
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

		// the next starts of the channel: without the switch nothing is sent, with it the saved log once
		int sent = count("/log/client", "data", saved);
		manager.setDBUG(false);
		assertTrue(initSplus(new InitBean(activity, config())));
		// Gives a send that should not happen time to show up in the count.
		Thread.sleep(300);
		assertEquals(sent, count("/log/client", "data", saved));
		manager.setDBUG(true);
		assertTrue(initSplus(new InitBean(activity, config())));
		// Two starts with the switch on must still send the saved log only once.
		assertTrue(initSplus(new InitBean(activity, config())));
		waitFor(() -> count("/log/client", "data", saved) == sent + 1);
		// Waits again so a second send would be counted.
		Thread.sleep(300);
		assertEquals(sent + 1, count("/log/client", "data", saved));
	}

	private static class Recorder implements RechargeCallBack {
		final List<String> failures = new ArrayList<String>();
		final List<JSONObject> orderIds = new ArrayList<JSONObject>();

		public void rechargeSuccess(UserAccount userAccount) {
		}

		public void rechargeFaile(int code, String msg) {
			failures.add(code + " " + msg);
		}

		public void rechargeOrderId(String orderJson) {
			try {
				orderIds.add(new JSONObject(orderJson));
			} catch (Exception e) {
				// A rechargeOrderId that is not JSON fails the test.
				throw new AssertionError(e);
			}
		}
	}
}
