/*
 * Click handler on the welcome screen that starts loading into the given status text, then hides
 * one button and relabels the other.
 */
package com.calnovo.game;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 开始加载，隐藏一个按钮，并把另一个按钮改为“转到后台”
 *
 */
final class WelcomeBackgroundListener implements View.OnClickListener
{
	final GameWelcomeActivity welcomeActivity;
	final TextView statusText;
	final Button hiddenButton;
	final Button backgroundButton;

	WelcomeBackgroundListener(GameWelcomeActivity welcomeActivity, TextView statusText, Button hiddenButton, Button backgroundButton)
	{
		this.welcomeActivity = welcomeActivity;
		this.statusText = statusText;
		this.hiddenButton = hiddenButton;
		this.backgroundButton = backgroundButton;
	}

	@Override
	public final void onClick(View v)
	{
		// Loading starts first, so if startLoading throws, both buttons are left unchanged.
		welcomeActivity.startLoading(statusText);
		hiddenButton.setVisibility(View.GONE);
		backgroundButton.setText("\u8f6c\u5230\u540e\u53f0");
	}
}
