/*
 * Forwards login to LineManager.getInstance() and logout to LineManager.logoutAsync, keeping no
 * state of its own.
 */
package com.ld.smile.login.provider

import com.ld.smile.login.LDLogin
import com.ld.smile.login.LoginConfig
import com.ld.smile.login.delegate.LineManager

class SecondaryDelegateLogin : LDLogin {

    override fun login(config: LoginConfig) {
        LineManager.getInstance()
            .login(config)
    }

    override fun logout() {
        LineManager.getInstance()
        LineManager.logoutAsync()
    }

}
