/*
 * Resolves resource ids by name at run time through Resources.getIdentifier in the app's own
 * package, so layouts, views and drawables are found without the generated R class. A name that
 * doesn't exist gives 0.
 */
package com.jalbenex.payment.util;

import android.content.Context;

/**
 * Looks up the app's resource ids by name.
 */
public class ResourceHelper
{
	private static int getIdentifier(Context context, String name, String type)
	{
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
	
	public static int getLayoutId(Context context, String name)
	{
		return getIdentifier(context, name, "layout");
	}
	
	public static int getId(Context context, String name)
	{
		return getIdentifier(context, name, "id");
	}
	
	public static int getDrawableId(Context context, String name)
	{
		return getIdentifier(context, name, "drawable");
	}
}
