/*
 * Walks the points-purchase flow that opens once the trial has been used. trialEndedPage marks the
 * trial as taken in the default SharedPreferences and touches the web view, which shows the first
 * dialog. click presses a button and idles the main looper, so any dialog or toast it posts
 * appears. DianJinPlatform supplies the balance, which is 0 unless a test calls setBalance, and a
 * purchase is recorded as the openvip_save_success preference.
 */
package com.calnovo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.calnovo.game.GameMainPageActivity;
import com.calnovo.game.R;
import com.nd.dianjin.DianJinPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameJifenManagerDialogTest {

	private ActivityController<GameMainPageActivity> controller;

	@After
	public void tearDown() {
		// The balance is static, so it is put back to 0 so that no test inherits points from
		// another.
		DianJinPlatform.setBalance(0);
		controller.destroy();
	}

	/** The game page after the trial: a touch shows the trial-ended dialog (openVipFunction). */
	private Activity trialEndedPage() {
		controller = Robolectric.buildActivity(GameMainPageActivity.class).setup();
		Activity activity = controller.get();
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("xml_node_have_try", true).commit();
		touch(activity);
		return activity;
	}

	/** Clicks a button of the latest dialog, runs what it posted and gives the dialog then shown. */
	private static Dialog click(int buttonId) {
		ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
		// Idling runs what the click posted to the main thread, so the dialog returned is the one
		// that click led to.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.msg_content)).getText().toString();
	}

	@Test
	public void unpaidPurchaseEndsInTooFewPoints() {
		Activity activity = trialEndedPage();
		Dialog purchase = click(R.id.ok_btn);
		// With a balance of 0, the purchase dialog states 0 current points and a price of 48.
		assertTrue(message(purchase).startsWith("您当前积分为0积分，要永久开启该功能只需要48积分"));

		click(R.id.ok_btn);
		// consume answers 6002 because 0 does not cover the price, and the app shows this as the
		// too-few-points toast with the current balance.
		assertEquals("对不起，积分不足，您当前积分为0积分", ShadowToast.getTextOfLatestToast());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("openvip_save_success", false));
	}

	@Test
	public void pointsAboveTheBaselineBuyTheGame() {
		Activity activity = trialEndedPage();
		click(R.id.ok_btn);
		// Dismissing the purchase dialog leaves the page free for a second touch once points are
		// given.
		ShadowDialog.getLatestDialog().dismiss();

		DianJinPlatform.setBalance(60);
		touch(activity);
		Dialog purchase = click(R.id.ok_btn);
		// Pressing OK makes consume lower 60 by the price of 48 to 12 and answer 0, so the
		// purchase succeeds and the key is saved.
		assertTrue(message(purchase).startsWith("您当前积分为60积分"));
		click(R.id.ok_btn);
		assertEquals("恭喜，操作成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("openvip_save_success", false));

		int shown = ShadowDialog.getShownDialogs().size();
		touch(activity);
		// Once bought, a touch shows no further dialog: the count of shown dialogs stays the same.
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	private static void touch(Activity activity) {
		// A single down event at (10, 10) on the web view is enough for the page to react; no up
		// event is sent.
		activity.findViewById(R.id.webview).dispatchTouchEvent(
				MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	@Test
	public void freePointsOpenTheOfferWallAndOfflineQueriesNothing() {
		trialEndedPage();
		// The first dialog's cancel button opens the offer wall and shows an install hint toast.
		click(R.id.cancle_btn);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("点击安装后，请交给系统处理"));
		// Exactly two toasts are expected by this point, counting all toasts shown since the test
		// started.
		assertEquals(2, ShadowToast.shownToastCount());

		ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		touch(controller.get());
		int shown = ShadowDialog.getShownDialogs().size();
		click(R.id.ok_btn);
		assertEquals("对不起，网络不可用，请连接网络后再尝试！", ShadowToast.getTextOfLatestToast());
		// When offline, the OK button only shows a toast and adds no purchase dialog.
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void otherPublicCallsRunFromTheApp() throws Exception {
		Activity activity = trialEndedPage();
		GameJifenManagerDialog manager = new GameJifenManagerDialog(activity);
		manager.init();
		// openFunction puts its text before the balance line in the dialog it shows, as the
		// startsWith check below expects.
		manager.openFunction("去除广告。", new String[] { "remove_ad" });
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("去除广告。您当前积分为0积分"));

		// openSaveFileFunction builds on the activity that embeds this one.
		ActivityController<GameMainPageActivity> child = Robolectric.buildActivity(GameMainPageActivity.class).setup();
		shadowOf(child.get()).setParent(activity);
		new GameJifenManagerDialog(child.get()).openSaveFileFunction("加密文件");
		// This dialog is a standard AlertDialog, so its message is read through the shadow rather
		// than from the msg_content view.
		AlertDialog saveFile = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(saveFile).getMessage().toString().startsWith("加密文件,您需要用免费积分开启该功能"));
		child.destroy();

		// MobclickAgent reads online parameters from the umeng_online_config preferences file, so
		// writing online_value there sets what removeAdTips sees.
		activity.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString("online_value", "true").commit();
		manager.removeAdTips();
		// The wait gives removeAdTips time to copy the parameter into the default preferences as a
		// boolean: "true" gives true, and "no" below gives false.
		Thread.sleep(500);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("online_value", false));
		activity.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString("online_value", "no").commit();
		manager.removeAdTips();
		Thread.sleep(500);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("online_value", true));
	}
}
