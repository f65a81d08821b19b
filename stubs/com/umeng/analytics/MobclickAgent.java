/*
 * Stand-in for the analytics service's online parameters, which can't be had here: a parameter is
 * the value stored under its key in the app's SharedPreferences file "umeng_online_config".
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

	private MobclickAgent() {
	}

	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
	}
}
