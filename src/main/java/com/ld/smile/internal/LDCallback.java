package com.ld.smile.internal;

import f6.m_2;

/**
 * Fixes the error type of LDCallback2 to LDException.
 */
public interface LDCallback<T1> extends LDCallback2<T1, LDException> {
    @Override
    void done(@m_2 T1 data, @m_2 LDException error);
}
