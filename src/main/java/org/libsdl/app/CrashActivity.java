package org.libsdl.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CrashActivity extends Activity
{
	protected static CrashActivity mSingleton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The VM policy kills the process on leaked closeable objects, so every stream opened here
		// must be closed.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
		 StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().penaltyDeath().build());
		 super.onCreate(savedInstanceState);
		 // Set before the task starts because readAllOf reads the app version through it.
		 mSingleton = this;
		 new AsyncTask<Void, Void, Void>() {  
			Process process;
			String log;
			String url;
		 	@Override  
		    protected Void doInBackground(Void... params) {  
			try {
				// -d dumps the current buffer and exits, and -s keeps only the SDL tag.
				process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-s", "SDL", "-v", "threadtime"});

				log = readAllOf(process.getInputStream());
				process.destroy();
				// Falls back to an empty string when no crash URL was stored.
				url = getSharedPreferences("crash", MODE_PRIVATE).getString("crash_url", "");
			}
			catch (IOException e) {
				e.printStackTrace();
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(CrashActivity.this, "error", Toast.LENGTH_LONG).show();
					}
				});
			}

	    return null;  
		}

		@Override
		protected void onCancelled()
		{
			process.destroy();
		}
				
		@Override  
		protected void onPostExecute(Void aL) {  
			SDLActivity.uploadCrashFile(log, url);
			// The activity closes itself once the upload has been handed off.
			finish();
		    } 
		}.execute();
	}

	void clearState()
	{
		SharedPreferences state = getSharedPreferences("state", Activity.MODE_PRIVATE);
		SharedPreferences.Editor ed = state.edit();
		ed.clear();
		ed.commit();
	}

	public static String getVersion(Context ct)
	{
		// Kept as the result if the package lookup throws.
		String retVal = "known-version";
		try {
			PackageInfo packageInfo = ct.getPackageManager().getPackageInfo(ct.getPackageName(), 0);
			retVal = packageInfo.versionName;
		} catch (Exception e) {
		}
		return retVal;
	}


	public static String readAllOf(InputStream in) throws IOException
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(in), 8290304);
		StringBuilder log = new StringBuilder();
		// Device and version header lines come before the log text.
		log.append(String.format("awar version \t\t\t: %s", getVersion(mSingleton)));
		log.append("\n");
		log.append(String.format("Device model \t\t\t: %s %s",  Build.BRAND, Build.MODEL));
		log.append("\n");
		log.append(String.format("Device version \t\t\t: %s",  Build.VERSION.RELEASE));
		log.append("\n");
		log.append(String.format("Device fingerprint \t\t: %s",  Build.FINGERPRINT));
		log.append("\n");

		for (String line; (line = reader.readLine()) != null;) {
			log.append(line);
			log.append("\n");
		}
		reader.close();
		return log.toString();
	}
}
