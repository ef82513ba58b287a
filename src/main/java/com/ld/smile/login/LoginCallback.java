package com.ld.smile.login;

import org.jetbrains.annotations.NotNull;

/**
 * onError takes a plain Exception, unlike LDPayCallback, which uses LDException.
 */
public interface LoginCallback {

    /**
     * 登录成功，回调内包含 登录模式 LoginMode 和 登录结果 LDLoginResult
     */
    void onSuccess(@NotNull LoginMode mode, @NotNull LDLoginResult result);

    /**
     * 登录失败回调
     */
    void onError(@NotNull Exception exception);
}
