/*
 * Narrows the two-parameter callback by fixing its error type to LDException.
 */
package com.ld.smile.internal;

import org.jetbrains.annotations.Nullable;

public interface LDCallback<T1> extends LDCallback2<T1, LDException> {
    @Override
    void done(@Nullable T1 data, @Nullable LDException error);
}
