/*
 * Entry points for the game's share and screenshot features. A static block builds one shared list
 * of five maps, each holding a name and an icon, which both share dialogs bind through a
 * SimpleAdapter. The row position a user taps is the index the item listeners switch on. The text
 * dialog attaches ShareTextItemClickListener with a link, and the file dialog attaches
 * ShareFileItemClickListener with a file path. captureScreen saves the current window as a PNG and
 * returns its path, or null.
 */
package com.calnovo.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.calnovo.game.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShareHelper {
	
	private static String[] shareNames = null;
	/**
	 * Icons in the same order as shareNames; the static block reads both arrays by the same index,
	 * so they must keep equal length and matching order.
	 */
	private static int[] shareIcons = {
		R.drawable.umeng_share_logo_tenc,//腾讯微博
		R.drawable.umeng_share_logo_sina,//新浪微博
		R.drawable.umeng_share_logo_renren,//人人网
		R.drawable.weibo_icon_email,//邮件
		R.drawable.weibo_icon_more};//其他更多
	
	/**
	 * Built once and reused by every dialog's adapter; each map holds the keys share_title and
	 * share_icon.
	 */
	private static List shareItems = null;

	static {
		shareNames = new String[] { "腾讯微博", "新浪微博", "人人网", "邮件", "其他更多方式" };
		shareItems = new ArrayList();
		for (int i = 0, j = shareNames.length; i < j; i++) {
			Map item = new HashMap();
			item.put("share_title", shareNames[i]);
			item.put("share_icon", shareIcons[i]);
			shareItems.add(item);
		}

	}

	/**
	 * Shows the share list for text; url becomes the link the listener appends, and a null or
	 * blank url makes the first three entries share empty text.
	 */
	public static void showShareDialog(final Activity host, String title, String description, String url) {
		GameDialog dialog = new GameDialog(host, R.style.dialog);
		dialog.setCanceledOnTouchOutside(true);
		View localView = LayoutInflater.from(host).inflate(R.layout.game_select_share_way, null);
		dialog.addContentView(localView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		ListView listView = (ListView) localView.findViewById(R.id.share_list);
		listView.setOnItemClickListener(new ShareTextItemClickListener(dialog, url, host, title, description));
		
		// The key array and the view-id array pair up by position: share_icon fills
		// R.id.share_icon and share_title fills R.id.share_title.
		SimpleAdapter simpleAdapter = new SimpleAdapter(host, shareItems, R.layout.game_select_share_way_item,
				new String[] { "share_icon", "share_title" }, new int[]{R.id.share_icon, R.id.share_title});
		listView.setAdapter(simpleAdapter);
		dialog.show();
	}

	/**
	 * 使用文件进行分享
	 * @param host
	 * @param title
	 * @param filePath
	 * @param description
	 */
	public static void showFileShareDialog(final Activity host, String title, final String filePath, String description) {
		// Same dialog and list as showShareDialog; only the listener differs, carrying a file path
		// instead of a link.
		GameDialog dialog = new GameDialog(host, R.style.dialog);
		dialog.setCanceledOnTouchOutside(true);
		View localView = LayoutInflater.from(host).inflate(R.layout.game_select_share_way, null);
		dialog.addContentView(localView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		ListView listView = (ListView) localView.findViewById(R.id.share_list);
		listView.setOnItemClickListener(new ShareFileItemClickListener(dialog,filePath,host, title, description));
		
		SimpleAdapter simpleAdapter = new SimpleAdapter(host, shareItems, R.layout.game_select_share_way_item,
				new String[] { "share_icon", "share_title" }, new int[]{R.id.share_icon, R.id.share_title});
		listView.setAdapter(simpleAdapter);
		dialog.show();
	}
	
	/**
	 * Returns null when storage is not mounted or any step throws; otherwise returns the path
	 * ImageStorage.saveImageBytes gives back.
	 */
	public static String captureScreen(Activity activity) {
		String localImagePath = null;
		try {
			if (ImageStorage.isMounted()) {
				View decorView = activity.getWindow().getDecorView();
				Display localDisplay = activity.getWindowManager().getDefaultDisplay();

				// Forcing a layout to the display size makes the drawing cache cover the full
				// screen dimensions.
				decorView.layout(0, 0, localDisplay.getWidth(), localDisplay.getHeight());
				decorView.setDrawingCacheEnabled(true);

				Rect rect = new Rect();
				activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
				// The visible frame's top is taken as the status bar height and cropped off: a
				// 1080x1920 cache with top 72 yields a 1080x1848 bitmap starting at row 72.
				int statusBarHeight = rect.top;

				Bitmap cacheBitmap = decorView.getDrawingCache();
				Bitmap bitmap = Bitmap.createBitmap(cacheBitmap, 0, statusBarHeight, cacheBitmap.getWidth(),
						cacheBitmap.getHeight() - statusBarHeight);

				if (bitmap != null) {
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					// PNG is lossless, so the quality value 100 does not change the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
					localImagePath = new ImageStorage().saveImageBytes("jietu", bos.toByteArray());

					if (!bitmap.isRecycled()) {
						// The drawing cache is released together with the cropped bitmap once the
						// bytes have been saved.
						decorView.destroyDrawingCache();
						bitmap.recycle();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return localImagePath;
	}

	

}
