/*
 * Background thread that builds an email send intent for the listener's file and shows a chooser.
 * It first asks ImageStorage to copy the file under a name built from the title and a timestamp,
 * and attaches that copy. If the copy throws, it attaches the original file instead.
 */
package com.calnovo.share;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ShareFileMailThread extends Thread {
	final ShareFileItemClickListener listener;

	ShareFileMailThread(ShareFileItemClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		File targetFile = null;
		try {
			// The yyyyMMddHHmmss pattern gives a fourteen-digit stamp, from the year down to the
			// second.
			String localImagePath = new ImageStorage().copyToGallery(listener.filePath, this.listener.title,
					new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
			targetFile = new File(localImagePath);
		} catch (Exception e) {
			e.printStackTrace();
			targetFile = new File(listener.filePath);
		}

		// create email intent
		Intent mailIntent = new Intent(Intent.ACTION_SEND);
		String[] froms = { "your_email@qq.com" };
		String[] tos = { "recipient@mail.example" };
		mailIntent.putExtra(Intent.EXTRA_EMAIL, tos);
		mailIntent.putExtra(Intent.EXTRA_TEXT, listener.title + ",详情点击[" + listener.description + "]");
		mailIntent.putExtra(Intent.EXTRA_SUBJECT, this.listener.title);
		mailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(targetFile));

		// The MIME type comes from the extension: .gz and .txt get their own types, and anything
		// else is sent as generic binary.
		if (targetFile.getName().endsWith(".gz")) {
			mailIntent.setType("application/x-gzip");
		} else if (targetFile.getName().endsWith(".txt")) {
			mailIntent.setType("text/plain");
		} else {
			mailIntent.setType("application/octet-stream");
		}

		this.listener.activity.startActivity(Intent.createChooser(mailIntent, "发送"));
	}
}
