package com.calnovo.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class PublishStatusUtil {

	/**
	 * The app's online parameter of that name, from the analytics service's online configuration.
	 */
	public static String getPublishStatus(Context context, String key) {
		return MobclickAgent.getConfigParams(context, key);
	}
}
