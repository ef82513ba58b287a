/*
 * Callback reporting an initialization outcome as a nullable sid string and a nullable
 * LDException.
 */
package com.ld.smile.internal;

import org.jetbrains.annotations.Nullable;

public interface LDInitCallback {
    void onInitialized(@Nullable String sid,@Nullable LDException exception);
}
