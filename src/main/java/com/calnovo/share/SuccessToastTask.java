/*
 * Shows a short success toast on the PayResultListener's activity, posted through runOnUiThread.
 */
package com.calnovo.share;

import android.widget.Toast;

final class SuccessToastTask implements Runnable {
	final PayResultListener owner;

	SuccessToastTask(PayResultListener listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.activity, "恭喜，操作成功！", Toast.LENGTH_SHORT).show();
	}
}
