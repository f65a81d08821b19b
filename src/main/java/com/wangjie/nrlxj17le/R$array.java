package com.wangjie.nrlxj17le;

/**
 * Array IDs, type 0x08: 2131230721 is 0x7F080001, entry 1.
 */
public final class R$array {
    public static final int UMageList = 2131230720;
    public static final int UMgenderList = 2131230721;
}
