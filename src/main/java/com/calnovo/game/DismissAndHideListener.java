/*
 * Dismisses the welcome activity's dialog, then sends the whole task to the background rather than
 * finishing it.
 */
package com.calnovo.game;

import android.app.Activity;
import android.view.View;

/**
 * 关闭提示框，并将此游戏窗口转至后台（Back）<br />
 *
 */
final class DismissAndHideListener implements View.OnClickListener
{
	final GameWelcomeActivity welcomeActivity;
	final Activity activity;
	
	DismissAndHideListener(GameWelcomeActivity welcomeActivity, Activity activity)
	{
		this.welcomeActivity = welcomeActivity;
		this.activity = activity;
	}
	@Override
	public final void onClick(View v)
	{
		welcomeActivity.dialog.dismiss();
		// Passing true lets this work even when the activity is not the task's root.
		activity.moveTaskToBack(true);
	}
}
