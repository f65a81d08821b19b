/*
 * Handler for the exit dialog's ok button: dismisses the dialog first, then finishes the host
 * activity, ending that screen.
 */
package com.calnovo.share;

import android.app.Activity;
import android.view.View;

final class ExitConfirmListener implements View.OnClickListener {
	final GameDialog dialog;
	final Activity activity;
	
	ExitConfirmListener(GameDialog dialog, Activity activity){
		this.dialog = dialog;
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		dialog.dismiss();
		activity.finish();
	}
}
