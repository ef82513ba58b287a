/*
 * Holds the pay module build string 1.1.2; the private constructor leaves INSTANCE as the only
 * instance.
 */
package com.ld.smile.pay;

import org.jetbrains.annotations.NotNull;

public final class LDPayVersion {

    @NotNull
    public static final LDPayVersion INSTANCE = new LDPayVersion();

    @NotNull
    public static final String BUILD = "1.1.2";

    private LDPayVersion() {
    }

}
