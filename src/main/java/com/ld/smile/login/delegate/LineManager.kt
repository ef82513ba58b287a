/*
 * Handles LINE login for the SDK. The login method checks the context, then on the SDK executor
 * tries the stored LINE access token. If verification fails or throws, it moves to the main thread
 * and launches the LINE login activity. Both paths report to the config's callback with
 * LoginMode.LINE and an LDLoginResult built from token, user id, display name and picture URL. One
 * LineApiClient, built lazily from the channel id in LDApi, is shared by the token check and
 * logout; logout runs on the executor and only logs its outcome.
 */
package com.ld.smile.login.delegate

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ld.smile.LDApi
import com.ld.smile.LDSdk
import com.ld.smile.internal.LDException
import com.ld.smile.login.LDLoginResult
import com.ld.smile.login.LoginConfig
import com.ld.smile.login.LoginMode
import com.ld.smile.login.util.LDLoginUtil
import com.ld.smile.result.ListenActivityProviders
import com.ld.smile.util.LDLog
import com.ld.smile.util.runMain
import com.linecorp.linesdk.LineApiResponse
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

class LineManager {

    companion object {
        @Volatile
        private lateinit var instance: LineManager

        @Volatile
        private lateinit var lineApiClient: LineApiClient

        @JvmStatic
        @Synchronized
        fun getInstance(): LineManager {
            // Lazy creation under the companion's lock, so concurrent callers receive the same
            // instance.
            if (!::instance.isInitialized) {
                instance = LineManager()
            }
            return instance
        }

        // Builds the shared LINE API client once and reuses it afterwards
        @JvmStatic
        @Synchronized
        private fun createClient(context: Context, lineChannelId: String): LineApiClient {
            // The first call's context and channel id are kept; later calls return the existing
            // client and ignore their arguments, so a changed channel id is not picked up.
            if (!::lineApiClient.isInitialized) {
                lineApiClient = LineApiClientBuilder(context, lineChannelId)
                    .build()
            }
            return lineApiClient
        }

        @JvmStatic
        fun logoutAsync() {
            // Callers get no result back; success or failure is visible only in the log.
            LDSdk.getExecutor().execute { logout() }
        }

        private fun logout() {
            val lineChannelId = LDApi.getInstance().lineChannelId
            val lineApiClient = createClient(LDSdk.getApp(), lineChannelId)
            val logoutResult: LineApiResponse<*> = lineApiClient.logout()
            if (logoutResult.isSuccess) {
                //登出成功
                LDLog.i("LineManager-> line logout success")
            } else {
                //登出失败
                LDLog.e("LineManager-> line logout fail:" + logoutResult.errorData)
            }
        }
    }

    fun login(config: LoginConfig) {
        val lineChannelId = LDApi.getInstance().lineChannelId
        val context = config.context
        // When the context check fails, the method returns here and no background work starts.
        if (!LDLoginUtil.checkNullOrEmpty(context, "context", config.callback)) return
        LDSdk.getExecutor().execute { loginWithLocalToken(context, lineChannelId, config) }
    }

    // Uses the locally stored token when it is still valid, otherwise falls back to the interactive login
    private fun loginWithLocalToken(context: FragmentActivity, lineChannelId: String, config: LoginConfig) {
        // True when verification reports failure or when any step inside throws. For example, a
        // missing profile response makes responseData null and lands in the catch, which falls
        // through to the interactive login.
        val tokenIsInvalid = try {
            val lineApiClient = createClient(context, lineChannelId)
            if (lineApiClient.verifyToken().isSuccess) {
                // These reads are typed as non-null String, so a null value from the SDK throws
                // and is treated like an invalid token. Each use of profile goes through its
                // getter again.
                val tokenString: String = lineApiClient.currentAccessToken.responseData.tokenString
                val userId: String = lineApiClient.profile.responseData.userId
                val displayName: String = lineApiClient.profile.responseData.displayName
                val photoUrl = lineApiClient.profile.responseData.pictureUrl?.toString()
                LDLog.e("LineManager-> get local token")
                runMain {
                    config.callback?.onSuccess(LoginMode.LINE, LDLoginResult(tokenString, userId, displayName, photoUrl))
                }
                false
            } else {
                true
            }
        } catch (e: Throwable) {
            true
        }
        if (tokenIsInvalid) {
            // The login activity is started from the FragmentActivity, so this hop back to the
            // main thread comes before startDirectLogin.
            runMain {
                startDirectLogin(config, lineChannelId)
            }
        }
    }

    private fun startDirectLogin(config: LoginConfig, lineChannelId: String) {
        // Only the PROFILE scope is requested.
        val params = LineAuthenticationParams.Builder()
            .scopes(listOf(Scope.PROFILE))
            .build()
        val context = config.context
        val intent: Intent = LineLoginApi.getLoginIntent(context, lineChannelId, params)
        try {
            // The lambda receives the activity result and passes it on; 0 is the request code
            // given to startActivity.
            ListenActivityProviders.listenActivityResult(context).startActivity(intent, 0) { resultCode, result ->
                handleLoginResult(config, resultCode, result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LDLog.e("LineManager-> directLogin error：$e")
            config.callback?.onError(LDException("Line login fail: ${e.localizedMessage}"))
        }
    }

    private fun handleLoginResult(config: LoginConfig, resultCode: Int, result: Intent?) {
        // resultCode is not consulted; the outcome comes only from the returned intent.
        val loginResult = LineLoginApi.getLoginResultFromIntent(result)
        when (loginResult.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                LDLog.e("LineManager-> line login success：$loginResult")
                // Unlike the stored-token path, any of these values may be null and are passed on
                // as they are.
                val lineToken = loginResult.lineCredential?.accessToken?.tokenString
                val userId = loginResult.lineProfile?.userId
                val displayName = loginResult.lineProfile?.displayName
                val photoUrl = loginResult.lineIdToken?.picture
                config.callback?.onSuccess(LoginMode.LINE, LDLoginResult(lineToken, userId, displayName, photoUrl))
            }
            LineApiResponseCode.CANCEL -> {
                LDLog.e("LineManager-> line login canceled")
                config.callback?.onError(LDException("Line login canceled"))
            }
            else -> {
                val errorMessage = loginResult.errorData.message ?: ""
                LDLog.e("LineManager-> line login failed：$errorMessage")
                // This specific message is reported as a cancellation; any other message,
                // including an empty one, gives "Line login failed : " followed by the message.
                if (errorMessage.isNotEmpty() && errorMessage == "Callback intent is null") {
                    config.callback?.onError(LDException("Line login cancel"))
                } else {
                    config.callback?.onError(LDException("Line login failed : $errorMessage"))
                }
            }
        }
    }

}
