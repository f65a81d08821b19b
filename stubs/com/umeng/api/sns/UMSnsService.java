/*
 * Stand-in for the vendor's social share services (Tencent Weibo, Sina Weibo, Renren), which can't
 * be had here. It sends nothing: it keeps the last share where a test can read it and prints one
 * line.
 */
package com.umeng.api.sns;

import android.app.Activity;

public final class UMSnsService {

	/** The last share: its network, its text and the length of its image (-1 for none). */
	public static String lastNetwork;
	public static String lastText;
	public static int lastImageLength = -1;

	private UMSnsService() {
	}

	public static void shareToTenc(Activity activity, String text, Object listener) {
		share("tenc", null, text);
	}

	public static void shareToTenc(Activity activity, byte[] image, String text, Object listener) {
		share("tenc", image, text);
	}

	public static void shareToSina(Activity activity, String text, Object listener) {
		share("sina", null, text);
	}

	public static void shareToSina(Activity activity, byte[] image, String text, Object listener) {
		share("sina", image, text);
	}

	public static void shareToRenr(Activity activity, String text, Object listener) {
		share("renr", null, text);
	}

	public static void shareToRenr(Activity activity, byte[] image, String text, Object listener) {
		share("renr", image, text);
	}

	private static void share(String network, byte[] image, String text) {
		lastNetwork = network;
		lastText = text;
		lastImageLength = image == null ? -1 : image.length;
		System.out.println("UMSnsService stand-in: share to " + network + ": " + text);
	}
}
