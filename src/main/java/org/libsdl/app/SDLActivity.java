package org.libsdl.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.IPayManager;
import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.UserAccount;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * The game's launcher: sets the channel SDK going and hands it the activity's life.
 * (The game's native engine is not part of this SDK layer.)
 */
public class SDLActivity extends Activity
{
	private static final String TAG = "SDL";

	private IPayManager payManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Runs first, so the crash URL is stored even if the SDK setup below throws.
		saveCrashUrl();

		// The same config file getIPayManager reads; gameid and appkey for init come from here.
		Properties config = PayManager.getInstance().readXMLToPropertites(this, APIConstants.CONFIG_FILENAME);
		payManager = PayManager.getInstance().getIPayManager(this);
		// onCreate is forwarded before init, so the channel sees the activity before any request.
		payManager.onCreate(this);
		// Login starts only from initSuccess. If init fails, the game stays logged out and only a
		// log line is written.
		payManager.init(this, Integer.valueOf(config.getProperty("gameid").trim()), config.getProperty("appkey").trim(), new InitCallBack()
		{
			@Override
			public void initSuccess(int code, String data)
			{
				Log.i(TAG, "init " + code);
				payManager.login(SDLActivity.this, loginCallBack);
			}

			@Override
			public void initFaile(int code, String msg)
			{
				Log.e(TAG, "init failed " + code + " " + msg);
			}
		}, false, 0);
	}

	/**
	 * A field initializer runs at construction, so this is ready before onCreate can reach
	 * initSuccess.
	 */
	private final LoginCallBack loginCallBack = new LoginCallBack()
	{
		@Override
		public void loginSuccess(UserAccount account)
		{
			Log.i(TAG, "login " + account.getUserUid() + " " + account.getUserName());
		}

		@Override
		public void loginFaile(int code, String msg)
		{
			Log.e(TAG, "login failed " + code + " " + msg);
		}
	};

	/** Keeps the crash upload URL of the manifest where CrashActivity reads it. */
	private void saveCrashUrl()
	{
		try
		{
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// commit() writes synchronously, before onCreate continues.
			getSharedPreferences("crash", MODE_PRIVATE).edit().putString("crash_url", info.metaData.getString("crash_url")).commit();
		}
		catch (PackageManager.NameNotFoundException e)
		{
			Log.e(TAG, "no crash url", e);
		}
	}

	/** Posts a crash log to the URL, on a thread of its own. */
	public static void uploadCrashFile(final String log, final String url)
	{
		// Fire-and-forget: the caller gets no result, and success or failure reaches only the log.
		// It runs off the main thread because Android refuses network access there.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				HttpURLConnection connection = null;
				try
				{
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
					OutputStream out = connection.getOutputStream();
					out.write(log.getBytes("UTF-8"));
					out.close();
					// getResponseCode waits for the server's reply, which completes the exchange.
					Log.i(TAG, "crash log sent: " + connection.getResponseCode());
				}
				catch (Exception e)
				{
					Log.e(TAG, "crash log not sent", e);
				}
				finally
				{
					if (connection != null)
						connection.disconnect();
				}
			}
		}).start();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Every forward below runs after the super call and assumes onCreate has set payManager.
		payManager.onStart(this);
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		payManager.onRestart(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		payManager.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		payManager.onPause(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		payManager.onStop(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The channel hears of destruction after the activity's own teardown.
		payManager.onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		payManager.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		payManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		payManager.onWindowFocusChanged(hasFocus);
	}
}
