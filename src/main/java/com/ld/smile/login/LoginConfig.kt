/*
 * Carries the activity, callback and Google, Facebook and avatar-size options for login.
 */
package com.ld.smile.login

import androidx.fragment.app.FragmentActivity

class LoginConfig(
        val context: FragmentActivity,
        var callback: LoginCallback?
) {
    //旧的google登录
    var useOldGoogleLogin = false

    //fb登录请求权限
    var fbPermissions: List<String> = mutableListOf()

    //头像下载过程的宽和高
    var profileWidth = 150
    var profileHeight = 150

    /**
     * Clears only the callback; the activity stays referenced.
     */
    fun release() {
        callback = null
    }
}
