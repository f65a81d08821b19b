package com.wangjie.nrlxj17le;

/**
 * Color IDs, type 0x05. The entries run from 0x7F050000 (tab_defaut) to 0x7F050046 (dlna_gold), 71
 * values with no gaps. They are listed by name, not by number, so a line's position in this file
 * says nothing about its value.
 */
public final class R$color {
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
