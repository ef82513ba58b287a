/*
 * Generic completion callback delivering a result and an error, either of which may be null.
 */
package com.ld.smile.internal;

import org.jetbrains.annotations.Nullable;

public interface LDCallback2<T1, T2> {
    void done(@Nullable T1 data, @Nullable T2 error);
}
