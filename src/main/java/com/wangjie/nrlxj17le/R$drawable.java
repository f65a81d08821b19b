package com.wangjie.nrlxj17le;

/**
 * Drawable IDs, type 0x02. Every value in these classes packs three fields as 0xPPTTEEEE: the
 * package 0x7F, a resource type, and a 16-bit entry index. Here 2130837504 is 0x7F020000, entry 0,
 * and the last line, 2130837599, is 0x7F02005F, entry 95, so the 96 names fill indices 0 to 95.
 * The values must match the resource table built into the package; an edited number here points
 * lookups at another resource or at none. Each field is a static final int with a constant
 * initializer, so javac copies the value into every class that uses it. A changed value therefore
 * reaches only the classes that are compiled again.
 */
public final class R$drawable {
    public static final int game_bj = 2130837504;
    public static final int game_btn_default = 2130837505;
    public static final int game_close1 = 2130837506;
    public static final int game_close2 = 2130837507;
    public static final int game_close_button_selector = 2130837508;
    public static final int game_logo = 2130837509;
    public static final int game_msgbox_btn = 2130837510;
    public static final int game_msgbox_btn_down = 2130837511;
    public static final int game_msgbox_prompt_bg = 2130837512;
    public static final int game_msgbox_prompt_content_bg = 2130837513;
    public static final int game_newhelp_about = 2130837514;
    public static final int game_newhelp_about_down = 2130837515;
    public static final int game_newhelp_question = 2130837516;
    public static final int game_newhelp_question_down = 2130837517;
    public static final int game_newhelp_regulation = 2130837518;
    public static final int game_newhelp_regulation_down = 2130837519;
    public static final int game_newhelptitle = 2130837520;
    public static final int game_normal_btn_selector = 2130837521;
    public static final int game_return_btn_selector = 2130837522;
    public static final int game_roomlist_back = 2130837523;
    public static final int game_roomlist_back_down = 2130837524;
    public static final int game_share = 2130837525;
    public static final int game_share_btn_selectort = 2130837526;
    public static final int game_share_down = 2130837527;
    public static final int game_shop_bg = 2130837528;
    public static final int game_start_btn = 2130837529;
    public static final int game_start_btn_down = 2130837530;
    public static final int game_start_btn_selector = 2130837531;
    public static final int game_welcome_left = 2130837532;
    public static final int gamenormal_btn = 2130837533;
    public static final int gamenormal_btn_down = 2130837534;
    public static final int gate_head_male = 2130837535;
    public static final int gate_muban = 2130837536;
    public static final int ic_launcher = 2130837537;
    public static final int icon = 2130837538;
    public static final int image_list_separator_line = 2130837539;
    public static final int list_item_bg_normal = 2130837540;
    public static final int theme1_progress_self = 2130837541;
    public static final int theme_small_refresh_pressed = 2130837542;
    public static final int umeng_analyse_blank_selector = 2130837543;
    public static final int umeng_analyse_bottom_banner = 2130837544;
    public static final int umeng_analyse_dev_bubble = 2130837545;
    public static final int umeng_analyse_feedback_bar_bg = 2130837546;
    public static final int umeng_analyse_feedback_list_item = 2130837547;
    public static final int umeng_analyse_feedback_list_item_pressed = 2130837548;
    public static final int umeng_analyse_feedback_list_item_selector = 2130837549;
    public static final int umeng_analyse_gradient_green = 2130837550;
    public static final int umeng_analyse_gradient_orange = 2130837551;
    public static final int umeng_analyse_gray_frame = 2130837552;
    public static final int umeng_analyse_point_new = 2130837553;
    public static final int umeng_analyse_point_normal = 2130837554;
    public static final int umeng_analyse_see_list_normal = 2130837555;
    public static final int umeng_analyse_see_list_pressed = 2130837556;
    public static final int umeng_analyse_see_list_selector = 2130837557;
    public static final int umeng_analyse_submit_selector = 2130837558;
    public static final int umeng_analyse_top_banner = 2130837559;
    public static final int umeng_analyse_user_bubble = 2130837560;
    public static final int umeng_analyse_write_feedback_normal = 2130837561;
    public static final int umeng_analyse_write_feedback_pressed = 2130837562;
    public static final int umeng_analyse_write_feedback_selector = 2130837563;
    public static final int umeng_share_bg_gridview = 2130837564;
    public static final int umeng_share_bg_shareitem_nor = 2130837565;
    public static final int umeng_share_bg_shareitem_sel = 2130837566;
    /**
     * The twelve face drawables hold consecutive IDs, 0x7F02003F to 0x7F02004A, because their
     * names sort together. Code that steps through them by adding to the first ID depends on that
     * order and on no new name sorting in between.
     */
    public static final int umeng_share_face_01 = 2130837567;
    public static final int umeng_share_face_02 = 2130837568;
    public static final int umeng_share_face_03 = 2130837569;
    public static final int umeng_share_face_04 = 2130837570;
    public static final int umeng_share_face_05 = 2130837571;
    public static final int umeng_share_face_06 = 2130837572;
    public static final int umeng_share_face_07 = 2130837573;
    public static final int umeng_share_face_08 = 2130837574;
    public static final int umeng_share_face_09 = 2130837575;
    public static final int umeng_share_face_10 = 2130837576;
    public static final int umeng_share_face_11 = 2130837577;
    public static final int umeng_share_face_12 = 2130837578;
    public static final int umeng_share_gridview_item = 2130837579;
    public static final int umeng_share_gridview_item_sel = 2130837580;
    public static final int umeng_share_logo_doub = 2130837581;
    public static final int umeng_share_logo_renren = 2130837582;
    public static final int umeng_share_logo_sina = 2130837583;
    public static final int umeng_share_logo_tenc = 2130837584;
    public static final int umeng_share_send = 2130837585;
    public static final int umeng_share_send_button_nor = 2130837586;
    public static final int umeng_share_send_button_sel = 2130837587;
    public static final int umeng_share_shareitem = 2130837588;
    public static final int umeng_share_shareto = 2130837589;
    public static final int umeng_share_shareto_stroke = 2130837590;
    public static final int umeng_share_shareto_title = 2130837591;
    public static final int umeng_share_update_bottom = 2130837592;
    public static final int umeng_share_update_button = 2130837593;
    public static final int umeng_share_update_button_nor = 2130837594;
    public static final int umeng_share_update_button_sel = 2130837595;
    public static final int umeng_share_update_main = 2130837596;
    public static final int weibo_icon_email = 2130837597;
    public static final int weibo_icon_more = 2130837598;
    public static final int weibo_icon_sms = 2130837599;
}
