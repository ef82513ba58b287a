/*
 * Exposes the base SDK build string as a constant, with one shared instance that cannot be created
 * elsewhere.
 */
package com.ld.smile;

import org.jetbrains.annotations.NotNull;

public final class BaseSdkVersion {
    @NotNull
    public static final String BUILD = "1.0.18";
    @NotNull
    public static final BaseSdkVersion INSTANCE = new BaseSdkVersion();

    private BaseSdkVersion() {
    }
}
