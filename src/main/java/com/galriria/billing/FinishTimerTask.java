package com.galriria.billing;

import java.util.TimerTask;

class FinishTimerTask extends TimerTask
{
	final UpayActivity activity;
	FinishTimerTask(final UpayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.runOnUiThread(new FinishRunnable(this));
	}
}
