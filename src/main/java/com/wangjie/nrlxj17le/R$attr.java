package com.wangjie.nrlxj17le;

/**
 * Holds no attribute IDs, so any reference to a member fails to compile.
 */
public final class R$attr {
}
