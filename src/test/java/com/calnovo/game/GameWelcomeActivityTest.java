/*
 * Checks the welcome screen's routing with and without the player package. The launcher resolves
 * to it, with its crash handler and button labels; without the player, start and try open the
 * download dialog, whose buttons start the download service, open the market or hide the app. With
 * the player installed, try and start open the game with and without the trial extra, and help
 * opens the help page.
 */
package com.calnovo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnovo.dtytx.service.GameGetAppService;
import com.calnovo.share.CrashReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameWelcomeActivityTest {

	@After
	public void resetHandler() {
		// Each welcome activity installs its crash handler process-wide, so it is cleared after
		// every test.
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	@Test
	public void launcherIntentOpensWelcomeScreenWithItsButtons() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Resolved from the manifest as a real launch is, so a wrong launcher entry fails here.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
		// setup runs onCreate, which installs the crash handler checked below.
		Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();

		assertTrue(activity instanceof GameWelcomeActivity);
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
		assertEquals("开始游戏", ((Button) activity.findViewById(R.id.btn_start)).getText().toString());
		assertEquals("试玩游戏", ((Button) activity.findViewById(R.id.btn_try)).getText().toString());
		assertEquals("游戏帮助", ((Button) activity.findViewById(R.id.btn_help)).getText().toString());
	}

	@Test
	public void withoutFlashPlayerTheDialogDownloadsDirectlyAndShowsProgress() {
		GameWelcomeActivity activity = Robolectric.buildActivity(GameWelcomeActivity.class).setup().get();
		activity.findViewById(R.id.btn_start).performClick();
		assertTrue(activity.dialog.isShowing());
		// Without the player, start opens no activity, only the dialog.
		assertNull(shadowOf(activity).getNextStartedActivity());

		Button direct = (Button) activity.dialog.findViewById(R.id.ok_btn);
		Button market = (Button) activity.dialog.findViewById(R.id.cancle_btn);
		TextView content = (TextView) activity.dialog.findViewById(R.id.msg_content);
		// After a direct download starts, the ok button hides, the message reads 0%, and the
		// market button turns into 转到后台.
		direct.performClick();

		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(GameGetAppService.class.getName(), service.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18932/apks/Adobe_Flash_Player_11.apk", service.getStringExtra("url"));
		assertEquals("Adobe Flash Player", service.getStringExtra("showname"));
		assertEquals("Adobe_Flash_Player_11.apk", service.getStringExtra("download_name"));
		assertEquals(View.GONE, direct.getVisibility());
		assertEquals("已下载0%", content.getText().toString());
		assertEquals("转到后台", market.getText().toString());

		// Broadcasts on the download action reach the dialog's receiver once the main looper is
		// idled, turning 40 into 已下载40% and -1 into the failure text.
		activity.sendBroadcast(new Intent("com.user.download.broadcastreceiver").putExtra("processValue", 40));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已下载40%", content.getText().toString());
		activity.sendBroadcast(new Intent("com.user.download.broadcastreceiver").putExtra("processValue", -1));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("下载失败，请重试", content.getText().toString());

		// "转到后台" only closes the dialog.
		market.performClick();
		assertFalse(activity.dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void marketDownloadOpensTheMarketAndHideMovesTheTaskBack() {
		GameWelcomeActivity activity = Robolectric.buildActivity(GameWelcomeActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		// Without the player, try opens the same dialog as start.
		activity.findViewById(R.id.btn_try).performClick();
		activity.dialog.findViewById(R.id.cancle_btn).performClick();
		Intent market = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.adobe.flashplayer", market.getDataString());
		assertFalse(activity.dialog.isShowing());

		activity.findViewById(R.id.btn_start).performClick();
		activity.dialog.findViewById(R.id.hide_btn).performClick();
		assertFalse(activity.dialog.isShowing());
		assertTrue(shadow.isTaskMovedToBack());

		// With no market app to open, a toast says so.
		shadowOf(activity.getApplication()).checkActivities(true);
		// checkActivities(true) makes starting an intent that nothing resolves throw, so the
		// market button falls back to its toast.
		activity.findViewById(R.id.btn_try).performClick();
		activity.dialog.findViewById(R.id.cancle_btn).performClick();
		assertEquals("未找到应用市场，请直接下载", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withFlashPlayerTryStartsTheTimedGameAndHelpOpensHelp() {
		PackageInfo flash = new PackageInfo();
		flash.packageName = "com.adobe.flashplayer";
		// Registering the package makes the installed check succeed, so the buttons skip the
		// dialog.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(flash);
		GameWelcomeActivity activity = Robolectric.buildActivity(GameWelcomeActivity.class).setup().get();

		activity.findViewById(R.id.btn_try).performClick();
		Intent game = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameMainPageActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(game.getBooleanExtra(GameMainPageActivity.EXTRA_TRY, false));
		// The dialog field stays null, proving no dialog was built.
		assertNull(activity.dialog);

		activity.findViewById(R.id.btn_start).performClick();
		// The default true makes this fail if the extra is missing, so start must send false
		// explicitly.
		assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra(GameMainPageActivity.EXTRA_TRY, true));

		activity.findViewById(R.id.btn_help).performClick();
		assertEquals(GameHelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
