package com.wangjie.nrlxj17le;

/**
 * View IDs, type 0x09. msg_content holds the lowest value, 2131296256 (0x7F090000), and btnSend
 * the highest, 2131296345 (0x7F090059). findViewById compares against these IDs as they are set in
 * inflated layouts, so two names in this class must never share a value.
 */
public final class R$id {
    /**
     * background is 0x7F09004C, entry 76. The alphabetical order of these lines does not follow
     * the numbers.
     */
    public static final int background = 2131296332;
    public static final int bottom = 2131296337;
    public static final int btn = 2131296287;
    public static final int btnFaces = 2131296342;
    public static final int btnFrom = 2131296344;
    public static final int btnSend = 2131296345;
    public static final int btnToRenR = 2131296284;
    public static final int btnToSina = 2131296329;
    public static final int btnToTenc = 2131296327;
    public static final int btnTopic = 2131296343;
    public static final int btn_app_share = 2131296276;
    public static final int btn_exit = 2131296277;
    public static final int btn_help = 2131296292;
    public static final int btn_help_1 = 2131296261;
    public static final int btn_help_2 = 2131296262;
    public static final int btn_help_3 = 2131296263;
    public static final int btn_img_share = 2131296275;
    public static final int btn_return = 2131296265;
    public static final int btn_share = 2131296266;
    public static final int btn_start = 2131296290;
    public static final int btn_try = 2131296291;
    public static final int cancle_btn = 2131296259;
    public static final int close_btn = 2131296274;
    public static final int edit = 2131296338;
    public static final int gridView = 2131296341;
    public static final int help_layout_root = 2131296273;
    public static final int hide_btn = 2131296258;
    public static final int image = 2131296339;
    public static final int img_icon = 2131296288;
    public static final int jindu = 2131296279;
    public static final int logo = 2131296271;
    public static final int mBar = 2131296280;
    public static final int main = 2131296336;
    public static final int msg_content = 2131296256;
    public static final int name = 2131296278;
    public static final int nickName = 2131296340;
    public static final int ok_btn = 2131296257;
    public static final int progressBar1 = 2131296268;
    public static final int progressLayout = 2131296267;
    public static final int share_icon = 2131296285;
    public static final int share_list = 2131296283;
    public static final int share_title = 2131296286;
    public static final int shareto = 2131296281;
    public static final int shareto_top = 2131296282;
    public static final int text = 2131296272;
    public static final int text_status = 2131296289;
    public static final int tip_text = 2131296270;
    public static final int title = 2131296260;
    public static final int title_bar = 2131296333;
    public static final int topic_listview = 2131296334;
    public static final int tvrenr = 2131296331;
    public static final int tvsina = 2131296330;
    public static final int tvtenc = 2131296328;
    public static final int toast_layout_root = 2131296269;
    /**
     * The umeng_analyse_ entries are listed in ascending value order, from 0x7F090025 (2131296293)
     * through 0x7F090046 (2131296326), not by name like the lines above.
     */
    public static final int umeng_analyse_app = 2131296293;
    public static final int umeng_analyse_appIcon = 2131296294;
    public static final int umeng_analyse_progress_text = 2131296295;
    public static final int umeng_analyse_notification = 2131296296;
    public static final int umeng_analyse_title = 2131296297;
    public static final int umeng_analyse_description = 2131296298;
    public static final int umeng_analyse_progress_bar = 2131296299;
    public static final int umeng_analyse_atomLinearLayout = 2131296300;
    public static final int umeng_analyse_atom_left_margin = 2131296301;
    public static final int umeng_analyse_bubble = 2131296302;
    public static final int umeng_analyse_atomtxt = 2131296303;
    public static final int umeng_analyse_stateOrTime = 2131296304;
    public static final int umeng_analyse_atom_right_margin = 2131296305;
    public static final int umeng_analyse_feedback_conversation_title = 2131296306;
    public static final int umeng_analyse_bottom_sub = 2131296307;
    public static final int umeng_analyse_editTxtFb = 2131296308;
    public static final int umeng_analyse_btnSendFb = 2131296309;
    public static final int umeng_analyse_um_feedbacklist_title = 2131296310;
    public static final int umeng_analyse_imgBtn_submitFb = 2131296311;
    public static final int umeng_analyse_new_reply_notifier = 2131296312;
    public static final int umeng_analyse_feedbackpreview = 2131296313;
    public static final int umeng_analyse_dev_reply = 2131296314;
    public static final int umeng_analyse_state_or_date = 2131296315;
    public static final int umeng_analyse_new_reply_alert_title = 2131296316;
    public static final int umeng_analyse_new_dev_reply_box = 2131296317;
    public static final int umeng_analyse_exitBtn = 2131296318;
    public static final int umeng_analyse_see_detail_btn = 2131296319;
    public static final int umeng_analyse_rootId = 2131296320;
    public static final int umeng_analyse_feedback_umeng_title = 2131296321;
    public static final int umeng_analyse_feedback_see_list_btn = 2131296322;
    public static final int umeng_analyse_feedback_content = 2131296323;
    public static final int umeng_analyse_feedback_age_spinner = 2131296324;
    public static final int umeng_analyse_feedback_gender_spinner = 2131296325;
    public static final int umeng_analyse_feedback_submit = 2131296326;
}
