package com.galriria.billing;

class FinishRunnable implements Runnable
{
	final FinishTimerTask task;
	FinishRunnable(final FinishTimerTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		task.activity.processFinish();
		task.activity.finish();
	}
}
