/*
 * Click handler that dismisses its dialog first, then calls openOfferWall on the
 * GameJifenManagerDialog host it was built with.
 */
package com.calnovo.share;

import android.view.View;

import com.calnovo.utils.GameJifenManagerDialog;

final class DismissAndInvokeListener implements View.OnClickListener {
	final GameDialog dialog;
	final GameJifenManagerDialog host;
	
	DismissAndInvokeListener(GameJifenManagerDialog host, GameDialog dialog){
		this.host = host;
		this.dialog = dialog;
	}
	
	public final void onClick(View view) {
		dialog.dismiss();
		host.openOfferWall();
	}
}
