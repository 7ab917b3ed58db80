package com.galriria.billing.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.regex.Pattern;

public final class Util
{
	/** the classes of the downloaded billing engine */
	static final Pattern outClass = Pattern.compile("com\\.galriria\\.billing\\.engine\\..*");
	
	private Util()
	{
	}
	
	/**
	 * Creates an instance of the class: from the downloaded engine when one is on the device, else from the app.
	 */
	public static Object createInstance(Context context, String className)
	{
		try
		{
			ClassLoader loader = Util.class.getClassLoader();
			File dex = new File(context.getFilesDir(), "upay/engine.dex");
			if (dex.exists())
			{
				File opt = context.getDir("upay_opt", Context.MODE_PRIVATE);
				loader = new RemoteClassLoader(dex.getAbsolutePath(), opt.getAbsolutePath(), null, loader);
			}
			return loader.loadClass(className).newInstance();
		}
		catch (Exception e)
		{
			Log.e("Util", "createInstance " + className, e);
			throw new IllegalStateException(e);
		}
	}
}
