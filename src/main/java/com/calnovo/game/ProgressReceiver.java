/*
 * Receives the service's progress broadcast and shows the text that
 * GameWelcomeActivity.getDownloadTipText builds from the value.
 */
package com.calnovo.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

final class ProgressReceiver extends BroadcastReceiver
{
	final TextView textView;
	final GameWelcomeActivity welcomeActivity;
	
	ProgressReceiver(GameWelcomeActivity welcomeActivity, TextView textView)
	{
		this.welcomeActivity = welcomeActivity;
		this.textView = textView;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		 // A missing extra reads as 0; the service sends a percent, 100 when finished, or -1 on
		 // failure.
		 int processValue = intent.getIntExtra("processValue", 0);
		 textView.setText(GameWelcomeActivity.getDownloadTipText(processValue));
	}
}
