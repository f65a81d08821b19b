/*
 * Builds, on its own thread, a send intent carrying the listener's file as an image stream with
 * the listener's title and description as text, and opens it in a chooser from the listener's
 * activity.
 */
package com.calnovo.share;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class ShareFileOtherThread extends Thread {
	final ShareFileItemClickListener listener;

	ShareFileOtherThread(ShareFileItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Sends the file itself through the system chooser, with the title and description as text.
	 */
	public final void run() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(listener.filePath)));
		intent.putExtra(Intent.EXTRA_SUBJECT, this.listener.title);
		intent.putExtra(Intent.EXTRA_TEXT, listener.title + ",详情点击[" + listener.description + "]");
		intent.setType("image/*");

		this.listener.activity.startActivity(Intent.createChooser(intent, this.listener.title));
	}
}
