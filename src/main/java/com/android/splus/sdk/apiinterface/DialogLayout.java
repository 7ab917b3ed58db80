/*
 * Builds a full-screen RelativeLayout that optionally paints a background colour and shows one
 * bitmap, centred and scaled so that its width matches the display width.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DialogLayout extends RelativeLayout {
	
	private ImageView dialogImg = null;
	@SuppressWarnings("deprecation")
	public DialogLayout(Activity context,Bitmap resBitMap,String color) {
		super(context);
		if (!"".equals(color)&&color.startsWith("#")) {
			setBackgroundColor(Color.parseColor(color));
		}
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		dialogImg = new ImageView(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		dialogImg.setLayoutParams(layoutParams);;
		dialogImg.setScaleType(ImageView.ScaleType.FIT_XY);
		int dw=context.getWindowManager().getDefaultDisplay().getWidth();
		// A uniform scale of display width over bitmap width is applied to both axes to keep the
		// aspect ratio; a 1080-pixel display and a 540 by 960 bitmap give scale 2.0 and a 1080 by
		// 1920 result.
		float scale=(float)dw/(float)resBitMap.getWidth();
		Matrix matrix=new Matrix();
		matrix.postScale(scale, scale);
		Bitmap resizeBmp = Bitmap.createBitmap(resBitMap, 0, 0,resBitMap.getWidth(), resBitMap.getHeight(), matrix,true);
		dialogImg.setImageBitmap(resizeBmp);
		addView(dialogImg);
	}

}
