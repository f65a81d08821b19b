/*
 * Handles the result code of a paid action. On 0 it sets each key to true in the default
 * SharedPreferences and shows a success toast; -1 shows a generic failure toast. Codes 6001 to
 * 6006 show a specific message, and any other code shows a message with its number. The success
 * and failure toasts are skipped when the first key is consume_all_jifen, the flag PointsListener
 * keeps.
 */
package com.calnovo.share;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.nd.dianjin.webservice.WebServiceListener;

/**
 * 支付结果回调类 成功时将传入的各个键记为true，失败时提示错误信息
 */
public final class PayResultListener extends WebServiceListener {

	Activity activity = null;
	private String[] keys;

	/**
	 * Leaves activity and keys null, although onResponse uses both.
	 */
	public PayResultListener() {
	}

	public PayResultListener(Activity activity, String[] keys) {
		this.activity = activity;
		this.keys = keys;
	}

	@Override
	public final void onResponse(int status, Object data) {

		switch (status) {
		case -1:
			if ((this.keys.length > 0)
					&& (!(this.keys[0].equals("consume_all_jifen")))) {
				// Goes through runOnUiThread, unlike the other toasts, which show on whatever
				// thread delivers the response.
				activity.runOnUiThread(new FailToastTask(this));
			}
			break;
		case 6001:
			Toast.makeText(activity, "支付请求失败", Toast.LENGTH_SHORT).show();
			break;
		case 0:
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(activity);
			for (String key : this.keys) {
				// Each key is committed separately and synchronously before the toast.
				prefs.edit().putBoolean(key, true).commit();
			}
			if ((this.keys.length > 0)
					&& (!(this.keys[0].equals("consume_all_jifen")))) {
				activity.runOnUiThread(new SuccessToastTask(this));
			}
			break;
		case 6002:
			Toast.makeText(activity, "余额不足", Toast.LENGTH_SHORT).show();
			break;
		case 6003:
			Toast.makeText(activity, "账号不存在", Toast.LENGTH_SHORT).show();
			break;
		case 6004:
			Toast.makeText(activity, "订单号重复", Toast.LENGTH_SHORT).show();
			break;
		case 6005:
			Toast.makeText(activity, "一次性交易金额超过最大限定金额", Toast.LENGTH_SHORT)
					.show();
			break;
		case 6006:
			Toast.makeText(activity, "不存在该类型的消费动作ID", Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(activity, "未知错误，错误码为:" + status, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
