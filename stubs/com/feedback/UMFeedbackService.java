/*
 * Stand-in for the vendor's feedback screen, which can't be had here. It opens nothing: it prints
 * one line and keeps that it was opened.
 */
package com.feedback;

import android.content.Context;

public final class UMFeedbackService {

	public static boolean opened;

	private UMFeedbackService() {
	}

	public static void openUmengFeedbackSDK(Context context) {
		opened = true;
		System.out.println("UMFeedbackService stand-in: feedback screen asked for");
	}
}
