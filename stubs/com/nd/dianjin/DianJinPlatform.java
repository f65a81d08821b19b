/*
 * Stand-in for the DianJin points and offer-wall platform (billing and ads SDK, not to be had
 * here). It holds a balance that starts at 0, so the app sees an unpaid user; only a test's own
 * call to setBalance gives points. The offer wall opens nothing.
 */
package com.nd.dianjin;

import android.content.Context;

import com.nd.dianjin.webservice.WebServiceListener;

public final class DianJinPlatform {

	public enum Oriention {
		SENSOR
	}

	private static float balance = 0;

	private DianJinPlatform() {
	}

	/** For tests only: the points that the platform reports from now on. */
	public static void setBalance(float points) {
		balance = points;
	}

	public static void initialize(Context context, int appId, String appKey) {
	}

	public static void getBalance(Context context, WebServiceListener listener) {
		listener.onResponse(0, Float.valueOf(balance));
	}

	/** Answers 0 and lowers the balance when it covers the amount, else 6002 (too few points). */
	public static void consume(Context context, float amount, WebServiceListener listener) {
		if (balance >= amount) {
			balance -= amount;
			listener.onResponse(0, Integer.valueOf((int) balance));
		} else {
			listener.onResponse(6002, Integer.valueOf((int) balance));
		}
	}

	public static void showOfferWall(Context context, Oriention oriention) {
		System.out.println("DianJinPlatform stand-in: offer wall asked for (" + oriention + ")");
	}
}
