package com.ld.smile.internal;

import f6.m_2;

/**
 * Reports initialization with an sid string and an LDException parameter.
 */
public interface LDInitCallback {
    void onInitialized(@m_2 String sid,@m_2 LDException exception);
}
