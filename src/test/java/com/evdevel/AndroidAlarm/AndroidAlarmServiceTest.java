/*
 * Follows one reminder end to end. It checks the alarm that StartAlarm schedules, then the
 * notification that MyAlarmService posts when it is started with that alarm's intent, then the
 * activity the notification opens. A second StartAlarm with a new message then checks that the
 * next notification opens with that message.
 */
package com.evdevel.AndroidAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evdevel.Register.MessageReceivedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AndroidAlarmServiceTest
{
	@Test
	public void reminderPostsANotificationThatOpensTheMessage()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// StartAlarm reads the clock between this reading and the one on the assertion, so with 90
		// s the trigger time must fall within [before + 90000, after + 90000].
		long before = System.currentTimeMillis();
		AndroidAlarmService.StartAlarm(activity, "Daily bonus", "Your chest is ready", 90);

		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertTrue(alarm.triggerAtTime >= before + 90000 && alarm.triggerAtTime <= System.currentTimeMillis() + 90000);
		Intent serviceIntent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(MyAlarmService.class.getName(), serviceIntent.getComponent().getClassName());

		// Starts the service directly with the alarm's saved intent instead of waiting for the
		// alarm to fire. The 1 is the start id.
		Robolectric.buildService(MyAlarmService.class, serviceIntent).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// The test expects the notification to be posted under id 0.
		Notification notification = shadowOf(nm).getNotification(0);
		assertEquals("Daily bonus", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your chest is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MessageReceivedActivity.class.getName(), opened.getComponent().getClassName());
		MessageReceivedActivity shown = Robolectric.buildActivity(MessageReceivedActivity.class, opened).setup().get();
		TextView result = (TextView) shown.findViewById(R.id.result);
		assertEquals("Your chest is ready", result.getText().toString());

		// A later reminder with another message opens with that message, not the first one.
		AndroidAlarmService.StartAlarm(activity, "Daily bonus", "Your spin is ready", 60);
		// The same plain serviceIntent is reused, so the new text can only come from what the
		// second StartAlarm stored, not from the intent.
		Robolectric.buildService(MyAlarmService.class, serviceIntent).create().startCommand(0, 2);
		Intent reopened = shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent();
		assertEquals("Your spin is ready", reopened.getStringExtra("message"));
	}
}
