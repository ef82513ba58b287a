package com.ld.smile.pay;

import com.ld.smile.internal.LDException;

import f6.l_2;
import f6.m_2;

public interface LDPayCallback {

    /**
     * Reports which PayType completed, with an untyped payload o.
     */
    void onSuccess(@l_2 PayType payType, @m_2 Object o);

    void onError(@l_2 LDException e);
}
