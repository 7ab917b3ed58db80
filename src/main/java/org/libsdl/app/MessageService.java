package org.libsdl.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.sylator.R;

import java.util.Enumeration;
import java.util.Hashtable;

public class MessageService extends Service{

	private MessageService mMessageService = null;
	
	private MessageThread messageThread = null;
	
	private NotificationManager mNotificationManager = null;
	
	/**
	 * Both onStart on the main thread and MessageThread touch this table, and Hashtable
	 * synchronizes each call.
	 */
	private Hashtable<Integer,MessageInfo> messageInfo;
	
	private class MessageInfo
	{
		public String content;
		public long time;
	}
	
	class MessageThread extends Thread
	{
		public volatile boolean isRunning = true;
		
		@Override
		public void run() 
		{
			while(isRunning)
			{
				try
				{
					long now = System.currentTimeMillis();
					// A Hashtable key Enumeration is not fail-fast, so removing entries during
					// this loop does not throw.
					Enumeration<Integer> keys = messageInfo.keys();
					
					while(keys.hasMoreElements())
					{	
						Integer key = keys.nextElement();
						MessageInfo info = messageInfo.get(key);	
						// The entry may already have been removed by a cancel or clear after its
						// key was enumerated.
						if(info != null && now >= info.time)
						{
							Notification notification = new Notification(R.drawable.ic_launcher,info.content,now);
							notification.defaults = Notification.DEFAULT_ALL;
							
							Intent notificationIntent = new Intent(mMessageService,SDLActivity.class);
							notificationIntent.setAction(Intent.ACTION_MAIN);
							notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
							
							// Request code 0 with FLAG_UPDATE_CURRENT makes every notification
							// share one PendingIntent.
							PendingIntent contentIntent = PendingIntent.getActivity(mMessageService, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

							notification.setLatestEventInfo(mMessageService, info.content, "", contentIntent);
							
							if (notification != null)
								mNotificationManager.notify(key, notification);
								
							messageInfo.remove(key);
						}
					}

					// Messages are checked every 5 seconds, so one can fire up to about 5 seconds
					// after its due time.
					Thread.sleep(5000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) 
	{
		return null;
	}
	
	@Override  
    public void onCreate() 
	{
		mMessageService = this;
		mNotificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
		
		messageInfo = new Hashtable<Integer,MessageInfo>();
		
		messageThread = new MessageThread();
		messageThread.isRunning = true;
		messageThread.start();
		
        super.onCreate();  
    }
	
	@Override
	public void onStart(Intent intent, int startId) 
	{
		// The system can deliver a null intent when it restarts the service.
		if(intent != null)
		{
			Bundle bundle = intent.getExtras();	
			String op = bundle.getString("op");

			if(op.equals("create"))
			{
				MessageInfo info = new MessageInfo();
				info.content = bundle.getString("content");
				// "time" is in seconds. Multiplying by 1000L avoids int overflow, so 90 becomes
				// 90000 ms.
				long seconds = bundle.getInt("time") * 1000L;
				info.time = System.currentTimeMillis() + seconds;
				// A second create with the same id replaces the pending message.
				messageInfo.put(bundle.getInt("id"), info);
			}
			else if(op.equals("cancel"))
			{
				int id = bundle.getInt("id");
				messageInfo.remove(id);
				mNotificationManager.cancel(id);
			}
			else if(op.equals("clear"))
			{
				messageInfo.clear();
				mNotificationManager.cancelAll();
			}
		}
	}

	@Override
	public void onDestroy() 
	{
		messageThread.isRunning = false;
		messageThread.interrupt();
		super.onDestroy();
	}
	
}
