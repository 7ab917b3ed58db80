package com.galriria.billing.utils;

import android.util.Log;

import dalvik.system.DexClassLoader;

final class RemoteClassLoader extends DexClassLoader
{
	RemoteClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent)
	{
		super(dexPath, optimizedDirectory, librarySearchPath, parent);
	}
    
	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException
	{
		boolean match = Util.outClass.matcher(name).matches();
		Log.i("Util", "load: class=" + name + ",match=" + match);
		return match
				? super.findClass(name)
				: Util.class.getClassLoader().loadClass(name);
	}
}
