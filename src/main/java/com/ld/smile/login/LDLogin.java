/*
 * Contract for starting a login with a LoginConfig and for logging out.
 */
package com.ld.smile.login;

import org.jetbrains.annotations.NotNull;

public interface LDLogin {

    /**
     * 登录
     */
    void login(@NotNull LoginConfig config);

    /**
     * 登出
     */
    void logout();

}
