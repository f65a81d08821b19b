/*
 * Handles a pick in the file-share list built by ShareHelper.showFileShareDialog. It closes the
 * dialog, checks that the path names an existing regular file, and reads its bytes. The list
 * index, which follows ShareHelper's item order, then picks Tencent Weibo, Sina Weibo or Renren
 * through UMSnsService with those bytes, or hands this listener to a mail thread or an other-ways
 * thread.
 */
package com.calnovo.share;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.umeng.api.sns.UMSnsService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

final class ShareFileItemClickListener implements AdapterView.OnItemClickListener {
	final GameDialog dialog;
	final String filePath;
	final Activity activity;
	final String title;
	final String description;

	ShareFileItemClickListener(GameDialog dialog, String filePath, Activity activity, String title, String description) {
		this.dialog = dialog;
		this.filePath = filePath;
		this.activity = activity;
		this.title = title;
		this.description = description;
	}

	public final void onItemClick(AdapterView baseAdapter, View view, int index, long id) {
		Activity host = this.activity;
		this.dialog.dismiss();

		BufferedInputStream bis = null;
		try {
			// 分享文件
			File file = new File(filePath);

			// A missing path or a directory stops here with a failure toast, before any stream is
			// opened.
			if (!file.exists() || file.isDirectory()) {
				Toast.makeText(host, "发送失败,请重试！", Toast.LENGTH_SHORT).show();
				return;
			}

			try {
				bis = new BufferedInputStream(new FileInputStream(filePath));
			} catch (IOException e1) {
				e1.printStackTrace();
				Toast.makeText(host, "发送失败,请重试！", Toast.LENGTH_SHORT).show();
				return;
			}

			byte[] buffer = new byte[bis.available()];

			bis.read(buffer);

			switch (index) {
			case 0:
				UMSnsService
						.shareToTenc(host, buffer, title + ",详情点击[" + this.description + "]", null);
				break;
			case 1:
				UMSnsService
						.shareToSina(host, buffer, title + ",详情点击[" + this.description + "]", null);
				break;
			case 2:
				UMSnsService
						.shareToRenr(host, buffer, title + ",详情点击[" + this.description + "]", null);
				break;
			case 3:
				// Cases 3 and 4 ignore the buffer; the threads read filePath, title and
				// description back from this listener.
				new ShareFileMailThread(this).start();
				break;
			case 4:
				new ShareFileOtherThread(this).start();
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
