/*
 * Shows a short failure toast on the PayResultListener's activity, posted through runOnUiThread.
 */
package com.calnovo.share;

import android.widget.Toast;

final class FailToastTask implements Runnable {
	final PayResultListener owner;

	FailToastTask(PayResultListener listener) {
		this.owner = listener;
	}

	@Override
	public void run() {
		Toast.makeText(owner.activity, "对不起，操作失败，请重试！", Toast.LENGTH_SHORT).show();
	}
}
