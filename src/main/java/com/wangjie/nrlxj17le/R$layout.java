package com.wangjie.nrlxj17le;

/**
 * Layout IDs, type 0x03. There are 23 entries, from 0x7F030000 (game_alert_dialog) to 0x7F030016
 * (umeng_share_update), and the values rise in the same order as the names. For example, main is
 * 0x7F03000A, entry 10.
 */
public final class R$layout {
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
}
