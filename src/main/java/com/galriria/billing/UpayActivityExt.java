package com.galriria.billing;

/**
 * The caller's hooks into the life of an UpayActivity.
 */
public interface UpayActivityExt
{
	/**
	 * Each hook receives the activity it concerns, so one listener can serve several screens.
	 */
	void onPreCreate(UpayActivity activity);
	
	void onPostCreate(UpayActivity activity);
	
	/** @return true to close the screen */
	boolean onBackPressed(UpayActivity activity);
	
	void onFinish(UpayActivity activity, int resultCode);
}
