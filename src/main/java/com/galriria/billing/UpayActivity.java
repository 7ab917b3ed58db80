package com.galriria.billing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.galriria.billing.utils.Json;
import com.galriria.billing.utils.Util;

import java.util.HashMap;
import java.util.Timer;

public class UpayActivity extends Activity
{
	private static final String TAG = "UpayActivity";
	
	/**
	 * Holds each caller's extension by key until processFinish removes it, because the extension
	 * object cannot travel inside the Intent. start() with an existing key replaces the earlier
	 * entry.
	 */
	private static HashMap<String, UpayActivityExt> mapExt = new HashMap<String, UpayActivityExt>();
	
	private static final String FINISH_ACTION = "com.galriria.billing.UpayActivity.FinishAction";
	
	String extKey;
	UpayActivityExt ext = null;
	
	private Timer autoFinishTimer = null;
	private BroadcastReceiver receiver = null;
	
	private JsonUi jsonUi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		
		extKey = intent.getStringExtra("ext");
		// With no entry for the key, ext stays null and back presses fall through to the default
		// handling.
		ext = mapExt.get(extKey);
		
		if (ext != null)
			ext.onPreCreate(this);
		
		// The delay is in milliseconds. Zero or a negative value schedules no auto-finish.
		int autoFinishTime = intent.getIntExtra("timeout", 0);
		if (autoFinishTime > 0)
		{
			autoFinishTimer = new Timer();
			autoFinishTimer.schedule(new FinishTimerTask(this), autoFinishTime);
		}
		
		receiver = new FinishReceiver(this);
		registerReceiver(receiver, new IntentFilter(FINISH_ACTION));
		
		Json json = Json.parse(intent.getStringExtra("layout"));
		jsonUi = (JsonUi) Util.createInstance(this, "com.galriria.billing.engine.JsonUiImpl");
		jsonUi.doCreate(this, json);
		
		if (ext != null)
			ext.onPostCreate(this);
	}
	
	@Override
	protected void onDestroy()
	{
		// Cleanup runs only when the activity is really going away, not when it is destroyed for
		// recreation.
		if (isFinishing())
			processFinish();
		super.onDestroy();
	}
	
	public static void start(Context context, final String key, final String layout, final int autoFinishTime, final UpayActivityExt ext)
	{
		Log.d(TAG, "start UpayActivity with key="+key+",layout="+layout);
		mapExt.put(key, ext);
		
		Intent intent = new Intent(context, UpayActivity.class);
		// Starting from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity))
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("ext", key);
		intent.putExtra("layout", layout);
		intent.putExtra("timeout", autoFinishTime);
		
		context.startActivity(intent);
	}
	
	/**
	 * This broadcasts to every registered UpayActivity receiver. The key travels as the "key"
	 * extra.
	 */
	public static void finish(final Context context, final String key)
	{
		Log.d(TAG, "finish UpayActivity with key="+key);
		Intent intent = new Intent(FINISH_ACTION);
		intent.putExtra("key", key);
		context.sendBroadcast(intent);
	}
	
	@Override
	public void onBackPressed()
	{
		if (ext != null)
		{
			if (ext.onBackPressed(this))
			{
				// Cleanup runs first so ext.onFinish still sees a live activity and its result
				// code. The later onDestroy call then returns early.
				processFinish();
				finish();
			}
		}
		else
			super.onBackPressed();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}
	
	public View findView(String id)
	{
		return jsonUi.findView(id);
	}
	
	/**
	 * A null receiver marks cleanup as done, so repeated calls run onFinish and unregister only
	 * once.
	 */
	public void processFinish()
	{
		if (receiver == null)
			return;
		if (ext != null)
			ext.onFinish(this, jsonUi.getResultCode());
		
		if (autoFinishTimer != null)
			autoFinishTimer.cancel();
		mapExt.remove(extKey);
		unregisterReceiver(receiver);
		receiver = null;
	}
	
	public UpayActivityExt getExt()
	{
		return ext;
	}
}
