/*
 * Handler for the exit dialog's hide button: dismisses the dialog, then moves the whole task to
 * the background without finishing the activity.
 */
package com.calnovo.share;

import android.app.Activity;
import android.view.View;

final class HideToBackListener implements View.OnClickListener {
	final GameDialog dialog;
	final Activity activity;
	
	HideToBackListener(GameDialog dialog, Activity activity){
		this.dialog = dialog;
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		dialog.dismiss();
		activity.moveTaskToBack(true);
	}
}
