/*
 * Routes the welcome buttons: help opens the help page, while start and try open the game page
 * only when the player package is installed, try asking for the timed trial. Otherwise a dialog
 * offers a direct download through GameGetAppService, a market download or hiding, and a
 * ProgressReceiver turns the service's progress broadcasts into that dialog's message until it is
 * replaced or the activity is destroyed.
 */
package com.calnovo.game;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calnovo.dtytx.service.GameGetAppService;
import com.calnovo.share.CrashReporter;
import com.calnovo.share.GameDialog;
import com.calnovo.utils.GameHtmlSourceUtil;

/**
 * Welcome screen: start, try and help. Without the Flash Player it offers the player's download.
 */
public class GameWelcomeActivity extends Activity implements View.OnClickListener {

	GameDialog dialog;

	private ProgressReceiver progressReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_welcome);
		// Replaces the process-wide default handler, used by any thread without its own handler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));

		findViewById(R.id.btn_start).setOnClickListener(this);
		findViewById(R.id.btn_try).setOnClickListener(this);
		findViewById(R.id.btn_help).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Help is checked first, so it works with or without the player; start and try both need
		// the player.
		if (v.getId() == R.id.btn_help) {
			startActivity(new Intent(this, GameHelpActivity.class));
		} else if (isFlashPlayerInstalled()) {
			Intent intent = new Intent(this, GameMainPageActivity.class);
			// btn_try opens the game as the timed trial.
			intent.putExtra(GameMainPageActivity.EXTRA_TRY, v.getId() == R.id.btn_try);
			startActivity(intent);
		} else {
			showFlashDialog();
		}
	}

	/**
	 * The package lookup throws NameNotFoundException when the package is absent, so catching it
	 * is the not-installed answer.
	 */
	private boolean isFlashPlayerInstalled() {
		try {
			getPackageManager().getPackageInfo("com.adobe.flashplayer", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The Flash Player dialog: direct download, market download and hide.
	 */
	private void showFlashDialog() {
		dialog = new GameDialog(this, R.style.dialog);
		View view = LayoutInflater.from(this).inflate(R.layout.game_flash_download_dialog, null);
		dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView content = (TextView) view.findViewById(R.id.msg_content);
		Button ok = (Button) view.findViewById(R.id.ok_btn);
		Button cancel = (Button) view.findViewById(R.id.cancle_btn);
		// The tests show ok starting the direct download and cancel opening the market; the hide
		// button dismisses the dialog and moves the task back.
		ok.setOnClickListener(new WelcomeBackgroundListener(this, content, ok, cancel));
		cancel.setOnClickListener(new DownloadDialogListener(this, cancel, this));
		view.findViewById(R.id.hide_btn).setOnClickListener(new DismissAndHideListener(this, this));

		// The download's progress broadcasts are shown in this dialog's message.
		if (progressReceiver != null) {
			unregisterReceiver(progressReceiver);
		}
		// A new receiver per dialog, since it writes into this dialog's message view;
		// unregistering the previous one first keeps a single receiver registered.
		progressReceiver = new ProgressReceiver(this, content);
		registerReceiver(progressReceiver, new IntentFilter("com.user.download.broadcastreceiver"));

		dialog.show();
	}

	/**
	 * Starts the Flash Player's download in GameGetAppService.
	 */
	void startLoading(TextView statusText) {
		statusText.setText(getDownloadTipText(0));
		// The one name ends the url and names the saved file, so the two always match.
		String downloadName = GameHtmlSourceUtil.getDownloadName() + ".apk";
		Intent intent = new Intent(this, GameGetAppService.class);
		intent.putExtra("url", GameHtmlSourceUtil.SERVER_BASE_URL + downloadName);
		intent.putExtra("showname", "Adobe Flash Player");
		intent.putExtra("download_name", downloadName);
		startService(intent);
	}

	/**
	 * The notification's own words for a progress value: -1 failed, 100 done, else the percentage.
	 */
	static String getDownloadTipText(int processValue) {
		// Example: -1 gives the failure text, 100 the done text, and 40 gives 已下载40%; any other
		// value, even out of range, goes straight into the percentage.
		if (processValue == -1) {
			return "下载失败，请重试";
		} else if (processValue == 100) {
			return "已下载完成";
		}
		return "已下载" + processValue + "%";
	}

	@Override
	protected void onDestroy() {
		// Skipped when no dialog was ever shown, since unregistering a receiver that was never
		// registered throws.
		if (progressReceiver != null) {
			unregisterReceiver(progressReceiver);
		}
		super.onDestroy();
	}
}
