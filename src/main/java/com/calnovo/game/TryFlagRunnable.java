/*
 * Records the trial flag in prefs and then opens the VIP dialog; MainPageTouchListener checks the
 * same xml_node_have_try key.
 */
package com.calnovo.game;

import com.calnovo.utils.GameJifenManagerDialog;

final class TryFlagRunnable implements Runnable
{
	public final void run()
	{
		activity.prefs.edit().putBoolean("xml_node_have_try", true).commit();
		new GameJifenManagerDialog(activity).openVipFunction();
	}

	private final GameMainPageActivity activity;

	TryFlagRunnable(GameMainPageActivity activity) 
	{
		this.activity = activity;
	}
}
