package com.ld.smile.login;

import f6.l_2;

/**
 * onError takes a plain Exception, unlike LDPayCallback, which uses LDException.
 */
public interface LoginCallback {

    /**
     * 登录成功，回调内包含 登录模式 LoginMode 和 登录结果 LDLoginResult
     */
    void onSuccess(@l_2 LoginMode mode, @l_2 LDLoginResult result);

    /**
     * 登录失败回调
     */
    void onError(@l_2 Exception exception);
}
