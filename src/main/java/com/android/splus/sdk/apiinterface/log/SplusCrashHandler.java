/*
 * Replaces the process-wide uncaught exception handler so that a crash is recorded and the app is
 * relaunched. init stores the activity and the previous handler, then installs the singleton. On a
 * crash, handleException starts a thread that writes the stack frames to shared preferences with
 * isToServer set to "false", schedules a relaunch through AlarmManager and exits. SplusLogToServer
 * reads that flag on a later start and uploads the saved trace once.
 */
package com.android.splus.sdk.apiinterface.log;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.android.splus.sdk.apiinterface.AppSdkInfoUtil;
import com.android.splus.sdk.apiinterface.SDKLog;

import java.util.HashMap;
import java.util.Map;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,
 * 将异常堆栈保存到本地并重启应用.
 */
public class SplusCrashHandler implements Thread.UncaughtExceptionHandler {

	public static final String TAG = "SplusCrashHandler";

	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	// CrashHandler实例
	private static SplusCrashHandler INSTANCE;
	// 使能log输出
	public static final boolean DEBUG = true;

	/**
	 * Set by init and used for preferences, the launch intent and AlarmManager, so init must run
	 * before any crash.
	 */
	Activity context = null;

	/** 保证只有一个CrashHandler实例 */
	private SplusCrashHandler() {
	}

	/** 获取CrashHandler实例 ,单例模式 */
	public static SplusCrashHandler getInstance() {
		// Created lazily on the first call, with no locking.
		if (INSTANCE == null) {
			INSTANCE = new SplusCrashHandler();
		}
		return INSTANCE;
	}

	/**
	 * 初始化
	 * 
	 */
	public void init(Activity context) {
		this.context = context;
		// The previous handler is kept so uncaughtException can still hand off to it.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		SDKLog.d(TAG, "SplusCrashHandler : on ");
	}

	/**
	 * 当UncaughtException发生时会转入该重写的方法来处理
	 */
	@Override
	public void uncaughtException(Thread thread, final Throwable ex) {
		// 如果自己处理异常，则不会弹出错误对话框，则需要手动退出app
		if (!handleException(ex) && mDefaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			SDKLog.d(TAG, "如果用户没有处理则让系统默认的异常处理器来处理");
			// Reached only for a null throwable, and only if a previous handler existed.
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			SDKLog.d(TAG, " 如果自己处理了异常，则不会弹出错误对话框，则需要手动退出app");
			try {
				// The pause gives the background thread time to save the trace and schedule the
				// relaunch before the process is killed.
				Thread.sleep(3000);
			} catch (InterruptedException e) {

			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}

	/**
	 * 自定义错误处理,在后台线程中保存异常堆栈并安排重启应用
	 * 
	 * @param ex
	 *            异常信息
	 * @return 已处理返回true
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		final StackTraceElement[] stack = ex.getStackTrace();

		/** 捕获异常，保存到本地 */

		new Thread() {
			@Override
			public void run() {
				Looper.prepare();

				/** 保存异常信息 */

				StringBuffer logBuffer = new StringBuffer();
				// Only the frames are saved, one per line; the exception's type and message are
				// not included.
				for (int i = 0; i < stack.length; i++) {
					logBuffer.append(stack[i].toString());
					logBuffer.append("\n");
				}

				Map<String, Object> map = new HashMap<String, Object>();
				map.put("isToServer", "false");
				map.put("logdata", logBuffer.toString());
				AppSdkInfoUtil.saveSharedPreferences(context, SplusLogType.LOG_NAME, map);
				SDKLog.d(TAG, "log\n" + logBuffer.toString());

				Intent intent = context.getApplicationContext()
						.getPackageManager()
						.getLaunchIntentForPackage(context.getPackageName());

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				} else {
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}

				PendingIntent restartIntent = PendingIntent.getActivity(
						context, 223344, intent,
						PendingIntent.FLAG_CANCEL_CURRENT);

				AlarmManager mgr = (AlarmManager) context
						.getSystemService(Context.ALARM_SERVICE);
				// RTC fires on wall-clock time 100 ms from now and relaunches the app's launch
				// activity.
				mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
						restartIntent); // 0.1秒钟后重启应用

				// 退出程序
				System.exit(0);

				Looper.loop();
			}
		}.start();

		return true;
	}

}
