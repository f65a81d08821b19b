/*
 * Dismisses its dialog, shows a long toast saying points are being fetched, then calls
 * host.openFunction with an empty string and the key openvip_save_success, only logging any
 * exception.
 */
package com.calnovo.share;

import android.view.View;
import android.widget.Toast;

import com.calnovo.utils.GameJifenManagerDialog;

final class VipSaveClickListener implements View.OnClickListener {
	final GameDialog dialog;
	final GameJifenManagerDialog host;
	
	VipSaveClickListener(GameJifenManagerDialog host, GameDialog dialog){
		this.host = host;
		this.dialog = dialog;
	}
	
	public final void onClick(View view) {
		dialog.dismiss();
		Toast.makeText(dialog.getContext(), "正在获取您的积分，请稍等....",
				Toast.LENGTH_LONG).show();
		try {
			String[] str = { "openvip_save_success" };
			host.openFunction("", str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
