package com.evdevel.AndroidAlarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.evdevel.Register.MessageReceivedActivity;

/**
 * Posts a notification on each start, always with id 0, so a new one replaces the previous.
 */
public class MyAlarmService extends Service {
	@Override
	public void onCreate() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is unsupported; the service is only started.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		

		// Text comes from static fields, not the intent, so whatever was stored last is shown.
		String theMessage=AndroidAlarmService.theMessage;
		String theTitle=AndroidAlarmService.theTitle;
		
		
		NotificationManager nm = 
	         (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

		// Set the icon, scrolling text and timestamp
		Notification notification = new Notification(R.drawable.icon, theMessage,
		        System.currentTimeMillis());
		
		// Tapping the notification dismisses it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		// The PendingIntent to launch our activity if the user selects this notification
		Intent notificationIntent = new Intent(this,MessageReceivedActivity.class);
		notificationIntent.putExtra("message",theMessage);
		PendingIntent contentIntent = 
		        PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Set the info for the views that show in the notification panel.
		notification.setLatestEventInfo(this, theTitle, theMessage, contentIntent);

		// Send the notification.
		nm.notify(0, notification);
		
		
		
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
}
