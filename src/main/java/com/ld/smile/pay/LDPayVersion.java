package com.ld.smile.pay;

import f6.l_2;

public final class LDPayVersion {

    @l_2
    public static final LDPayVersion INSTANCE = new LDPayVersion();

    /**
     * Independent of LDLoginVersion.BUILD and of the sdk_version request headers.
     */
    @l_2
    public static final String BUILD = "1.1.2";

    private LDPayVersion() {
    }

}
