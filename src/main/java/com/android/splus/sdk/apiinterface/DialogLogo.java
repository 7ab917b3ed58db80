/*
 * Shows a startup logo dialog driven by the asset files splusSplash/logoconfig.txt and
 * splusSplash/splus_splash_logo.png, and also offers a non-cancelable-by-default dialog built from
 * a layout id. Both paths store their dialog and view in the same static fields, so closeDialog,
 * setDialogCancel and getLogoView act on whichever dialog was created last. The logo dialog closes
 * itself through a main-looper handler after the configured delay.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 描述：用于在游戏启动时，打开一个页面显示厂商logo，logo图片与配置读取自assets/splusSplash
 */
@SuppressWarnings({ "deprecation" })
public class DialogLogo {

	private static final String TAG = "DialogLogo";

	private static Dialog logoDialog;
	private static View logoView = null;
	private static boolean mIsCancelable = false;

	public static void showDialogLogo(final Activity context) {
		try {
			// Bound to the main looper, so the timed dismiss runs on the UI thread whatever thread
			// called showDialogLogo; message 0 is the only one acted on.
			Handler mHandler = new Handler(Looper.getMainLooper()) {

				@Override
				public void handleMessage(Message msg) {

					super.handleMessage(msg);
					switch (msg.what) {
					case 0:
						if (logoDialog != null&&logoDialog.isShowing()) {
							logoDialog.dismiss();
						}
						SDKLog.d(TAG, "logoDialog.dismiss()");
						break;
					default:
						break;
					}
				}

			};

			SDKLog.d(TAG, "showDialogLogo");
			AssetManager am = context.getResources().getAssets();
			InputStream inputStream = am.open("splusSplash/logoconfig.txt");
			
			
			/**
			 * <p>是否显示logo页 
			 * <br>1：表示有logo页
			 * <br>0：表示无logo页
			 */
			String islogo="0";
			int showTime=0;
			String backcolor="#000000";
			
			SDKLog.d(TAG, "islogo"+islogo);
			if (inputStream != null) { // 如果能够找到文件
				BufferedReader br = new BufferedReader(
						new InputStreamReader(inputStream));
				String line = null;
				// Each line is key=value, with keys matched after trimming, e.g. islogo=1,
				// showtime=3000, backcolor=#FFFFFF. The value itself is not trimmed, so spaces
				// around = stop islogo from matching 1 and make parseInt throw, which the outer
				// catch absorbs.
				while ((line = br.readLine()) != null) {
					if (line.trim().startsWith("islogo")) {
						islogo = retuenStr(line);
					} else if (line.trim().startsWith("showtime")) {
						 String showtimeStr=retuenStr(line);
						 showTime=Integer.parseInt(showtimeStr);
					}
					if (line.trim().startsWith("backcolor")) {
						backcolor = retuenStr(line);
					} 
				}
				br.close();
			} else {
				return;
			}
			
			SDKLog.d(TAG, "islogo"+islogo);
			if ("1".equals(islogo)) {
				InputStream binputStream = am.open("splusSplash/splus_splash_logo.png");
				if (binputStream != null) { // 如果能够找到文件
					Bitmap bitmap=BitmapFactory.decodeStream(binputStream);
					binputStream.close();
					logoView = new DialogLayout(context, bitmap, backcolor);
					logoDialog = new Dialog(context);
					logoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// showTime is a delay in milliseconds; with no showtime line it stays 0 and
					// the dismiss message is queued at once.
					mHandler.sendEmptyMessageDelayed(0, showTime);
					logoDialog.show();
					logoDialog.getWindow().setLayout(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
					logoDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
					logoDialog.setContentView(logoView);
					SDKLog.d(TAG, "showDialogLogo");
				}
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			SDKLog.d(TAG, "e" + e.getMessage());
		}
	}

	// Returns the text after the first = and before any second one, so a=b=c gives b. A line
	// without =, or one ending in =, throws ArrayIndexOutOfBoundsException.
	public static String retuenStr(String str) {
		String[] strSplit = str.split("=");
		return strSplit[1];
	}

	/**
	 * 描述： 打开一个选择界面的对话框，对话框不可点击外部关闭。
	 * 
	 * @param context
	 *            当前的Activity
	 * @param Style
	 *            Dialog的主题ID
	 * @param ChoiceLayoutId
	 *            对话框内容的布局文件ID
	 * @return 返回加载出的布局View
	 */

	public static View showDialogchoice(final Activity context, final int Style,
			final int ChoiceLayoutId) {
		System.out.println("showDialogchoice");
		logoView = LayoutInflater.from(context).inflate(ChoiceLayoutId, null);
		logoDialog = new Dialog(context, Style);
		logoDialog.setContentView(logoView);
		// Uses the flag stored by setDialogCancel, which is false until that method is called
		// while a dialog exists.
		logoDialog.setCancelable(mIsCancelable);
		logoDialog.setCanceledOnTouchOutside(false);
		logoDialog.show();
		System.out.println("showDialogchoice");
		return logoView;
	}

	public static View getLogoView() {
		return logoView;
	}

	public static void setDialogCancel(boolean isCancelable) {
		if (logoDialog != null) {
			// The flag is stored only when some dialog already exists, and it then also applies to
			// dialogs that showDialogchoice creates later.
			mIsCancelable = isCancelable;
			logoDialog.setCancelable(mIsCancelable);
		}
	}

	/**
	 * 关闭弹出的dialog
	 * **/
	public static void closeDialog() {

		if (logoDialog != null && logoDialog.isShowing())
			logoDialog.dismiss();
	}

}
