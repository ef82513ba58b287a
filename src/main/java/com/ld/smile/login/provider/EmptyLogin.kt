/*
 * Implements LDLogin without real sign-in: login and logout only write an error-level log entry.
 */
package com.ld.smile.login.provider

import com.ld.smile.login.LDLogin
import com.ld.smile.login.LoginConfig
import com.ld.smile.util.LDLog

class EmptyLogin : LDLogin {
    override fun login(config: LoginConfig) {
        LDLog.e("EmptyLogin -> login")
    }

    override fun logout() {
        LDLog.e("EmptyLogin -> logout")
    }
}
