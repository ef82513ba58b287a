/*
 * Stand-in for the SDK's native library behind LDNative (a JNI .so that is not here): only the
 * member the code calls, in plain Java. encrypt gives the SHA-256 digest of the text in hex, a
 * one-way value the local server stores in place of the password; it holds no key of the real
 * library and decodes nothing.
 */
package com.ld.smile.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class LDNative {

    public static final LDNative INSTANCE = new LDNative();

    private LDNative() {
    }

    public final String encrypt(String data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
