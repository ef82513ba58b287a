package com.ld.smile.login

import com.ld.smile.login.provider.EmptyLogin
import com.ld.smile.login.provider.FacebookLogin
import com.ld.smile.login.provider.H5Login
import com.ld.smile.login.provider.PrimaryDelegateLogin
import com.ld.smile.login.provider.SecondaryDelegateLogin

/** The sign-in service of each mode; modes the server signs in alone get EmptyLogin. */
object LDLoginFactory {
    @JvmStatic
    fun build(mode: LoginMode): LDLogin = when (mode) {
        LoginMode.FACEBOOK -> FacebookLogin()
        LoginMode.GOOGLE -> PrimaryDelegateLogin()
        LoginMode.LINE -> SecondaryDelegateLogin()
        LoginMode.H5 -> H5Login()
        else -> EmptyLogin()
    }
}
