/*
 * Signs a user in through the Facebook SDK and reports the outcome to the LoginConfig callback.
 * login reuses a cached, unexpired AccessToken when one exists. Otherwise it registers a callback
 * on the shared LoginManager and starts a read-permission login, which may use the native app and
 * fall back. Every success, cached or fresh, goes through deliverSuccess, which builds an
 * LDLoginResult from the token and the current Profile. Cancel and error both arrive as
 * LDException errors.
 */
package com.ld.smile.login.provider

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.ld.smile.internal.LDException
import com.ld.smile.login.LDLogin
import com.ld.smile.login.LDLoginResult
import com.ld.smile.login.LoginConfig
import com.ld.smile.login.LoginMode
import com.ld.smile.login.util.LDLoginUtil
import com.ld.smile.util.LDLog

class FacebookLogin : LDLogin {

    /**
     * Created once for each FacebookLogin; the same instance is both registered with LoginManager
     * and handed to logInWithReadPermissions, so the two stay paired.
     */
    private val callbackManager: CallbackManager? = CallbackManager.Factory.create()

    override fun login(config: LoginConfig) {
        val context = config.context
        // On a false result, login returns without touching the SDK.
        if (!LDLoginUtil.checkNullOrEmpty(context, "context", config.callback)) {
            return
        }
        val permissions = config.fbPermissions
        // 检查本地是否登录，并且是否过期
        val token = AccessToken.getCurrentAccessToken()
        // A token that exists but has expired falls through to a fresh interactive login instead
        // of being reused.
        if (token != null && !token.isExpired) {
            LDLog.e("FacebookLogin-> get local access token: $token")
            deliverSuccess(token, config)
            return
        }
        LoginManager
            .getInstance()
            .registerCallback(callbackManager, object :
                FacebookCallback<LoginResult> {
                override fun onCancel() {
                    LDLog.i("FacebookLogin-> fb login canceled")
                    config.callback?.onError(LDException("Facebook login canceled"))
                }

                override fun onError(error: FacebookException) {
                    LDLog.e("FacebookLogin-> fb login failed: $error")
                    config.callback?.onError(LDException(error.message ?: "facebook login error"))
                }

                override fun onSuccess(result: LoginResult) {
                    LDLog.e("FacebookLogin-> fb login success: $result")
                    notifySuccess(result.accessToken, config)
                }
            })
        LoginManager.getInstance()
            .setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
            .logInWithReadPermissions(context!!, callbackManager!!, permissions)
    }

    override fun logout() {
        if (AccessToken.isCurrentAccessTokenActive()) {
            LDLog.i("FacebookLogin-> facebook logout success")
            LoginManager.getInstance().logOut()
        }
    }

    companion object {

        /**
         * Exposes deliverSuccess outside the class; the onSuccess callback inside login also goes
         * through here.
         */
        fun notifySuccess(token: AccessToken, config: LoginConfig) {
            deliverSuccess(token, config)
        }

        private fun deliverSuccess(token: AccessToken, config: LoginConfig) {
            // name and fbIconUrl are null when no current Profile is loaded; the picture URI is
            // sized by config.profileWidth and config.profileHeight.
            config.callback?.onSuccess(
                LoginMode.FACEBOOK, LDLoginResult(
                    token = token.token,
                    id = token.userId,
                    name = Profile.getCurrentProfile()?.name,
                    fbIconUrl = Profile.getCurrentProfile()?.getProfilePictureUri(
                        config.profileWidth,
                        config.profileHeight
                    )?.toString()
                )
            )
        }

    }

}
