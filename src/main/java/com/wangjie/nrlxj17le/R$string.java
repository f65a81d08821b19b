package com.wangjie.nrlxj17le;

/**
 * String IDs, type 0x06, from 2131099648 (0x7F060000, app_name) to 2131099718 (0x7F060046). These
 * are keys, not text: getString and similar calls turn them into the text for the current locale.
 * Concatenating one of these ints with a string therefore yields the number, not the text.
 */
public final class R$string {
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
