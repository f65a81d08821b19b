package com.wangjie.nrlxj17le;

/**
 * Style IDs, type 0x07: title_style is 0x7F070000 and Theme_IOSched is entry 8, 0x7F070008.
 */
public final class R$style {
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
