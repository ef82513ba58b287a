package com.ld.smile.login;

import f6.l_2;

/**
 * Starts login from a LoginConfig and ends the session with logout().
 */
public interface LDLogin {

    /**
     * 登录
     */
    void login(@l_2 LoginConfig config);

    /**
     * 登出
     */
    void logout();

}
