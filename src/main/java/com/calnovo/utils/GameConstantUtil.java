/*
 * Collects app-wide constants: a mutable ad-removal flag, three request amounts that are each 48,
 * the string keys other classes use as boolean flags in the default SharedPreferences, and
 * configuration keys for the DIANJIN, GUOHE and DIANJOY services.
 */
package com.calnovo.utils;

public class GameConstantUtil {

    /**
     * Non-final and static, so it is process-wide state that any class can change, and it lasts
     * only as long as the process, unlike the preference flags below.
     */
    public static boolean IS_REMOVE_AD_SUCCESS = false;

    public static final int REMOVER_AD_REQUEST_JIFEN = 48;
    public static final int OPEN_VIP_SAVE_REQUEST_JIFEN = 48;
    public static final int OPEN_FILE_SAVE_REQUEST_JIFEN = 48;

    public static final String XML_NODE_REMOVE_AD = "remove_ad";//移除广告
    public static final String XML_NODE_OPENVIP_SAVE_SUCCESS = "openvip_save_success";//开通会员保存成功
    public static final String XML_NODE_OPENFILE_SAVE_SUCCESS = "openfile_save_success";//开通存储文件保存成功
    public static final String XML_NODE_OPEN_COMPASS_SUCCESS = "open_compass_success";//开通指南针功能
    public static final String XML_NODE_OPEN_IDCARD_SUCCESS = "open_idcard_success";//开通身份证功能
    public static final String XML_NODE_OPEN_WEIGHT_SUCCESS = "open_weight_success";//开通体重功能
    public static final String XML_NODE_HAVE_TRY = "xml_node_have_try";//是否已尝试
    public static final String XML_NODE_OPEN_SYSTEMINFO_SUCCESS = "open_systeminfo_success";//开通系统信息功能
    /**
     * GameDianJinGetMoneyUtil sets this key once it has stored its baseline, and
     * GameDianJinSpendMoneyUtil shows no success or -1 Toast when this is the first key passed to
     * it.
     */
    public static final String XML_NODE_CONSUME_ALL_JIFEN = "consume_all_jifen";//是否已记录初始积分
    public static final String XML_NODE_OPEN_ALL_SUCCESS = "open_all_success";//开通所有功能
    public static final String XML_NODE_OPEN_ALL = "open_all";
    public static final String XML_NODE_HELP_READ_STATUS = "help_read_status";//协助阅读状态
    public static final String XML_NODE_ONLIE_VALUE = "online_value";//存储在线参数
    public static final String XML_NODE_CHECK_EVERY_SUCCESS = "check_every_success";
    public static final String XML_NODE_PLAY_TIMES = "xml_node_play_times";//被播放次数

    public static final int DIANJIN_KEY1 = 0;
    public static final String DIANJIN_KEY2 = "YOUR_DIANJIN_APP_KEY";
    public static final String GUOHE_KEY = "YOUR_GUOHE_KEY";

    //JIFEN
    public static final String DIANJOY_KEY = "YOUR_DIANJOY_KEY";

}
