/*
 * Holds the login module build string 1.0.8, the same value LDLoginService sends in its
 * sdk_version header.
 */
package com.ld.smile.login;

import org.jetbrains.annotations.NotNull;

public final class LDLoginVersion {

    @NotNull
    public static final LDLoginVersion INSTANCE = new LDLoginVersion();

    @NotNull
    public static final String BUILD = "1.0.8";

    private LDLoginVersion() {
    }

}
