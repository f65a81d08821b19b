package com.wangjie.nrlxj17le;

public final class R {
}
