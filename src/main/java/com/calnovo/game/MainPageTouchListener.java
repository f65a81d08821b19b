/*
 * Touch handler that opens the VIP dialog on every touch while prefs has xml_node_have_try true
 * and openvip_save_success false, both read with false as default.
 */
package com.calnovo.game;

import android.view.MotionEvent;
import android.view.View;

import com.calnovo.utils.GameJifenManagerDialog;

final class MainPageTouchListener implements View.OnTouchListener
{
	final GameMainPageActivity activity;
	
	MainPageTouchListener(GameMainPageActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		if (activity.prefs.getBoolean("xml_node_have_try", false) 
				&& !activity.prefs.getBoolean("openvip_save_success", false))
		{
			new GameJifenManagerDialog(activity).openVipFunction();
		}
		// Returning false leaves the event unconsumed, so normal touch handling still runs.
		return false;
	}
}
