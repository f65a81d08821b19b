/*
 * Shows an exit confirmation on the shared game dialog layout, with three buttons: quit the
 * activity, send it to the background, or close the dialog.
 */
package com.calnovo.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calnovo.game.R;
import com.calnovo.share.GameDialog;

public class GameMyDialog {
	public static void exitDialog(final Activity context) {
		final GameDialog selectDialog = new GameDialog(context, R.style.dialog);
		selectDialog.setCanceledOnTouchOutside(true);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The game_alert_dialog layout must contain msg_content, ok_btn, hide_btn and cancle_btn.
		// Inflated with no parent, it gets wrap-content size from addContentView.
		View v = inflater.inflate(R.layout.game_alert_dialog, null);
		selectDialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));		
		((TextView)v.findViewById(R.id.msg_content)).setText("\r\n您确定要退出游戏吗？");
		Button btnOk=(Button)v.findViewById(R.id.ok_btn);
		Button btnHide=(Button)v.findViewById(R.id.hide_btn);
		Button btnCancle=(Button)v.findViewById(R.id.cancle_btn);
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectDialog.dismiss();
				
				// The dialog is dismissed before the activity finishes, so it is not left attached
				// to a closed activity.
				context.finish();
			}
		});
		btnHide.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectDialog.dismiss();
				// With true, moveTaskToBack sends the whole task to the background whether or not
				// this is its root activity; the activity keeps running.
				context.moveTaskToBack(true);
			}
		});
		btnCancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectDialog.dismiss();
			}
		});
		
		selectDialog.show();
	}
}
