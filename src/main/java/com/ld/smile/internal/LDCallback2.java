package com.ld.smile.internal;

import f6.m_2;

/**
 * A single done() receives both the data slot and the error slot.
 */
public interface LDCallback2<T1, T2> {
    void done(@m_2 T1 data, @m_2 T2 error);
}
