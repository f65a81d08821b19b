package com.wangjie.nrlxj17le;

/**
 * Animation IDs, type 0x04: 2130968576 is 0x7F040000, entry 0.
 */
public final class R$anim {
    public static final int umeng_share_popup_enter = 2130968576;
    public static final int umeng_share_popup_exit = 2130968577;
}
