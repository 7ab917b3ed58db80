package com.sylator.toolutils;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;

import java.nio.charset.StandardCharsets;

/**
 * 本项目的工具方法
 */
public class ToolsFunctionForThisProgect {

    private ToolsFunctionForThisProgect() {
    }

    // 宿主应用 AndroidManifest.xml 中的 meta-data
    private static Bundle getMetaData() {
        // Reads the package's own meta-data on each call. A missing package or absent meta-data
        // gives an empty Bundle, never null.
        Context application = SylatorSDK.getInstance.getApplication();
        try {
            ApplicationInfo applicationInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData == null ? new Bundle() : applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public static boolean containsKey(String metaDataKey) {
        return getMetaData().containsKey(metaDataKey);
    }

    public static boolean getMetaDataBoolean(String key) {
        // A missing key, or one with a non-boolean value, gives false.
        return getMetaData().getBoolean(key);
    }

    public static int getMetaDataInt(String key) {
        // A missing key, or one with a non-int value, gives 0.
        return getMetaData().getInt(key);
    }

    /**
     * @return meta-data 的字符串值, 没有该 key 时返回 null
     */
    public static String getMetaDataString(String key) {
        Object value = getMetaData().get(key);
        // Any value type is returned as text; an int meta-data value of 5 becomes "5".
        return value == null ? null : String.valueOf(value);
    }

    /**
     * 用 subView 替换 frameLayout 中当前的内容, 按屏幕大小居中显示
     */
    public static View getAdaptiveScreenSizeView(Context context, FrameLayout frameLayout, View subView) {
        // Uses the shorter screen side, so the view fits in either orientation; a 1080x1920 screen
        // gives 1080.
        int width = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        frameLayout.removeAllViews();
        // A view can have only one parent. Detaching it first avoids IllegalStateException from
        // addView.
        if (subView.getParent() instanceof ViewGroup) {
            ((ViewGroup) subView.getParent()).removeView(subView);
        }
        frameLayout.addView(subView, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return subView;
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token; flags 0 hides the keyboard however it was shown.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String base64encode(String text) {
        // NO_WRAP keeps the result on one line, without the 76-character line breaks of DEFAULT.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * SDK 的 "请稍候" 模态对话框
     */
    public static class EaGameProgressDialog extends Dialog {

        public EaGameProgressDialog(Context context) {
            super(context);
            // Must come before setContentView; window features cannot be requested once content is
            // set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back cannot dismiss it, so whoever shows it must dismiss it.
            setCancelable(false);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            // Padding is in raw pixels, not dp.
            layout.setPadding(32, 32, 32, 32);
            layout.addView(new ProgressBar(context));
            TextView textView = new TextView(context);
            textView.setText(R.string.wait_promot);
            textView.setPadding(32, 0, 0, 0);
            layout.addView(textView);
            setContentView(layout);
        }
    }
}
