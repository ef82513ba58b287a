/*
 * Forwards login to GoogleManager.getInstance() and logout to GoogleManager.logout, keeping no
 * state of its own.
 */
package com.ld.smile.login.provider

import com.ld.smile.login.LDLogin
import com.ld.smile.login.LoginConfig
import com.ld.smile.login.delegate.GoogleManager

class PrimaryDelegateLogin : LDLogin {

    override fun login(config: LoginConfig) {
        GoogleManager.getInstance()
            .login(config)
    }

    override fun logout() {
        GoogleManager.getInstance()
        GoogleManager.logout()
    }

}
