/*
 * Handles a WebServiceListener reply that carries a total. onResponse turns the total into an
 * amount relative to a baseline kept in the default SharedPreferences, then, if a Handler was
 * given, posts the outcome to it. The first reply ever received becomes the baseline, so totals
 * are counted from that point on. The one-argument constructor leaves handler null, so with it
 * only the preferences are updated.
 */
package com.calnovo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.nd.dianjin.webservice.WebServiceListener;

/**
 * Description: 点金积分查询类
 */
public class GameDianJinGetMoneyUtil extends WebServiceListener<Float> {

    public static final int DIANJOY_ONLINE_TRUE = 1;
    public static final int DIANJOY_ONLINE_FALSE = 0;
    public static final int DIANJOY_TYPE_GET_TOTAL_MONEY = 0;
    public static final int DIANJOY_TYPE_SPEND_MONEY = 1;
    public static final int DIANJOY_TYPE_GET_AD_ACOUNT = 2;
    public static final int DIANJOY_TYPE_ONLINE = 3;
    public static final int DIANJOY_STATUS_SUCCESS = 1;
    public static final int DIANJOY_STATUS_FAILED = 0;
    public static final int USER_INIT_JIFEN = 50;
    private Context context;
    private Handler handler;
    private SharedPreferences spf;

    public GameDianJinGetMoneyUtil(Context context) {
        this.context = context;
    }

    public GameDianJinGetMoneyUtil(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onResponse(int i, Float totalJifen) {
        try {
            spf = PreferenceManager.getDefaultSharedPreferences(context);
            // The baseline step runs before the status is checked, so any reply that carries a
            // total can set the baseline, whatever its status.
            float previousJifen = spf.getFloat("exist_jifen", 0);
            // the first response is stored as the baseline; later totals are reported relative to it
            if (!spf.getBoolean(GameConstantUtil.XML_NODE_CONSUME_ALL_JIFEN, false)) {
                previousJifen = totalJifen;
                spf.edit().putFloat("exist_jifen", previousJifen).commit();
                spf.edit().putBoolean(GameConstantUtil.XML_NODE_CONSUME_ALL_JIFEN, true).commit();
            }
            // Clamps at zero: with a baseline of 120, a total of 150 gives 30 and a total of 100
            // gives 0; because the first reply becomes the baseline, it reports 0.
            totalJifen = totalJifen - previousJifen < 0 ? 0 : totalJifen - previousJifen;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only statuses -1 and 0 post a message; any other status leaves the handler without a
        // reply.
        switch (i) {
            case -1:
                try {
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.what = DIANJOY_STATUS_FAILED;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0:
                try {
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.what = DIANJOY_STATUS_SUCCESS;
                        message.arg1 = DIANJOY_TYPE_GET_TOTAL_MONEY;
                        // arg2 carries the relative amount with its fraction dropped by intValue,
                        // so 30.7 becomes 30.
                        message.arg2 = totalJifen.intValue();
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
