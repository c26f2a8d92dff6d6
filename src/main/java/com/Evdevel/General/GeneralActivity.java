/*
 * Static helpers that a Unity activity calls to show native Android loading indicators, alerts and
 * text-entry popups, and to open links or read device info. Dialog callbacks send the pressed
 * button's text or the typed input back to the "MainGameObject" object through
 * UnityPlayer.UnitySendMessage. The loading dialog runs on its own looper thread that
 * LoadingScreenIcon starts and StopLoadingScreenIcon ends by dismissing the dialog, so a stop only
 * takes effect after a start. The static fields below are shared by all calls, and several methods
 * overwrite the stored activity.
 */
package com.Evdevel.General;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class GeneralActivity 
{
	/**
	 * Last activity passed to LoadingScreenIcon, GetLocalizedString or a popup method; each of
	 * these overwrites it, and StopLoadingScreenIcon only checks it for null.
	 */
	static Activity aUnityActivity = null;
	private static Thread theLoadThread;
	/**
	 * Written on the loading thread and read by StopLoadingScreenIcon on the caller's thread,
	 * hence volatile; it stays null until the loading thread reaches the assignment, and a stop
	 * before that logs "Could not stop".
	 */
	static volatile Dialog theDialog;
	static ProgressDialog dlg;
				
	/**
	 * Each call starts a new thread and replaces theLoadThread and theDialog, so after two starts
	 * a stop dismisses only the newer dialog.
	 */
	public static void LoadingScreenIcon(Activity _activity )
	{	
		aUnityActivity = _activity;
		
	    	theLoadThread = new Thread()
	    	{
	    		public void run()
	    		{
	    			// A Dialog builds a Handler on the thread that creates it, which needs a
	    			// prepared Looper on this non-UI thread.
	    			Looper.prepare();
	    			
	    			dlg = new ProgressDialog(aUnityActivity, android.R.style.Theme_Translucent_NoTitleBar);
					dlg.setIndeterminate(true);
					dlg.setMessage(GetLocalizedString(aUnityActivity,"loading"));
					// With the translucent, untitled theme, wrap-content sizing keeps the window
					// only as large as the spinner and message.
					WindowManager.LayoutParams layoutParams = dlg.getWindow().getAttributes();
					layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
					layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
					dlg.getWindow().setAttributes(layoutParams);
					dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface dialog) {
							// onDismiss runs on the looper the dialog was created with, so
							// myLooper() here is this thread's looper, and quitting it lets loop()
							// return.
							Looper.myLooper().quit();
						}
					});
					theDialog = dlg;
					dlg.show();
					
					// Looper.loop() serves the dialog until it is dismissed. The dismiss listener
					// then quits the looper, and this thread ends.
					Looper.loop();
					
		        }
	    	};
	        theLoadThread.start();
	}
	
	/**
	 * Checks only the language code of the default locale, so any Spanish region such as es-MX
	 * counts.
	 */
	public static boolean IsSpanish()
	{
		return Locale.getDefault().getLanguage().equals("es");
	}
	
	/**
	 * Treats str as the name of a string-array resource whose element 0 is the default text and
	 * element 1 the Spanish text. For example, "loading" on a Spanish device returns the array's
	 * second item; a name with no such array (identifier 0) comes back unchanged.
	 */
	public static String GetLocalizedString(Activity _activity, String str) 
	{
		aUnityActivity = _activity;
		Resources theResources = aUnityActivity.getResources();
		int nID = theResources.getIdentifier(str, "array", aUnityActivity.getPackageName());
		if (nID != 0) 
		{
			String[] Languages = theResources.getStringArray(nID);
			if (GeneralActivity.IsSpanish())
			{
				str = Languages[1];
			}
			else
			{
				str = Languages[0];
			}
		}
		return str;
	}
	
	public static void StopLoadingScreenIcon(Activity _activity )
	{
		// Any null field means no loading dialog is known, so nothing is dismissed and only a log
		// line is written.
		if ((aUnityActivity == null) || (theLoadThread == null) || (theDialog == null)){
			Log.i("Stop Loading Icon","Could not stop");
		}
		else
		{
			// Dialog.dismiss called from another thread is posted to the dialog's own looper,
			// where the dismiss listener then quits that looper.
			theDialog.dismiss();
			Log.i("Stop Loading Icon","Stopped");
			
		}
				
	}
	
	/**
	 * Reads the Wi-Fi service's connection info for the given activity and returns its MAC address
	 * field as reported by the platform.
	 */
	public static String GetMACAddress(Activity _activity )
	{
		WifiManager wifiManager = (WifiManager) _activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wInfo = wifiManager.getConnectionInfo();
		return wInfo.getMacAddress();
		
	}
	
	/**
	 * Opens the URL with an ACTION_VIEW intent, letting the system choose the handling app; the
	 * intent is started from a new background thread.
	 */
	public static void WebLink(final Activity currentActivity, final String sURL ){
		Thread t = new Thread() {
	        public void run() {
	        	Uri launch = Uri.parse(sURL);
		        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, launch);
		        currentActivity.startActivity(launchBrowser);
	        }
	    };
	    t.start();
	}
	
	/**
	 * Turns on the indeterminate progress indicator of the activity's window on the UI thread;
	 * HideCustomProgress turns it off the same way.
	 */
	public static void ShowCustomProgress(final Activity currentActivity, final String sMessage){
		currentActivity.runOnUiThread(new Runnable() {
	        public void run() {
	        	currentActivity.setProgressBarIndeterminateVisibility(true);
	        }
	    });
	}
	
	public static void HideCustomProgress(final Activity currentActivity) 
	{
		currentActivity.runOnUiThread(new Runnable() {
	        public void run() 
	        {
	        	currentActivity.setProgressBarIndeterminateVisibility(false);
	        }
	    });
	}
	
	/**
	 * Builds and shows the one-button alert on the UI thread, since callers may be on another
	 * thread.
	 */
	public static void ShowCustomAlert(final Activity currentActivity, 
									   final String sTitle, 
									   final String sMessage, 
									   final String sAcceptText ){	 
		currentActivity.runOnUiThread(new Runnable() {
		    public void run()
		    {
		    	final AlertDialog alertDialog = new AlertDialog.Builder(currentActivity).create();
		    	
				alertDialog.setTitle(sTitle);
				alertDialog.setMessage(sMessage);
						
				alertDialog.setButton(sAcceptText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Unity receives the button label itself, so it tells buttons apart only
						// by their text.
						UnityPlayer.UnitySendMessage("MainGameObject", "alertViewClickedButton", sAcceptText);
												
						dialog.cancel();
					}
				});
			 
				alertDialog.show();
		    }
		});
		
	}
	
	public static void ShowCustomAlertWithCancel(final Activity currentActivity, 
												 final String sTitle, 
												 final String sMessage, 
												 final String sAcceptText,
												 final String sCancelText ){	
		
		currentActivity.runOnUiThread(new Runnable() {
		    public void run()
		    {
		    	AlertDialog.Builder builder1 = new AlertDialog.Builder(currentActivity);
		    	// setCancelable(true) lets the back key close the alert without either click
		    	// listener running, so no message reaches Unity in that case.
		    	builder1.setTitle(sTitle)
				   .setMessage(sMessage)
				   .setCancelable(true)
				   .setPositiveButton(sAcceptText, new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int id) {
					   
					   UnityPlayer.UnitySendMessage("MainGameObject", "alertViewClickedButton", sAcceptText);
					   
					   dialog.cancel();
				   }})
				   .setNegativeButton(sCancelText, new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int id) {
					   
					   // Cancel reports its own label on the same channel as accept, so identical
					   // accept and cancel texts could not be told apart.
					   UnityPlayer.UnitySendMessage("MainGameObject", "alertViewClickedButton", sCancelText);
						 												
					   dialog.cancel();
				   }});
				 AlertDialog alert11 = builder1.create();
				 alert11.show();
		    }
		});
	}
	
	/**
	 * Shows a popup with one label and one empty text field, built from layout and view resources
	 * that are looked up by name.
	 */
	public static void ShowCustomOneBoxPopup(final Activity a, 
											 final String sTitle, 
											 final String sLabel,
											 final String sAcceptText, 
											 final String sCancelText ) {
		
		
		aUnityActivity = a;
		a.runOnUiThread(new Runnable() {
		    public void run()
		    {
		    	// inflate the one_box_popup layout
			    LayoutInflater inflater = a.getLayoutInflater();
			    
			  // look up layout and view ids by name
  	            int nIDOneBoxPopUp;
  				nIDOneBoxPopUp = aUnityActivity.getResources().getIdentifier("one_box_popup", "layout", aUnityActivity.getPackageName());
      			
  	            int nIDLinearLayoutRoot;
  				nIDLinearLayoutRoot = aUnityActivity.getResources().getIdentifier("linear_layout_root", "id", aUnityActivity.getPackageName());
  				
  	            int nIDOneBoxTextView1;
  				nIDOneBoxTextView1 = aUnityActivity.getResources().getIdentifier("oneBoxTextView1", "id", aUnityActivity.getPackageName());
  				
  	            int nIDOneBoxTextEdit1;
  				nIDOneBoxTextEdit1 = aUnityActivity.getResources().getIdentifier("oneBoxEditText1", "id", aUnityActivity.getPackageName());
  				
			  // With a non-null root, inflate attaches the layout to that root and returns the
			  // root; when findViewById finds nothing, the root is null and the new layout itself
			  // is returned for setView.
			  View dialogLayout = inflater.inflate(nIDOneBoxPopUp, (ViewGroup) a.findViewById(nIDLinearLayoutRoot));
			  TextView tv1   = (TextView) dialogLayout.findViewById(nIDOneBoxTextView1);
			  tv1.setText(sLabel);
   	  
			  final EditText et1 = (EditText) dialogLayout.findViewById(nIDOneBoxTextEdit1);
			  et1.setText("");
			  	            
	  		  AlertDialog.Builder builder = new AlertDialog.Builder(aUnityActivity);
	  		  builder.setTitle(sTitle)
	    				   .setCancelable(true)
	    				   
	    				   .setPositiveButton(sAcceptText, new DialogInterface.OnClickListener() {
	    				   public void onClick(DialogInterface dialog, int id) {
	    					   
	    					   // Sends whatever text is in the field, possibly empty, on accept;
	    					   // cancel sends alertPromptCancelled with an empty string.
	    					   UnityPlayer.UnitySendMessage("MainGameObject", "alertPromptEnteredText", et1.getText().toString());
	    					   
	    					   dialog.cancel();
	    				   }})
	    				   
	    				   .setNegativeButton(sCancelText, new DialogInterface.OnClickListener() {
	    					   public void onClick(DialogInterface dialog, int id) {
	    						   UnityPlayer.UnitySendMessage("MainGameObject", "alertPromptCancelled", ""); 
	    						   dialog.cancel();	    						   
	    					   }
	    					   
	    				   });
	    		  builder.setView(dialogLayout);
	    		  
	    		  AlertDialog alert = builder.create();
	    		  alert.show();
	  		  
		    }
	  });
	}
	
	/**
	 * Same flow as ShowCustomOneBoxPopup, with two labels and two text fields taken from the
	 * two_box_popup layout.
	 */
	public static void ShowCustomTwoBoxPopup(final Activity a, 
			 								 final String sTitle, 
			 								 final String sLabel1,
			 								 final String sLabel2,
			 								 final String sAcceptText, 
			 								 final String sCancelText )	 {
		
		aUnityActivity = a;
		a.runOnUiThread(new Runnable() {
		    public void run()
		    {
		    	// inflate the two_box_popup layout
			    LayoutInflater inflater = a.getLayoutInflater();
			    
			    // look up layout and view ids by name
	            int nIDTwoBoxPopUp;
				nIDTwoBoxPopUp = aUnityActivity.getResources().getIdentifier("two_box_popup", "layout", aUnityActivity.getPackageName());
	  			
	            int nIDLinearLayoutRoot2;
				nIDLinearLayoutRoot2 = aUnityActivity.getResources().getIdentifier("linear_layout_root2", "id", aUnityActivity.getPackageName());
				
	            int nIDTwoBoxTextView1;
				nIDTwoBoxTextView1 = aUnityActivity.getResources().getIdentifier("twoBoxTextView1", "id", aUnityActivity.getPackageName());
	  			
	            int nIDTwoBoxTextView2;
				nIDTwoBoxTextView2 = aUnityActivity.getResources().getIdentifier("twoBoxTextView2", "id", aUnityActivity.getPackageName());
	  			
	            int nIDTwoBoxTextEdit1;
				nIDTwoBoxTextEdit1 = aUnityActivity.getResources().getIdentifier("twoBoxEditText1", "id", aUnityActivity.getPackageName());
				
	            int nIDTwoBoxTextEdit2;
				nIDTwoBoxTextEdit2 = aUnityActivity.getResources().getIdentifier("twoBoxEditText2", "id", aUnityActivity.getPackageName());
				
			    View dialogLayout = inflater.inflate(nIDTwoBoxPopUp, (ViewGroup) aUnityActivity.findViewById(nIDLinearLayoutRoot2));
			        
			    TextView tv1   = (TextView) dialogLayout.findViewById(nIDTwoBoxTextView1);
			    tv1.setText(sLabel1);
			    
			    TextView tv2   = (TextView) dialogLayout.findViewById(nIDTwoBoxTextView2);
			    tv2.setText(sLabel2);
			    
			    final EditText et1 = (EditText) dialogLayout.findViewById(nIDTwoBoxTextEdit1);
			    final EditText et2 = (EditText) dialogLayout.findViewById(nIDTwoBoxTextEdit2);
			    
			    et1.setText("");
			    et2.setText("");
	  		  
			    AlertDialog.Builder builder = new AlertDialog.Builder(aUnityActivity);
			    builder.setTitle(sTitle)
						   .setCancelable(true)
						   
						   .setPositiveButton(sAcceptText, new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int id) {
							   
							   // Both fields are joined with "|||", e.g. "bob" and "pw" become
							   // "bob|||pw"; input that itself contains "|||" makes the split on
							   // the Unity side ambiguous.
							   UnityPlayer.UnitySendMessage("MainGameObject", "alertPromptEnteredText", et1.getText().toString() + "|||" + et2.getText().toString());
							   
							   dialog.cancel();
						   }})
						   
						   .setNegativeButton(sCancelText, new DialogInterface.OnClickListener() {
							   public void onClick(DialogInterface dialog, int id) {
								   UnityPlayer.UnitySendMessage("MainGameObject", "alertPromptCancelled", ""); 
								   dialog.cancel();	    						   
							   }
							   
						   });
			    builder.setView(dialogLayout);
	    		  
	    		AlertDialog alert = builder.create();
	    		alert.show();
		    }
		});
	}
	
	
	/**
	 * Builds an endless spin, one full turn every lngSpeedInMili milliseconds at constant speed
	 * because of the linear interpolator.
	 */
	public static Animation GetProgressAnimation(int nScreenWidth, int nScreenHeight, long lngSpeedInMili){
		
		// These pivots are absolute pixels from the view's top-left, so an 800x480 size gives a
		// pivot at (400, 240).
		Animation anim = new RotateAnimation(0.0f, 360.0f, nScreenWidth / 2.0f, nScreenHeight / 2.0f);
	      anim.setRepeatMode (Animation.RESTART);
	      anim.setRepeatCount (Animation.INFINITE);
	      anim.setDuration(lngSpeedInMili);
	      anim.setInterpolator(new LinearInterpolator());
	      return anim;
	}
	
}
