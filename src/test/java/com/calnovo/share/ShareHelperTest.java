/*
 * Drives the share dialog through its list rows and checks where each row sends the content. The
 * screenshot button and ShareHelper's two dialog methods each show a dialog holding
 * R.id.share_list, and clickRow presses a row of the latest one. Row 0 goes to UMSnsService, whose
 * last share the test reads back. Rows 3 and 4 start a chooser from a separate thread, which
 * awaitChooser polls for.
 */
package com.calnovo.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.calnovo.game.GameMainPageActivity;
import com.calnovo.game.R;
import com.umeng.api.sns.UMSnsService;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

	private ActivityController<GameMainPageActivity> controller;
	private Activity activity;

	@Before
	public void setUp() {
		// Storage is marked mounted before the activity is built, so the screenshot and its mail
		// copy can be written under the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		controller = Robolectric.buildActivity(GameMainPageActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void tearDown() {
		controller.destroy();
	}

	private static void clickRow(int row) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
		// performItemClick fires the list's item listener for that position, as a tap on the row
		// would.
		shadowOf(list).performItemClick(row);
	}

	/** The chooser that a share thread starts, waited for. */
	private Intent awaitChooser() throws InterruptedException {
		Intent started = null;
		// Polls up to 100 times at 20 ms, about two seconds; if nothing has started by then,
		// started stays null and the test fails at getAction.
		for (int i = 0; i < 100 && started == null; i++) {
			Thread.sleep(20);
			started = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_CHOOSER, started.getAction());
		// The chooser wraps the real send intent as its EXTRA_INTENT, which is what the callers
		// inspect.
		return started.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * ImageStorage reads the storage state and root once, when its class loads: only this test
	 * loads it, with storage mounted.
	 */
	@Test
	public void screenshotListSendsTheFileToEachTarget() throws Exception {
		activity.findViewById(R.id.btn_img_share).performClick();
		File screenshot = new File(Environment.getExternalStorageDirectory(), "GameScrren/jietu.png");
		// A nonzero length shows the button wrote the screenshot before the dialog opened.
		assertTrue(screenshot.length() > 0);
		byte[] bytes = Files.readAllBytes(screenshot.toPath());

		clickRow(0);
		assertEquals("tenc", UMSnsService.lastNetwork);
		// The network gets the whole file: lastImageLength equals the byte count read from disk.
		assertEquals(bytes.length, UMSnsService.lastImageLength);

		activity.findViewById(R.id.btn_img_share).performClick();
		clickRow(3);
		Intent mail = awaitChooser();
		assertArrayEquals(new String[] { "recipient@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		// Mail attaches a copy, not the screenshot itself: the copy sits in a GameScrren
		// subdirectory named after the app and holds the same bytes.
		File copy = new File(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "GameScrren/" + activity.getString(R.string.app_name)),
				copy.getParentFile());
		assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));

		activity.findViewById(R.id.btn_img_share).performClick();
		clickRow(4);
		Intent other = awaitChooser();
		assertEquals(Uri.fromFile(screenshot), other.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("image/*", other.getType());
	}

	@Test
	public void textListMailsOrSendsTheTextAndAMissingFileFails() throws Exception {
		ShareHelper.showShareDialog(activity, "标题", "简介", "http://127.0.0.1/a.apk");
		clickRow(3);
		Intent mail = awaitChooser();
		assertEquals("message/rfc822", mail.getType());
		// The mail body is the title, CRLF, the intro, then fixed text and the URL in square
		// brackets.
		assertEquals("标题\r\n简介详情请点击:[http://127.0.0.1/a.apk]", mail.getStringExtra(Intent.EXTRA_TEXT));

		ShareHelper.showShareDialog(activity, "标题", "简介", "http://127.0.0.1/a.apk");
		clickRow(4);
		assertEquals("text/plain", awaitChooser().getType());

		// The path names a file never created in the cache directory, so reading it for row 0
		// fails and the failure toast is shown.
		ShareHelper.showFileShareDialog(activity, "标题", new File(activity.getCacheDir(), "gone.png").getPath(), "简介");
		clickRow(0);
		assertEquals("发送失败,请重试！", ShadowToast.getTextOfLatestToast());
	}
}
