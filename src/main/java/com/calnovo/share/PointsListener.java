/*
 * Turns a reported points balance into the points gained since a stored baseline and passes that
 * to a Handler. The first response, while consume_all_jifen is unset, stores the balance as
 * exist_jifen and sets the flag, so it reports 0. Later responses report the balance minus the
 * baseline, floored at 0. Status 0 sends what=1 with the value in arg2, -1 sends what=0, and other
 * statuses send nothing.
 */
package com.calnovo.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.nd.dianjin.webservice.WebServiceListener;

/**
 * 积分回调类，计算扣除本地已记录积分后的积分值，并通过Handler通知调用方
 */
public final class PointsListener extends WebServiceListener {

	private Context context;
	private Handler handler;
	private SharedPreferences prefs;

	public PointsListener(Context context) {
		this.context = context;
	}

	public PointsListener(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void onResponse(int status, Object data) {

		Float jifen = (Float) data;

		float exist_jifen = 0;
		// 获取存储在本地的剩余积分
		try {
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
			exist_jifen = prefs.getFloat("exist_jifen", 0);
			// 用于判断是否是第一次更新积分余额，若是则需把经拥有的积分值赋给exist_jifen
			// 防止出现exist_jifen=0，导致所有已有的积分被当成已消费了
			boolean flag = prefs.getBoolean("consume_all_jifen", false);
			if (!flag) {
				exist_jifen = jifen.floatValue();
				prefs.edit().putFloat("exist_jifen", exist_jifen).commit();
				prefs.edit().putBoolean("consume_all_jifen", true).commit();
			}

			// E.g. baseline 120 and balance 150.5 give 30.5, sent as arg2 30 after intValue; a
			// balance of 100 gives 0.
			if (jifen - exist_jifen < 0) {
				jifen = 0f;
			} else {
				jifen = jifen - exist_jifen;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		switch (status) {
		// 请求失败
		case -1:
			try {
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.what = 0;
					handler.sendMessage(msg);
				}
				// Returns right after sending, so the break below is reached only when sending
				// throws.
				return;
			} catch (Exception e) {
				e.printStackTrace();

			}
			break;
		// 请求成功
		case 0:
			try {
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.what = 1;
					msg.arg1 = 0;
					msg.arg2 = jifen.intValue();
					handler.sendMessage(msg);
				}
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
