/*
 * Checks both help screens: the help activity's page load, progress toggling and return, and the
 * help dialog GameMainPageActivity shows on its first open, with page tabs, feedback, close and
 * return; a second open then shows the tip dialog in its place.
 */
package com.calnovo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.feedback.UMFeedbackService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameHelpActivityTest {

	@Test
	public void helpPageLoadsThenHidesItsProgressAndReturns() {
		GameHelpActivity activity = Robolectric.buildActivity(GameHelpActivity.class).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.webview);
		assertEquals("file:///android_asset/game_help.html", shadowOf(webView).getLastLoadedUrl());

		// The client's callbacks are called by hand, since no page really loads in the test, to
		// check that progressLayout follows them.
		shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///android_asset/game_help.html", null);
		assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/game_help.html");
		assertEquals(View.GONE, activity.progressLayout.getVisibility());

		activity.findViewById(R.id.btn_return).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helpDialogSwitchesPagesThenGivesWayToTheDeviceTip() {
		ActivityController<GameMainPageActivity> first = Robolectric.buildActivity(GameMainPageActivity.class).setup();
		Dialog help = ShadowDialog.getLatestDialog();
		WebView webView = (WebView) help.findViewById(R.id.webview);
		assertEquals("file:///android_asset/game_help.html", shadowOf(webView).getLastLoadedUrl());

		help.findViewById(R.id.btn_help_2).performClick();
		assertEquals("file:///android_asset/game_about_us.html", shadowOf(webView).getLastLoadedUrl());
		// The selected tab gets the plain drawable and the other one the _down drawable.
		assertEquals(R.drawable.game_newhelp_question,
				shadowOf(help.findViewById(R.id.btn_help_2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.game_newhelp_regulation_down,
				shadowOf(help.findViewById(R.id.btn_help_1).getBackground()).getCreatedFromResId());
		// Reset first so the assertion proves this click set the flag.
		UMFeedbackService.opened = false;
		help.findViewById(R.id.btn_help_3).performClick();
		assertTrue(UMFeedbackService.opened);

		help.findViewById(R.id.close_btn).performClick();
		assertFalse(help.isShowing());
		// Closing records that the help was read, which decides what the next open shows.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(first.get()).getBoolean("help_read_status", false));
		help.findViewById(R.id.btn_return).performClick();
		assertTrue(first.get().isFinishing());
		first.destroy();

		// With help already read, a second open shows the tip dialog, which closes itself within
		// six seconds of looper time.
		ActivityController<GameMainPageActivity> again = Robolectric.buildActivity(GameMainPageActivity.class).setup();
		Dialog tip = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) tip.findViewById(R.id.tip_text)).getText().toString().startsWith("检测到您的手机主频为"));
		assertTrue(tip.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
		assertFalse(tip.isShowing());
		again.destroy();
	}
}
