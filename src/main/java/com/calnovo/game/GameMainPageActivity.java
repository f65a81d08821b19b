package com.calnovo.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.calnovo.share.ExitDialog;
import com.calnovo.share.ShareHelper;
import com.calnovo.utils.GameHtmlSourceUtil;
import com.calnovo.utils.GameJifenManagerDialog;

/**
 * The game page: the Flash game in a WebView, the timed trial, the process watcher, share and exit.
 */
public class GameMainPageActivity extends Activity implements View.OnClickListener {

	/** Set by btn_try: the game runs as the timed trial. */
	public static final String EXTRA_TRY = "try";

	/** How long the timed trial lasts: five minutes. */
	static final long TRIAL_PERIOD = 5 * 60 * 1000;

	SharedPreferences prefs;

	volatile boolean isRun;

	ActivityManager processManager;

	private WebView webView;

	private TryFlagRunnable tryFlagRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_main_page);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		processManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		new GameJifenManagerDialog(this);

		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadDataWithBaseURL(GameHtmlSourceUtil.GAME_BASE_URL, GameHtmlSourceUtil.makeFlashSource("data.swf"),
				"text/html", "utf-8", null);
		webView.setOnTouchListener(new MainPageTouchListener(this));

		GameHtmlSourceUtil htmlSourceUtil = new GameHtmlSourceUtil(this);
		htmlSourceUtil.myToast(this);

		if (getIntent().getBooleanExtra(EXTRA_TRY, false) && !prefs.getBoolean("xml_node_have_try", false)
				&& !prefs.getBoolean("openvip_save_success", false)) {
			tryFlagRunnable = new TryFlagRunnable(this);
			webView.postDelayed(tryFlagRunnable, TRIAL_PERIOD);
		}

		findViewById(R.id.btn_img_share).setOnClickListener(this);
		// The same share as the help dialog's share button.
		findViewById(R.id.btn_app_share).setOnClickListener(htmlSourceUtil);
		findViewById(R.id.btn_exit).setOnClickListener(this);

		isRun = true;
		new ProcessWatcherThread(this).start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_img_share) {
			ShareHelper.showFileShareDialog(this, getString(R.string.app_name), ShareHelper.captureScreen(this),
					getString(R.string.game_jianjie));
		} else if (v.getId() == R.id.btn_exit) {
			ExitDialog.showExitDialog(this);
		}
	}

	/**
	 * Ends the background processes of another app's running packages, to free memory for the game.
	 */
	static void checkRunningProcess(GameMainPageActivity activity, String[] pkgList) {
		for (String pkg : pkgList) {
			activity.processManager.killBackgroundProcesses(pkg);
		}
	}

	@Override
	protected void onDestroy() {
		isRun = false;
		if (tryFlagRunnable != null) {
			webView.removeCallbacks(tryFlagRunnable);
		}
		super.onDestroy();
	}
}
