/*
 * Drives GeneralActivity's static helpers on Robolectric activities and checks what they show and
 * what they send to the game. Messages to the game are read back from the log under the tag
 * "UnityPlayer", where UnitySendMessage writes them as "object.method(message)". The dialog tests
 * idle the main looper so that queued UI work runs before the latest dialog is inspected. The
 * spinner and web-link tests instead poll with short sleeps until the result appears. Tests that
 * change the default locale rely on tearDown to restore it.
 */
package com.Evdevel.General;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.EditText;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GeneralActivityTest
{
	/**
	 * A fresh, resumed plain Activity for each test, built in setUp.
	 */
	private Activity activity;
	/**
	 * Captured when the test instance is built, before any test changes the locale, so that
	 * tearDown can put it back.
	 */
	private final Locale defaultLocale = Locale.getDefault();

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown()
	{
		Locale.setDefault(defaultLocale);
	}

	private static String lastLog(String tag)
	{
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Returns the newest message logged under the tag, or null when none was logged.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	/** What the game object last received through the Unity stand-in. */
	private static String lastUnityMessage()
	{
		// For example, "MainGameObject.alertViewClickedButton(Great)" after the Great button is
		// clicked.
		return lastLog("UnityPlayer");
	}

	private static AlertDialog shownDialog()
	{
		// Runs the work queued on the main looper, such as a posted show(), before fetching the
		// dialog. The cast requires that dialog to be an AlertDialog.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void click(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		// Lets the click listener's queued work run, so its message is logged before the test
		// asserts on it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private EditText field(AlertDialog dialog, String name)
	{
		// Resolves the view id by its resource name in the app's package at run time.
		return (EditText) dialog.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	@Test
	public void localizedStringPicksTheLanguageAndKeepsUnknownKeys()
	{
		Locale.setDefault(Locale.US);
		assertEquals("Loading…", GeneralActivity.GetLocalizedString(activity, "loading"));
		// A key with no matching string comes back as the key itself.
		assertEquals("nosuchkey", GeneralActivity.GetLocalizedString(activity, "nosuchkey"));
		Locale.setDefault(new Locale("es", "MX"));
		assertEquals("Cargando…", GeneralActivity.GetLocalizedString(activity, "loading"));
	}

	@Test
	public void loadingSpinnerShowsTheLoadingTextUntilStopped() throws InterruptedException
	{
		Locale.setDefault(Locale.US);
		GeneralActivity.StopLoadingScreenIcon(activity);
		// Stopping when no spinner has been started logs "Could not stop".
		assertEquals("Could not stop", lastLog("Stop Loading Icon"));

		GeneralActivity.LoadingScreenIcon(activity);
		Dialog spinner = null;
		// Polls for up to 250 × 20 ms = 5 s until a dialog exists and is showing.
		for (int i = 0; i < 250 && (spinner == null || !spinner.isShowing()); i++)
		{
			Thread.sleep(20);
			spinner = ShadowDialog.getLatestDialog();
		}
		assertEquals("Loading…", shadowOf((AlertDialog) spinner).getMessage().toString());

		GeneralActivity.StopLoadingScreenIcon(activity);
		// Waits up to another 5 s for the dismissal to take effect.
		for (int i = 0; i < 250 && spinner.isShowing(); i++)
		{
			Thread.sleep(20);
		}
		assertFalse(spinner.isShowing());
		assertEquals("Stopped", lastLog("Stop Loading Icon"));
	}

	@Test
	public void macAddressComesFromWifi()
	{
		WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifiManager.getConnectionInfo();
		shadowOf(info).setMacAddress("02:1a:11:f0:3c:7d");
		// The MAC is set on the shadow WifiInfo and then handed back to the manager, so that
		// getConnectionInfo returns it to the helper.
		shadowOf(wifiManager).setConnectionInfo(info);
		assertEquals("02:1a:11:f0:3c:7d", GeneralActivity.GetMACAddress(activity));
	}

	@Test
	public void webLinkOpensTheUrl() throws InterruptedException
	{
		GeneralActivity.WebLink(activity, "https://example.org/news");
		Intent started = null;
		// Polls for up to 100 × 20 ms = 2 s for the started activity.
		for (int i = 0; i < 100 && started == null; i++)
		{
			Thread.sleep(20);
			started = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.org/news", started.getDataString());
	}

	/** A host as Unity's would be, with the window's indeterminate progress requested. */
	public static class ProgressHostActivity extends Activity
	{
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			// The feature has to be requested before setContentView, because Android rejects
			// requestFeature once content has been added.
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			setContentView(new View(this));
		}
	}

	@Test
	public void customProgressShowsAndHidesTheWindowSpinner()
	{
		Activity host = Robolectric.buildActivity(ProgressHostActivity.class).setup().get();
		// progress_circular is the framework's id, so it is looked up in the "android" package
		// rather than the app's.
		View spinner = host.getWindow().getDecorView().findViewById(
				host.getResources().getIdentifier("progress_circular", "id", "android"));

		GeneralActivity.ShowCustomProgress(host, "Saving");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, spinner.getVisibility());

		GeneralActivity.HideCustomProgress(host);
		shadowOf(Looper.getMainLooper()).idle();
		// Checking for "not VISIBLE" accepts both GONE and INVISIBLE.
		assertTrue(spinner.getVisibility() != View.VISIBLE);
	}

	@Test
	public void alertSendsItsButtonLabel()
	{
		GeneralActivity.ShowCustomAlert(activity, "Saved", "Your game is saved.", "Great");
		AlertDialog dialog = shownDialog();
		assertTrue(dialog.isShowing());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("MainGameObject.alertViewClickedButton(Great)", lastUnityMessage());
	}

	@Test
	public void alertWithCancelSendsTheLabelOfEachButton()
	{
		GeneralActivity.ShowCustomAlertWithCancel(activity, "Quit", "Leave the game?", "Yes", "No");
		click(shownDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("MainGameObject.alertViewClickedButton(Yes)", lastUnityMessage());

		GeneralActivity.ShowCustomAlertWithCancel(activity, "Quit", "Leave the game?", "Yes", "No");
		click(shownDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("MainGameObject.alertViewClickedButton(No)", lastUnityMessage());
	}

	@Test
	public void oneBoxPopupSendsTheTextOrCancels()
	{
		GeneralActivity.ShowCustomOneBoxPopup(activity, "Name", "Your name:", "OK", "Cancel");
		AlertDialog dialog = shownDialog();
		field(dialog, "oneBoxEditText1").setText("Ana");
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("MainGameObject.alertPromptEnteredText(Ana)", lastUnityMessage());

		GeneralActivity.ShowCustomOneBoxPopup(activity, "Name", "Your name:", "OK", "Cancel");
		dialog = shownDialog();
		field(dialog, "oneBoxEditText1").setText("Bea");
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		// Cancelling sends alertPromptCancelled() and drops the typed "Bea".
		assertEquals("MainGameObject.alertPromptCancelled()", lastUnityMessage());
	}

	@Test
	public void twoBoxPopupJoinsBothFieldsOrCancels()
	{
		GeneralActivity.ShowCustomTwoBoxPopup(activity, "Login", "User:", "Password:", "OK", "Cancel");
		AlertDialog dialog = shownDialog();
		field(dialog, "twoBoxEditText2").setText("secret");
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		// The two fields are joined with "|||", first then second. The first field is left empty,
		// so "" + "|||" + "secret" gives the message shown here.
		assertEquals("MainGameObject.alertPromptEnteredText(|||secret)", lastUnityMessage());

		GeneralActivity.ShowCustomTwoBoxPopup(activity, "Login", "User:", "Password:", "OK", "Cancel");
		click(shownDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("MainGameObject.alertPromptCancelled()", lastUnityMessage());
	}

	@Test
	public void progressAnimationTurnsOnceAroundTheCentrePerPeriod()
	{
		// The centre of rotation is half of the first two arguments, (640, 360). The 800 is the
		// period in ms.
		Animation anim = GeneralActivity.GetProgressAnimation(1280, 720, 800);
		assertEquals(800, anim.getDuration());
		assertEquals(Animation.INFINITE, anim.getRepeatCount());
		assertTrue(anim.getInterpolator() instanceof LinearInterpolator);

		// Fixing the start at 0 makes time 400 exactly half a period.
		anim.setStartTime(0);
		Transformation t = new Transformation();
		// Half a period is half a turn about (640, 360): it takes (0, 0) to (1280, 720).
		anim.getTransformation(400, t);
		float[] point = {0, 0};
		t.getMatrix().mapPoints(point);
		assertEquals(1280, point[0], 0.5);
		assertEquals(720, point[1], 0.5);
		// A whole turn does not end it.
		assertTrue(anim.getTransformation(800, t));
	}
}
