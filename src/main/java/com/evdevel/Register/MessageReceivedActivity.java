package com.evdevel.Register;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.evdevel.AndroidAlarm.R;

/**
 * Opened from the reminder's notification; shows the message it carries in the extra "message".
 */
public class MessageReceivedActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		
		TextView result = (TextView) findViewById(R.id.result);
		result.setText(getIntent().getStringExtra("message"));
	}
}
