package com.ld.smile.internal;

import androidx.annotation.Nullable;

/**
 * A callback with a single result slot.
 */
public interface LDCallback1<T> {
    void done(@Nullable T data);
}
