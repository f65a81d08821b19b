/*
 * Click handler that acts on the given button's current trimmed label. One fixed label closes the
 * welcome activity's dialog and opens the app-store details page for a fixed package; a second
 * label only closes the dialog; any other label does nothing.
 */
package com.calnovo.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

final class DownloadDialogListener implements View.OnClickListener {
	final Activity activity;
	final Button button;
	final GameWelcomeActivity welcomeActivity;
	
	DownloadDialogListener(GameWelcomeActivity welcomeActivity, Button button, Activity activity)
	{
		this.welcomeActivity = welcomeActivity;
		this.button = button;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if ("\u5e02\u573a\u4e0b\u8f7d".equals(button.getText().toString().trim()))
		{
            welcomeActivity.dialog.dismiss();
			Uri uri = Uri.parse("market://details?id=com.adobe.flashplayer");
        	 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        	 // With no app able to open a market: URI, startActivity throws
        	 // ActivityNotFoundException, and the user gets a toast instead.
        	 try {
        		 activity.startActivity(intent);
        	 } catch (ActivityNotFoundException e) {//没有应用市场
        		 e.printStackTrace();
        		 Toast.makeText(activity, "未找到应用市场，请直接下载", Toast.LENGTH_SHORT).show();
        	 }
		}else if("\u8f6c\u5230\u540e\u53f0".equals(button.getText().toString().trim())){
			welcomeActivity.dialog.dismiss();
		}
	}
}
