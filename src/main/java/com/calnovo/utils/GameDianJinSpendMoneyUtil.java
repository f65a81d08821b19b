/*
 * Handles the reply to a DIANJIN spend request. On status 0 it sets every key in xmlNodeArray to
 * true in the default SharedPreferences; on other statuses it shows a Toast describing the
 * failure. When the first key is XML_NODE_CONSUME_ALL_JIFEN, the success and -1 Toasts are
 * suppressed, while the preference writes and the other error Toasts still happen.
 */
package com.calnovo.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.nd.dianjin.webservice.WebServiceListener;

public class GameDianJinSpendMoneyUtil extends WebServiceListener<Integer> {
    private Activity activity = null;
    private String[] xmlNodeArray;

    public GameDianJinSpendMoneyUtil() {

    }

    public GameDianJinSpendMoneyUtil(Activity activity, String[] xmlNodeArray) {
        this.activity = activity;
        this.xmlNodeArray = xmlNodeArray;
    }

    @Override
    public void onResponse(int status, Integer result) {
        switch (status) {
            case 0:
                SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(activity);
                for (String xmlNode : xmlNodeArray) {
                    // Each key is committed through its own editor, so every flag is written
                    // synchronously before the success Toast is posted.
                    spf.edit().putBoolean(xmlNode, true).commit();
                }
                // An empty array makes the loop write nothing and also skips the Toast, because
                // the length check fails first.
                if (xmlNodeArray.length > 0 && !xmlNodeArray[0].equals(GameConstantUtil.XML_NODE_CONSUME_ALL_JIFEN)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Wrapped in runOnUiThread, unlike the 6001 to 6006 and default
                            // branches, which call Toast.makeText directly on whatever thread
                            // delivered the reply.
                            Toast.makeText(activity, "恭喜，操作成功！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case 6001:
                Toast.makeText(activity, "支付请求失败", Toast.LENGTH_SHORT).show();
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
                Toast.makeText(activity, "一次性交易金额超过最大限定金额", Toast.LENGTH_SHORT).show();
                break;
            case 6006:
                Toast.makeText(activity, "不存在该类型的消费动作ID", Toast.LENGTH_SHORT).show();
                break;
            case -1:
                if (xmlNodeArray.length > 0 && !xmlNodeArray[0].equals(GameConstantUtil.XML_NODE_CONSUME_ALL_JIFEN)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "对不起，操作失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            default:
                // Any status not listed above, including codes beyond 6006, shows the raw number
                // in the message.
                Toast.makeText(activity, "未知错误，错误码为:" + status, Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
