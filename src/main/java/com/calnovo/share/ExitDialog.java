/*
 * Builds and shows a three-button exit prompt over the given activity, using the shared alert
 * layout inside a GameDialog. Each button gets its own listener holding the same dialog: ok
 * finishes the activity, hide sends the task to the background, and cancel only closes the dialog.
 * Tapping outside also closes it.
 */
package com.calnovo.share;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calnovo.game.R;

public final class ExitDialog {
	public static void showExitDialog(Activity host) {
		GameDialog dialog = new GameDialog(host, R.style.dialog);
		dialog.setCanceledOnTouchOutside(true);
		View localView = LayoutInflater.from(host).inflate(R.layout.game_alert_dialog, null);
		dialog.addContentView(localView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView content = (TextView) localView.findViewById(R.id.msg_content);
		content.setText("\r\n您确定要退出游戏吗？");

		Button ok = (Button) localView.findViewById(R.id.ok_btn);
		Button tohide = (Button)localView.findViewById(R.id.hide_btn);
		Button cancel = (Button) localView.findViewById(R.id.cancle_btn);

		ok.setOnClickListener(new ExitConfirmListener(dialog, host));
		tohide.setOnClickListener(new HideToBackListener(dialog, host));
		cancel.setOnClickListener(new CancelClickListener(dialog));
		
		dialog.show();
	}
}
