/*
 * Exercises the app's smaller helpers one at a time: the example activity's manifest entry, MD5
 * hashing, GameDownloadUtil, the exit dialog, and the DianJin spend and balance listeners.
 * Download tests serve bytes from RangeServer on port 18933. Handler messages are gathered into a
 * list, which await drains one at a time while idling the main looper. Spend tests read their
 * results from toasts and the default SharedPreferences, and balance tests read them from the
 * messages a listener sends.
 */
package com.calnovo.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnovo.RangeServer;
import com.calnovo.RangeServer.Reply;
import com.calnovo.game.R;
import com.calnovo.share.PayResultListener;
import com.calnovo.share.PointsListener;
import com.sun.net.httpserver.HttpServer;
import com.wangjie.nrlxj17le.ExampleMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.IntFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

	@Test
	public void exampleActivityOpensItsLayoutFromAnExplicitIntent() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExampleMainActivity.class);
		// resolveActivity returns non-null only if the manifest declares ExampleMainActivity for
		// this package.
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
		Activity activity = Robolectric.buildActivity(ExampleMainActivity.class, intent).setup().get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof FrameLayout);
	}

	@Test
	public void md5GivesHexDigitsAndComparesTrimmedTexts() {
		// getMd5Value returns the 32-digit lowercase hex MD5 digest of its input, matching the
		// standard values for these two inputs.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", GameMD5EncodeUtil.getMd5Value("abc"));
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", GameMD5EncodeUtil.getMd5Value(""));
		// equal trims both sides before comparing, so surrounding spaces do not matter.
		assertTrue(GameMD5EncodeUtil.equal(" abc", "abc "));
		assertFalse(GameMD5EncodeUtil.equal("abc", "abd"));
	}

	@Test
	public void downloadUtilNamesItsFileFourWaysAndReportsTheRangedDownload() throws Exception {
		byte[] swf = new byte[50 * 1024];
		// A fixed seed makes the 50 KiB payload the same on every run.
		new Random(3).nextBytes(swf);
		HttpServer server = RangeServer.start(18933, "/files/game.swf", swf);
		String url = "http://127.0.0.1:18933/files/game.swf";
		String md5 = GameMD5EncodeUtil.getMd5Value(url);
		// The names are indexed by type: type 0 keeps the URL's file name, 1 drops its extension,
		// 2 uses the URL's MD5 plus the extension, and 3 uses the bare MD5.
		String[] names = { "game.swf", "game", md5 + ".swf", md5 };
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		List<Message> messages = new ArrayList<>();
		// Message.obtain copies each message, because the looper recycles the original after
		// dispatch and its fields would otherwise be cleared.
		Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(Message.obtain(msg)));
		try {
			for (int type = 0; type < 4; type++) {
				new GameDownloadUtil(url, dir.getPath() + "/", type, handler).downloadFile();
				Message done = await(messages);
				assertEquals(1, done.what);
				// Success is what 1, with obj holding the URL and the chosen file name, and the
				// saved file matches the served bytes.
				assertArrayEquals(new String[] { url, names[type] }, (String[]) done.obj);
				assertArrayEquals(swf, Files.readAllBytes(new File(dir, names[type]).toPath()));
			}
			// A path the server does not serve ends in what 2, the failure message.
			new GameDownloadUtil(url + ".missing", dir.getPath() + "/", "x", handler).downloadFile();
			assertEquals(2, await(messages).what);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void downloadUtilReportsEachFailedDownloadOnce() throws Exception {
		byte[] swf = new byte[50 * 1024];
		String url = "http://127.0.0.1:18933/files/game.swf";
		String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath() + "/";
		List<Message> messages = new ArrayList<>();
		Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(Message.obtain(msg)));
		// No server listens on 18933 yet, so the connection fails and one failure is reported.
		new GameDownloadUtil(url, dir, "x", handler).downloadFile();
		assertEquals(2, await(messages).what);

		// Ranges ignored, no length, the last part failing, the first part failing before the last ends.
		for (IntFunction<Reply> replies : Arrays.<IntFunction<Reply>>asList(from -> Reply.WHOLE,
				from -> from < 0 ? Reply.NO_LENGTH : Reply.PART,
				from -> from > swf.length / 2 ? Reply.LATE_FAIL : Reply.PART,
				from -> from == 0 ? Reply.FAIL : from > swf.length / 2 ? Reply.LATE_PART : Reply.PART)) {
			// Each pass starts a fresh server with one reply script; swf.length / 2 is 25,600, so
			// the scripts can treat ranges starting in the first half differently from those in
			// the second half.
			HttpServer server = RangeServer.start(18933, "/files/game.swf", swf, replies);
			try {
				new GameDownloadUtil(url, dir, "x", handler).downloadFile();
				assertEquals(2, await(messages).what);
				// After the failure, 700 ms and a looper idle give any other part time to report;
				// none may, so each download fails only once, and its file x must be gone.
				Thread.sleep(700);
				shadowOf(Looper.getMainLooper()).idle();
				assertTrue(messages.isEmpty());
				assertFalse(new File(dir, "x").exists());
			} finally {
				server.stop(0);
			}
		}
	}

	private static Message await(List<Message> messages) throws InterruptedException {
		// Waits up to 200 times 20 ms, about four seconds, idling the main looper each round so
		// handler callbacks run; if the list is still empty, remove(0) throws and the test fails.
		for (int i = 0; i < 200 && messages.isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return messages.remove(0);
	}

	@Test
	public void myDialogExitHasTheExitDialogsThreeButtons() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GameMyDialog.exitDialog(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Cancel closes the dialog without finishing the activity.
		dialog.findViewById(R.id.cancle_btn).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		GameMyDialog.exitDialog(activity);
		ShadowDialog.getLatestDialog().findViewById(R.id.hide_btn).performClick();
		// The hide button moves the task to the back instead of finishing.
		assertTrue(shadowOf(activity).isTaskMovedToBack());

		GameMyDialog.exitDialog(activity);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void spendListenersSaveKeysOnSuccessAndToastEachFailure() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String[] keys = { "remove_ad", "open_all" };

		new PayResultListener(activity, keys).onResponse(-1, null);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("对不起，操作失败，请重试！", ShadowToast.getTextOfLatestToast());
		new PayResultListener(activity, new String[] { "consume_all_jifen" }).onResponse(-1, null);
		// For the consume_all_jifen key, the same failure shows no toast, so the count stays at 1.
		assertEquals(1, ShadowToast.shownToastCount());
		new PayResultListener(activity, keys).onResponse(6001, null);
		assertEquals("支付请求失败", ShadowToast.getTextOfLatestToast());
		new GameDianJinSpendMoneyUtil(activity, keys).onResponse(6002, null);
		assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
		// Unknown codes are shown with their number.
		new PayResultListener(activity, keys).onResponse(42, null);
		assertEquals("未知错误，错误码为:42", ShadowToast.getTextOfLatestToast());

		new PayResultListener(activity, keys).onResponse(0, null);
		// Status 0 stores the key as true in the default preferences and shows the success toast.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("open_all", false));
		assertEquals("恭喜，操作成功！", ShadowToast.getTextOfLatestToast());
		// GameDianJinSpendMoneyUtil saves its key the same way on status 0.
		new GameDianJinSpendMoneyUtil(activity, new String[] { "openfile_save_success" }).onResponse(0, 0);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("openfile_save_success", false));
	}

	@Test
	public void balanceListenersReportPointsAboveTheFirstBalance() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<Message> messages = new ArrayList<>();
		Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(Message.obtain(msg)));

		// The first balance seen, 50, becomes the baseline and is reported as what 1 with 0 extra
		// points.
		new PointsListener(activity, handler).onResponse(0, 50f);
		new PointsListener(activity, handler).onResponse(0, 80.9f);
		new GameDianJinGetMoneyUtil(activity, handler).onResponse(0, 40f);
		new GameDianJinGetMoneyUtil(activity, handler).onResponse(-1, 0f);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(4, messages.size());
		assertEquals(1, messages.get(0).what);
		assertEquals(0, messages.get(0).arg2);
		// 80.9 − 50 = 30.9, reported as the whole number 30; the baseline outlives the listener
		// that set it.
		assertEquals(30, messages.get(1).arg2);
		// 40 lies below the baseline of 50 and is reported as 0.
		assertEquals(0, messages.get(2).arg2);
		// A nonzero status sends what 0.
		assertEquals(0, messages.get(3).what);
	}
}
