package com.ld.lib_base.net.adapter;

import f6.l_2;
import f6.m_2;

import p4.f;

import retrofit2.Response;

/**
 * The wildcard lets one continuation accept a Response of any body type.
 */
public interface CallResponse {
    @m_2
    Object call(@l_2 f<? super Response<?>> continuation);
}
