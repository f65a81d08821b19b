package com.calnovo.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

final class ProgressReceiver extends BroadcastReceiver
{
	final TextView textView;
	final GameWelcomeActivity welcomeActivity;
	
	ProgressReceiver(GameWelcomeActivity welcomeactivity1, TextView textView1)
	{
		welcomeActivity = welcomeactivity1;
		textView = textView1;
	}
	
	@Override
	public final void onReceive(Context context1, Intent intent)
	{
		 int i = intent.getIntExtra("processValue", 0);
		 textView.setText(GameWelcomeActivity.getDownloadTipText(i));
	}
}
