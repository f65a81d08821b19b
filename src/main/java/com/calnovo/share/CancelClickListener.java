/*
 * Click handler that only closes the dialog it was given, doing nothing else.
 */
package com.calnovo.share;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final GameDialog dialog;
	
	CancelClickListener(GameDialog dialog){
		this.dialog = dialog;
	}
	
	public final void onClick(View view) {
		dialog.dismiss();		
	}
}
