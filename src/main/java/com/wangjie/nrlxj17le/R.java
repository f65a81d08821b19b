package com.wangjie.nrlxj17le;

public final class R {
    /**
     * Animation IDs, type 0x04: 2130968576 is 0x7F040000, entry 0.
     */
    public static final class anim {
        public static final int umeng_share_popup_enter = 2130968576;
        public static final int umeng_share_popup_exit = 2130968577;
    }
    /**
     * Array IDs, type 0x08: 2131230721 is 0x7F080001, entry 1.
     */
    public static final class array {
        public static final int UMageList = 2131230720;
        public static final int UMgenderList = 2131230721;
    }
    /**
     * Holds no attribute IDs, so any reference to a member fails to compile.
     */
    public static final class attr {
    }
    /**
     * Color IDs, type 0x05. The entries run from 0x7F050000 (tab_defaut) to 0x7F050046 (dlna_gold), 71
     * values with no gaps. They are listed by name, not by number, so a line's position in this file
     * says nothing about its value.
     */
    public static final class color {
        public static final int bg_bar_item_pressed_color = 2131034145;
        /**
         * bg_default_color is 2131034143, which is 0x7F05001F, entry 31, even though it comes second
         * by name.
         */
        public static final int bg_default_color = 2131034143;
        public static final int bg_lyr_transparenc = 2131034179;
        public static final int bg_pressed_color = 2131034144;
        public static final int bg_transparenc = 2131034178;
        public static final int black = 2131034141;
        public static final int blue = 2131034139;
        public static final int cacheColorHint = 2131034125;
        public static final int custom_color_win_bg = 2131034174;
        public static final int dialog_title = 2131034134;
        public static final int dialog_title_bar_color = 2131034149;
        public static final int dlna_gold = 2131034182;
        public static final int dlna_transparent = 2131034181;
        public static final int dlna_white = 2131034180;
        public static final int green = 2131034138;
        public static final int integral_rank_color = 2131034127;
        public static final int integral_text_color = 2131034126;
        public static final int libray_title_color = 2131034121;
        public static final int listDivider = 2131034120;
        public static final int list_info_color = 2131034146;
        public static final int list_item_text_color = 2131034128;
        public static final int list_item_time_text_color = 2131034129;
        public static final int lyr_middle_line_color = 2131034147;
        public static final int lyr_off_color = 2131034116;
        public static final int lyr_on_color = 2131034117;
        public static final int main_bar_sub_tilte_text_color = 2131034124;
        public static final int main_bar_title_text_color = 2131034123;
        public static final int mainbar_text_color_default = 2131034176;
        public static final int mainbar_text_color_pressed = 2131034177;
        public static final int player_artist_color = 2131034115;
        public static final int player_track_color = 2131034114;
        public static final int pop_menu_bar_clicked_text = 2131034133;
        public static final int pop_menu_bar_text = 2131034132;
        public static final int pop_menu_text = 2131034131;
        public static final int primary_text_dark = 2131034119;
        public static final int primary_text_light_disable_only = 2131034122;
        public static final int red = 2131034137;
        public static final int scrollbar_handle_color = 2131034148;
        public static final int sleep_mode_item_color = 2131034135;
        public static final int tab_defaut = 2131034112;
        public static final int theme_color_0_default = 2131034150;
        public static final int theme_color_0_pressed = 2131034151;
        /**
         * Each theme color N has its default at offset 38 + 2N and its pressed state one above it. For
         * N = 10 that gives 58 (0x3A) and 59, which match the two lines under this comment. These
         * offsets come from resource compilation, so the spacing holds only for the current set.
         */
        public static final int theme_color_10_default = 2131034170;
        public static final int theme_color_10_pressed = 2131034171;
        public static final int theme_color_11_default = 2131034172;
        public static final int theme_color_11_pressed = 2131034173;
        public static final int theme_color_1_default = 2131034152;
        public static final int theme_color_1_pressed = 2131034153;
        public static final int theme_color_2_default = 2131034154;
        public static final int theme_color_2_pressed = 2131034155;
        public static final int theme_color_3_default = 2131034156;
        public static final int theme_color_3_pressed = 2131034157;
        public static final int theme_color_4_default = 2131034158;
        public static final int theme_color_4_pressed = 2131034159;
        public static final int theme_color_5_default = 2131034160;
        public static final int theme_color_5_pressed = 2131034161;
        public static final int theme_color_6_default = 2131034162;
        public static final int theme_color_6_pressed = 2131034163;
        public static final int theme_color_7_default = 2131034164;
        public static final int theme_color_7_pressed = 2131034165;
        public static final int theme_color_8_default = 2131034166;
        public static final int theme_color_8_pressed = 2131034167;
        public static final int theme_color_9_default = 2131034168;
        public static final int theme_color_9_pressed = 2131034169;
        public static final int theme_transparent = 2131034130;
        public static final int time_text_color = 2131034118;
        public static final int transparent = 2131034113;
        public static final int white = 2131034142;
        public static final int widget4_color_lrctext_bg = 2131034175;
        public static final int widget_lyric_text_color = 2131034136;
        public static final int yellow = 2131034140;
    }
    /**
     * Drawable IDs, type 0x02. Every value in these classes packs three fields as 0xPPTTEEEE: the
     * package 0x7F, a resource type, and a 16-bit entry index. Here 2130837504 is 0x7F020000, entry 0,
     * and the last line, 2130837599, is 0x7F02005F, entry 95, so the 96 names fill indices 0 to 95.
     * The values must match the resource table built into the package; an edited number here points
     * lookups at another resource or at none. Each field is a static final int with a constant
     * initializer, so javac copies the value into every class that uses it. A changed value therefore
     * reaches only the classes that are compiled again.
     */
    public static final class drawable {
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
    /**
     * View IDs, type 0x09. msg_content holds the lowest value, 2131296256 (0x7F090000), and btnSend
     * the highest, 2131296345 (0x7F090059). findViewById compares against these IDs as they are set in
     * inflated layouts, so two names in this class must never share a value.
     */
    public static final class id {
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
    /**
     * Layout IDs, type 0x03. There are 24 entries, from 0x7F030000 (game_alert_dialog) to 0x7F030017
     * (example_main), and the values rise in the same order as the names. For example, main is
     * 0x7F03000A, entry 10.
     */
    public static final class layout {
        public static final int game_alert_dialog = 2130903040;
        public static final int game_flash_download_dialog = 2130903041;
        public static final int game_help = 2130903042;
        public static final int game_loading_layout = 2130903043;
        public static final int game_main_page = 2130903044;
        public static final int game_menu_dialog = 2130903045;
        public static final int game_notifaction_progress = 2130903046;
        public static final int game_select_share_way = 2130903047;
        public static final int game_select_share_way_item = 2130903048;
        public static final int game_welcome = 2130903049;
        public static final int main = 2130903050;
        public static final int umeng_analyse_download_notification = 2130903051;
        public static final int umeng_analyse_feedback_atom = 2130903052;
        public static final int umeng_analyse_feedback_conversation = 2130903053;
        public static final int umeng_analyse_feedback_conversation_item = 2130903054;
        public static final int umeng_analyse_feedback_conversations = 2130903055;
        public static final int umeng_analyse_feedback_conversations_item = 2130903056;
        public static final int umeng_analyse_feedback_list_item = 2130903057;
        public static final int umeng_analyse_new_reply_alert_dialog = 2130903058;
        public static final int umeng_analyse_send_feedback = 2130903059;
        public static final int umeng_share_shareto = 2130903060;
        public static final int umeng_share_topics = 2130903061;
        public static final int umeng_share_update = 2130903062;
        public static final int example_main = 2130903063;
    }
    /**
     * String IDs, type 0x06, from 2131099648 (0x7F060000, app_name) to 2131099718 (0x7F060046). These
     * are keys, not text: getString and similar calls turn them into the text for the current locale.
     * Concatenating one of these ints with a string therefore yields the number, not the text.
     */
    public static final class string {
        public static final int UMAppUpdate = 2131099688;
        public static final int UMBreak_Network = 2131099683;
        public static final int UMContentTooLong = 2131099661;
        public static final int UMDeleteFeedback = 2131099677;
        public static final int UMDeleteMsg = 2131099679;
        public static final int UMDeleteThread = 2131099675;
        public static final int UMDialog_InstallAPK = 2131099692;
        public static final int UMEmptyFbNotAllowed = 2131099660;
        public static final int UMFbList_ListItem_State_Fail = 2131099664;
        public static final int UMFbList_ListItem_State_ReSend = 2131099662;
        public static final int UMFbList_ListItem_State_Sending = 2131099663;
        public static final int UMFb_Atom_State_Resend = 2131099666;
        public static final int UMFb_Atom_State_Sending = 2131099665;
        public static final int UMFeedbackContent = 2131099671;
        public static final int UMFeedbackConversationTitle = 2131099669;
        public static final int UMFeedbackListTitle = 2131099668;
        public static final int UMFeedbackSummit = 2131099672;
        public static final int UMFeedbackTitle = 2131099670;
        public static final int UMFeedbackUmengTitle = 2131099667;
        public static final int UMGprsCondition = 2131099686;
        public static final int UMNewReplyAlertTitle = 2131099674;
        public static final int UMNewReplyFlick = 2131099680;
        public static final int UMNewReplyHint = 2131099682;
        public static final int UMNewReplyTitle = 2131099681;
        public static final int UMNewVersion = 2131099685;
        public static final int UMNotNow = 2131099690;
        public static final int UMResendFeedback = 2131099678;
        public static final int UMToast_IsUpdating = 2131099691;
        public static final int UMUpdateNow = 2131099687;
        public static final int UMUpdateTitle = 2131099684;
        public static final int UMUpdatingNow = 2131099689;
        public static final int UMViewFeedback = 2131099676;
        public static final int UMViewThread = 2131099673;
        /**
         * app_name and app_name_suffix hold entries 0 and 1, which are 0x7F060000 and 0x7F060001.
         */
        public static final int app_name = 2131099648;
        public static final int app_name_suffix = 2131099649;
        public static final int btn_buy = 2131099654;
        public static final int btn_cancle = 2131099655;
        public static final int btn_exit = 2131099657;
        public static final int btn_getscore = 2131099656;
        public static final int btn_help = 2131099652;
        public static final int btn_jingping = 2131099653;
        public static final int btn_start = 2131099650;
        public static final int btn_try = 2131099651;
        public static final int game_jianjie = 2131099659;
        /**
         * The umeng_share_ names are not numbered in name order. umeng_share_oauth_linkserver is
         * 0x7F06003F, while umeng_share_shareto_top, which sorts later by name, is 0x7F06002D.
         */
        public static final int umeng_share_oauth_linkserver = 2131099711;
        public static final int umeng_share_renr = 2131099716;
        public static final int umeng_share_shareto_renr = 2131099694;
        public static final int umeng_share_shareto_sina = 2131099695;
        public static final int umeng_share_shareto_tenc = 2131099696;
        public static final int umeng_share_shareto_top = 2131099693;
        public static final int umeng_share_sina = 2131099717;
        public static final int umeng_share_snsservice_linkServer = 2131099712;
        public static final int umeng_share_snsservice_noNetwork = 2131099715;
        public static final int umeng_share_snsservice_oauthFailed = 2131099714;
        public static final int umeng_share_snsservice_oauthSuccessed = 2131099713;
        public static final int umeng_share_tenc = 2131099718;
        public static final int umeng_share_update_appBlocked = 2131099710;
        public static final int umeng_share_update_contentEmpty = 2131099700;
        public static final int umeng_share_update_edittext_hint = 2131099697;
        public static final int umeng_share_update_extendsSendLimit = 2131099708;
        public static final int umeng_share_update_fileNotExist = 2131099705;
        public static final int umeng_share_update_fileToLarge = 2131099704;
        public static final int umeng_share_update_imgLoadFailed = 2131099699;
        public static final int umeng_share_update_msgLengthExtendsLimit = 2131099706;
        public static final int umeng_share_update_networkUnavailable = 2131099707;
        public static final int umeng_share_update_repeated = 2131099703;
        public static final int umeng_share_update_send = 2131099698;
        public static final int umeng_share_update_uidNotExist = 2131099709;
        public static final int umeng_share_update_uneditTopic = 2131099701;
        public static final int umeng_share_update_updated = 2131099702;
        public static final int us_name = 2131099658;
    }
    /**
     * Style IDs, type 0x07: title_style is 0x7F070000 and Theme_IOSched is entry 8, 0x7F070008.
     */
    public static final class style {
        public static final int InfoPopAnimation = 2131165191;
        public static final int Theme_IOSched = 2131165192;
        public static final int btn_style = 2131165185;
        public static final int dialog = 2131165186;
        public static final int progress_linearlayout_style = 2131165189;
        public static final int progress_text_style = 2131165190;
        public static final int self_listStyle = 2131165188;
        public static final int title_style = 2131165184;
        public static final int wenzhang_listStyle = 2131165187;
    }
}
