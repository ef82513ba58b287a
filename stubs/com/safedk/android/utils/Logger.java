/*
 * Stand-in for SafeDK's instrumentation logger, which an ad SDK's build plugin injects and no
 * registry serves: it writes the line to the Android log.
 */
package com.safedk.android.utils;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
