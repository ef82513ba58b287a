/*
 * Singleton front for JNI-backed native methods: string encryption variants taking more
 * parameters, an init taking a keystore password and returning a success flag, and getters for the
 * DNS key, DNS id and a salt.
 */
package com.ld.smile.internal;

import f6.l_2;

public final class LDNative {

    @l_2
    public static final LDNative INSTANCE = new LDNative();

    /**
     * Private, so INSTANCE is the only object.
     */
    private LDNative() {
    }

    @l_2
    public final native String encrypt(@l_2 String data);

    @l_2
    public final native String encrypt4(@l_2 String data,@l_2 String key,@l_2 String iv,@l_2 String algorithm);

    @l_2
    public final native String encrypt5(@l_2 String data,@l_2 String key,@l_2 String iv,@l_2 String algorithm,@l_2 String salt);

    public final native boolean init(@l_2 String keystorePwd);

    @l_2
    public final native String getDnsKey();

    @l_2
    public final native String getDnsId();

    @l_2
    public final native String genSalt();

}
