package com.ld.smile.login;

import f6.l_2;

public final class LDLoginVersion {

    @l_2
    public static final LDLoginVersion INSTANCE = new LDLoginVersion();

    /**
     * Same value as the sdk_version header in LDLoginService; change both together.
     */
    @l_2
    public static final String BUILD = "1.0.8";

    private LDLoginVersion() {
    }

}
