/*
 * Schedules a wake-up alarm that starts MyAlarmService after a delay, after saving the title and
 * message in static fields that the service's notification text comes from.
 */
package com.evdevel.AndroidAlarm;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Called from Unity: stores the reminder's text for MyAlarmService and sets the alarm that starts it.
 */
public class AndroidAlarmService 
{
	/**
	 * Shared by all calls rather than held per alarm, so each call overwrites both fields and a
	 * later start shows the newest text.
	 */
	static String theTitle;
	static String theMessage;
	
	public static void StartAlarm(Activity _activity, String sTitle, String sMessage, int nSeconds)
	{
		theTitle = sTitle;
		theMessage = sMessage;
		
		Intent intent = new Intent(_activity, MyAlarmService.class);
		PendingIntent pendingIntent = PendingIntent.getService(_activity, 0, intent, 0);
		
		AlarmManager alarmManager = (AlarmManager) _activity.getSystemService(Context.ALARM_SERVICE);
		// The 1000L makes the product a long, so large delays do not overflow int: 90 seconds
		// gives now + 90000 ms, and RTC_WAKEUP wakes the device at that wall-clock time.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + nSeconds * 1000L, pendingIntent);
	}
}
