/*
 * Broadcast receiver that closes its UpayActivity when a broadcast carries a "key" extra equal to
 * the activity's extKey.
 */
package com.galriria.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver
{
	final UpayActivity activity;
	FinishReceiver(final UpayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// A broadcast without the extra gives null, which does not match. processFinish runs
		// before finish.
		if (activity.extKey.equals(intent.getStringExtra("key")))
		{
			activity.processFinish();
			activity.finish();
		}
	}
}
