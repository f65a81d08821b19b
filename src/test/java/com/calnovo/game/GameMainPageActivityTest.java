/*
 * Exercises the game page: its flash page load and first-open help, the timed trial and the dialog
 * its end brings on each touch, touches after purchase, the process watcher, and the share and
 * exit buttons. Each test builds the page through start, and tearDown destroys it so the watcher
 * thread's isRun flag turns false between tests.
 */
package com.calnovo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.api.sns.UMSnsService;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameMainPageActivityTest {

	private ActivityController<GameMainPageActivity> controller;

	/**
	 * Builds the activity with the trial extra as asked and keeps the controller for tearDown.
	 */
	private GameMainPageActivity start(boolean trial) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameMainPageActivity.class)
				.putExtra(GameMainPageActivity.EXTRA_TRY, trial);
		controller = Robolectric.buildActivity(GameMainPageActivity.class, intent).setup();
		return controller.get();
	}

	@After
	public void tearDown() {
		if (controller != null) {
			controller.destroy();
		}
	}

	private static String shownMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Reads the message only from a showing dialog that has msg_content and gives an empty
		// string otherwise, so startsWith checks fail instead of throwing.
		TextView message = dialog.isShowing() ? (TextView) dialog.findViewById(R.id.msg_content) : null;
		return message == null ? "" : message.getText().toString();
	}

	private static void touch(GameMainPageActivity activity) {
		// A single down event is enough for the page's touch listener to react.
		activity.findViewById(R.id.webview).dispatchTouchEvent(
				MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	@Test
	public void pageLoadsTheFlashGameAndShowsTheHelpFirst() {
		GameMainPageActivity activity = start(false);
		WebView webView = (WebView) activity.findViewById(R.id.webview);
		assertEquals("file:///android_asset/", shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("application/x-shockwave-flash"));
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.help_layout_root).isShown());
	}

	@Test
	public void timedTrialEndsInTheTrialEndedDialogOnEveryTouch() {
		// The free period ends a day after the publish date (assets/publishdate); from then on the
		// trial is over as soon as the page opens.
		boolean freePeriod = LocalDate.now().isBefore(LocalDate.of(2026, 12, 17));
		// In the free period the trial flag starts false; otherwise it is already true once the
		// page has opened.
		GameMainPageActivity activity = start(true);
		assertEquals(!freePeriod, activity.prefs.getBoolean("xml_node_have_try", false));

		// Advancing the looper by exactly the trial period runs the delayed runnable, which sets
		// the flag; only in the free period is the trial-ended message showing afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(GameMainPageActivity.TRIAL_PERIOD, TimeUnit.MILLISECONDS);
		assertTrue(activity.prefs.getBoolean("xml_node_have_try", false));
		assertEquals(freePeriod, shownMessage().startsWith("亲爱的用户，您的试用机会已经使用完了。"));

		// Dismissed so the next check sees only what the touch opens.
		ShadowDialog.getLatestDialog().dismiss();
		touch(activity);
		assertTrue(shownMessage().startsWith("亲爱的用户，您的试用机会已经使用完了。"));
	}

	@Test
	public void afterThePurchaseATouchShowsNothing() {
		GameMainPageActivity activity = start(false);
		// With both flags set the touch opens no dialog, which the unchanged count of shown
		// dialogs proves.
		activity.prefs.edit().putBoolean("xml_node_have_try", true).putBoolean("openvip_save_success", true).commit();
		int shown = ShadowDialog.getShownDialogs().size();
		touch(activity);
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void watcherEndsAnotherAppsBackgroundProcessesAndLeavesSystemOnesAlone() throws Exception {
		ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("com.other.game", 1, new String[] { "com.other.game" });
		ActivityManager.RunningAppProcessInfo system = new ActivityManager.RunningAppProcessInfo("com.android.phone", 2, new String[] { "com.android.phone" });
		ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		// One ordinary package and one system package; only the first may be ended.
		shadowOf(manager).setProcesses(Arrays.asList(other, system));

		start(false);
		// The watcher is a background thread, so the test waits real time for it to make a pass.
		Thread.sleep(1500);
		assertEquals("com.other.game", shadowOf(manager).getBackgroundPackage());
	}

	@Test
	public void appShareAndExitDialogButtonsWork() {
		GameMainPageActivity activity = start(false);
		ShadowActivity shadow = shadowOf(activity);

		activity.findViewById(R.id.btn_app_share).performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
		// Item 1 of the share list posts through the sns service; its text joins the app name and
		// the description cut to 20 characters, followed by ....
		shadowOf(list).performItemClick(1);
		assertEquals("sina", UMSnsService.lastNetwork);
		assertEquals(activity.getString(R.string.app_name) + "\r\n" + activity.getString(R.string.game_jianjie).substring(0, 20)
				+ "...,详情点击[http://127.0.0.1:18932/apks/com.wangjie.nrlxj17le.apk]", UMSnsService.lastText);

		activity.findViewById(R.id.btn_exit).performClick();
		Dialog exit = ShadowDialog.getLatestDialog();
		// The exit dialog's three buttons are tried in turn: cancel only closes it, hide moves the
		// task back, and ok finishes the activity.
		exit.findViewById(R.id.cancle_btn).performClick();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.btn_exit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.hide_btn).performClick();
		assertTrue(shadow.isTaskMovedToBack());
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.btn_exit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		assertTrue(activity.isFinishing());
	}
}
