/*
 * Drives GameGetAppService end to end: each test starts the download with the very intent the
 * welcome screen's direct-download button sends, against a local RangeServer, and records every
 * processValue the service broadcasts. runUntilDone pumps the main looper until a 100 or -1
 * arrives, and the asserts then check the saved file, the install intent, the failure text, and
 * the cases that start no download.
 */
package com.calnovo.dtytx.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.calnovo.RangeServer;
import com.calnovo.RangeServer.Reply;
import com.calnovo.game.GameWelcomeActivity;
import com.calnovo.game.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.IntFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameGetAppServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<Integer> progress = new ArrayList<>();
	/**
	 * 300 KiB filled in setUp from the fixed seed 7, so each run serves the same bytes.
	 */
	private final byte[] apk = new byte[300 * 1024];
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		// Storage must read as mounted or the service starts no download, as the last test shows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new Random(7).nextBytes(apk);
		// Port and path match the url the welcome screen builds, so its intent works unchanged.
		server = RangeServer.start(18932, "/apks/Adobe_Flash_Player_11.apk", apk);
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				progress.add(intent.getIntExtra("processValue", 0));
			}
		}, new IntentFilter("com.user.download.broadcastreceiver"));
	}

	@After
	public void tearDown() {
		server.stop(0);
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	/** The service intent that the welcome screen's "直接下载" starts. */
	private Intent welcomeDownloadIntent() {
		// Without the player installed, start opens the download dialog, whose ok button starts
		// the service; the started intent is returned so each test runs the service itself.
		GameWelcomeActivity activity = Robolectric.buildActivity(GameWelcomeActivity.class).setup().get();
		activity.findViewById(R.id.btn_start).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		return shadowOf(activity).getNextStartedService();
	}

	private void runUntilDone() throws InterruptedException {
		// Up to 400 rounds of 50 ms, about 20 s, idling the main looper each round so posted work
		// and broadcasts are delivered; it stops early once 100 or -1 is seen.
		for (int i = 0; i < 400 && !progress.contains(100) && !progress.contains(-1); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// One more second and a last idle let work after the final progress, such as starting the
		// install, finish before the asserts.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void downloadsInRangedPartsThenOffersTheInstall() throws Exception {
		Robolectric.buildService(GameGetAppService.class, welcomeDownloadIntent()).create().startCommand(0, 1);
		runUntilDone();

		File file = new File(Environment.getExternalStorageDirectory(), "download/Adobe_Flash_Player_11.apk");
		// A byte-for-byte match means the parts were joined in order with no gap or overlap.
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
		// No value may leave 0..100, so a successful run never broadcasts -1.
		for (int value : progress) {
			assertTrue(progress.toString(), value >= 0 && value <= 100);
		}
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(file), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	/** Starts the welcome screen's download with the server answering so, or with none, and waits for its end. */
	private void download(IntFunction<Reply> replies) throws Exception {
		// The setUp server is stopped first; with null replies none is restarted, so the download
		// meets a refused connection.
		server.stop(0);
		if (replies != null) {
			server = RangeServer.start(18932, "/apks/Adobe_Flash_Player_11.apk", apk, replies);
		}
		progress.clear();
		Robolectric.buildService(GameGetAppService.class, welcomeDownloadIntent()).create().startCommand(0, 1);
		runUntilDone();
	}

	private void assertFailed() {
		assertEquals(progress.toString(), Integer.valueOf(-1), progress.get(progress.size() - 1));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void eachFailedDownloadEndsInTheFailureText() throws Exception {
		// Only the url changes, so the server answers 404 for this path.
		Intent intent = welcomeDownloadIntent().putExtra("url", "http://127.0.0.1:18932/apks/missing.apk");
		Robolectric.buildService(GameGetAppService.class, intent).create().startCommand(0, 1);
		runUntilDone();

		assertFailed();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(manager).getNotification(GameGetAppService.startCount);
		// The notification's remote view is inflated to read the text the failure left in it.
		TextView text = (TextView) shown.contentView.apply(app, null).findViewById(R.id.jindu);
		assertEquals("下载失败，请重试", text.getText().toString());

		// A server that ignores ranges, one whose last part fails, one that gives no length, and none.
		download(from -> Reply.WHOLE);
		assertFailed();
		// Only requests starting past the file's middle fail, after a delay, so the download
		// breaks partway and must still end in -1.
		download(from -> from > apk.length / 2 ? Reply.LATE_FAIL : Reply.PART);
		assertFailed();
		download(from -> from < 0 ? Reply.NO_LENGTH : Reply.PART);
		assertFailed();
		download(null);
		assertFailed();
	}

	@Test
	public void aNameOutsideTheDownloadFolderOrNoStorageStartsNoDownload() throws Exception {
		// A name that climbs out of the download folder must be rejected before any task is made
		// or file written.
		Intent intent = welcomeDownloadIntent().putExtra("download_name", "../x.apk");
		GameGetAppService service = Robolectric.buildService(GameGetAppService.class, intent).create().startCommand(0, 1).get();
		assertTrue(service.tasks.isEmpty());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "x.apk").exists());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		service = Robolectric.buildService(GameGetAppService.class, welcomeDownloadIntent()).create().startCommand(0, 1).get();
		assertTrue(service.tasks.isEmpty());
		assertEquals("SD卡不存在，请插入SD卡！", ShadowToast.getTextOfLatestToast());
	}
}
