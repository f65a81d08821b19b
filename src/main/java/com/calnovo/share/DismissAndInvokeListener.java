package com.calnovo.share;

import android.view.View;

final class DismissAndInvokeListener implements View.OnClickListener {
	final GameDialog dialog;
	final PointsManager host;
	
	DismissAndInvokeListener(PointsManager host, GameDialog dialog){
		this.host = host;
		this.dialog = dialog;
	}
	
	/**
	 * Dismisses the dialog, then opens the host's offer wall.
	 */
	public final void onClick(View view) {
		dialog.dismiss();
		host.showOfferWall();
	}
}
