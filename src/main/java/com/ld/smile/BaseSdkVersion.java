package com.ld.smile;

import f6.l_2;

public final class BaseSdkVersion {
    /**
     * A compile-time constant, so callers in other modules inline it when compiled.
     */
    @l_2
    public static final String BUILD = "1.0.18";
    @l_2
    public static final BaseSdkVersion INSTANCE = new BaseSdkVersion();

    private BaseSdkVersion() {
    }
}
