/*
 * Runs a sequence such as Unity scripts would run against the helpers on a resumed plain activity.
 * It reads a localized string, answers a one-box prompt with a name and schedules a reminder,
 * printing what results to standard output.
 */
package com.Evdevel.General;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.evdevel.AndroidAlarm.AndroidAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the part of Unity's scripts with a plain host activity and prints what the
 * game would receive. An example, not a test: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void run()
	{
		Activity unityActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// Sends every Log call to the console, including the UnityPlayer message that the OK click
		// produces below.
		ShadowLog.stream = System.out;

		System.out.println("GetLocalizedString(loading) = " + GeneralActivity.GetLocalizedString(unityActivity, "loading"));

		GeneralActivity.ShowCustomOneBoxPopup(unityActivity, "Your name", "Name:", "OK", "Cancel");
		// Runs the queued show() so that the popup is the latest dialog.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText field = (EditText) popup.findViewById(unityActivity.getResources().getIdentifier("oneBoxEditText1", "id", unityActivity.getPackageName()));
		field.setText("Player One");
		popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// 3600 seconds puts the alarm one hour after now.
		AndroidAlarmService.StartAlarm(unityActivity, "Come back!", "Your energy is full", 3600);
		AlarmManager alarmManager = (AlarmManager) unityActivity.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
		// triggerAtTime is in epoch milliseconds. The class name printed is the component of the
		// intent inside the alarm's PendingIntent.
		System.out.println("Alarm at " + new java.util.Date(alarm.triggerAtTime) + " starts " + shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}
}
