/*
 * Runs Google sign-in and sign-out through two Play Services paths: the Identity One Tap client
 * and the classic GoogleSignInClient. A login first checks availability, then either goes straight
 * to the classic path or builds a BeginSignInRequest and launches its pending intent through a
 * result listener. The returned credential becomes an LDLoginResult for loginConfig.callback. Any
 * failure to start One Tap routes to startOldGoogleLogin, whose result comes back through
 * handleOldLoginResult. Both clients are cached in the companion object and shared by login and
 * logout, and outcomes reach the caller only through the callback's onSuccess or onError.
 */
package com.ld.smile.login.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.ld.smile.LDApi
import com.ld.smile.LDSdk
import com.ld.smile.internal.LDException
import com.ld.smile.login.LDLoginResult
import com.ld.smile.login.LoginConfig
import com.ld.smile.login.LoginMode
import com.ld.smile.login.util.LDLoginUtil
import com.ld.smile.result.ListenActivityProviders
import com.ld.smile.result.ListenActivityResultRequest
import com.ld.smile.util.LDLog
import com.ld.smile.util.LDUtil
import com.safedk.android.utils.Logger

class GoogleManager {

    companion object {
        /**
         * Lazily created single instance; getInstance is synchronized so concurrent first calls
         * build one object, and Volatile makes the stored reference visible to other threads.
         */
        @Volatile
        private var instance: GoogleManager? = null
        /**
         * Shared classic client, read by both login and logout, so a logout signs out the same
         * object a login created.
         */
        @Volatile
        private var googleSignInClient: GoogleSignInClient? = null
        /**
         * One Tap client bound to whichever activity is passed on first creation; later calls with
         * other activities get this same object back.
         */
        @Volatile
        private var signInClient: SignInClient? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): GoogleManager {
            if (instance == null) {
                instance = GoogleManager()
            }
            return instance!!
        }

        @JvmStatic
        @Synchronized
        private fun getOrCreateSignInClient(activity: Activity): SignInClient {
            if (signInClient == null) {
                signInClient = Identity.getSignInClient(activity)
            }
            return signInClient!!
        }

        // The client is created once and then reused, whatever client id is passed later.
        @JvmStatic
        @Synchronized
        private fun getOrCreateGoogleSignInClient(context: Context, clientId: String): GoogleSignInClient {
            if (googleSignInClient == null) {
                googleSignInClient = GoogleSignIn.getClient(
                    context, GoogleSignInOptions.Builder(
                        GoogleSignInOptions.DEFAULT_SIGN_IN
                    ).requestProfile().requestId().requestIdToken(clientId).requestEmail().build()
                )
            }
            return googleSignInClient!!
        }

        /**
         * These dispatch helpers pass the task result to the lambda unchanged; the success
         * listeners route through them rather than calling the lambda directly.
         */
        @JvmStatic
        private fun dispatchNewLogout(l: (Any?) -> Unit, result: Any?) {
            l.invoke(result)
        }

        @JvmStatic
        private fun dispatchOldLogin(l: (Any?) -> Unit, result: Any?) {
            l.invoke(result)
        }

        @JvmStatic
        private fun dispatchOldLogout(l: (Any?) -> Unit, result: Any?) {
            l.invoke(result)
        }

        @JvmStatic
        private fun startOldGoogleLogin(
            loginConfig: LoginConfig,
            clientId: String
        ) {
            val context = loginConfig.context
            val signInIntent = getOrCreateGoogleSignInClient(
                context,
                clientId
            ).signInIntent
            try {
                // The callback hands the returned intent to handleOldLoginResult, which reads the
                // signed-in account from it.
                startListenedActivity(
                    ListenActivityProviders.listenActivityResult(context),
                    signInIntent,
                    0,
                    ListenActivityResultRequest.OnActivityResultCallBack { i, intent ->
                        handleOldLoginResult(
                            loginConfig,
                            i,
                            intent
                        )
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LDLog.e("GoogleManager-> start oldGoogleLogin error: ${e.localizedMessage}")
                // Launch failures are reported as an LDException rather than rethrown; with no
                // callback set they are only logged.
                loginConfig.callback?.onError(LDException("Google login fail: ${e.localizedMessage}"))
            }
        }

        @JvmStatic
        private fun onNewLoginInitFailure(
            googleManager: GoogleManager,
            loginConfig: LoginConfig,
            clientId: String,
            e: Exception
        ) {
            LDLog.e("GoogleManager-> Couldn't init newGoogleLogin UI: ${e.localizedMessage}\uff0cchange oldGoogleLogin")
            // The same config and client id are reused, so the classic flow reports to the same
            // callback the One Tap attempt would have used.
            startOldGoogleLogin(loginConfig, clientId)
        }

        @JvmStatic
        private fun onNewLogoutFailure(e: Exception) {
            LDLog.e("GoogleManager-> newGoogleLogout failed:" + e.message)
        }

        @JvmStatic
        private fun onOldLogoutFailure(e: Exception) {
            LDLog.e("GoogleManager-> oldGoogleLogout fail:" + e.message)
        }

        @JvmStatic
        private fun handleNewLoginResult(
            activity: FragmentActivity,
            loginConfig: LoginConfig,
            i: Int,
            intent: Intent?
        ) {
            try {
                val signInCredentialFromIntent =
                    getOrCreateSignInClient(activity).getSignInCredentialFromIntent(intent)
                val googleIdToken = signInCredentialFromIntent.googleIdToken
                // Success requires an ID token; when the callback is null the credential is read
                // but nothing is reported.
                if (googleIdToken != null) {
                    LDLog.e("GoogleManager-> newGoogleLogin success")
                    val callback = loginConfig.callback
                    if (callback != null) {
                        val profilePictureUri = signInCredentialFromIntent.profilePictureUri
                        callback.onSuccess(
                            LoginMode.GOOGLE,
                            LDLoginResult(
                                googleIdToken,
                                signInCredentialFromIntent.id,
                                signInCredentialFromIntent.displayName,
                                profilePictureUri?.toString()
                            )
                        )
                    }
                } else {
                    LDLog.e("GoogleManager-> newGoogleLogin failed\uff1agoogleIdToken is null")
                    loginConfig.callback?.onError(LDException("Google login failed: googleIdToken is null"))
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                val statusCode = e.statusCode
                // 7: network error, 16: the user closed the dialog
                if (statusCode != 7) {
                    if (statusCode != 16) {
                        LDLog.e("GoogleManager-> Couldn't get newGoogleLogin result\uff1a(${e.localizedMessage}")
                        loginConfig.callback?.onError(LDException("Google login failed: ${e.localizedMessage}"))
                        return
                    }
                    LDLog.e("GoogleManager-> newGoogleLogin dialog was closed.")
                    loginConfig.callback?.onError(LDException("Google login canceled"))
                    return
                }
                LDLog.e("GoogleManager-> newGoogleLogin encountered a network error.")
                loginConfig.callback?.onError(LDException("Google login failed: network_error"))
            }
        }

        @JvmStatic
        private fun onOldLoginFailure(
            loginConfig: LoginConfig,
            e: Exception
        ) {
            // Only an ApiException whose message is exactly this text counts as a cancel; every
            // other ApiException or exception falls through to the generic failure built from its
            // toString.
            if (e is ApiException && e.message == "12501: ") {
                LDLog.e("GoogleManager-> oldGoogleLogin login canceled")
                loginConfig.callback?.onError(LDException("Google login canceled"))
                return
            }
            LDLog.e("GoogleManager-> oldGoogleLogin fail: $e")
            loginConfig.callback?.onError(LDException("Google login fail: $e"))
        }

        @JvmStatic
        private fun handleOldLoginResult(
            loginConfig: LoginConfig,
            i: Int,
            intent: Intent?
        ) {
            // Failure and success listeners go on the same Task, which completes only one way, so
            // the callback receives at most one onSuccess or onError.
            val signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(intent)
            signedInAccountFromIntent.addOnFailureListener { onOldLoginFailure(loginConfig, it) }
            val l: (Any?) -> Unit =
                { googleSignInAccount ->
                    val account = googleSignInAccount as GoogleSignInAccount
                    LDLog.e("GoogleManager-> oldGoogleLogin success")
                    val callback = loginConfig.callback
                    if (callback != null) {
                        val photoUrl = account.getPhotoUrl()
                        callback.onSuccess(
                            LoginMode.GOOGLE,
                            LDLoginResult(
                                account.getIdToken(),
                                account.getId(),
                                account.getEmail(),
                                photoUrl?.toString()
                            )
                        )
                    }
                }
            signedInAccountFromIntent.addOnSuccessListener { dispatchOldLogin(l, it) }
        }

        @JvmStatic
        fun logout() {
            // Signs out of each client on its own: One Tap only when a top activity exists, the
            // classic client only when a client id is configured; results are not awaited and
            // failures are only logged.
            val top = LDUtil.getTopActivity()
            if (top != null) {
                val signInClient = getOrCreateSignInClient(top)
                val l: (Any?) -> Unit = {
                    LDLog.i("GoogleManager-> newGoogleLogout success")
                }
                val signOut = signInClient.signOut()
                signOut.addOnSuccessListener { dispatchNewLogout(l, it) }
                signOut.addOnFailureListener { onNewLogoutFailure(it) }
            }
            // The classic client here is built with the application context, so a logout that runs
            // before any login creates the shared client from the app.
            val googleClientId = LDApi.config?.googleClientId
            val app = LDSdk.getApp()
            if (!googleClientId.isNullOrEmpty()) {
                val l: (Any?) -> Unit = {
                    LDLog.i("GoogleManager-> oldGoogleLogout success")
                }
                val signOut2 = getOrCreateGoogleSignInClient(app, googleClientId).signOut()
                signOut2.addOnSuccessListener { dispatchOldLogout(l, it) }
                signOut2.addOnFailureListener { onOldLogoutFailure(it) }
            }
        }

        // Logs the call, then starts the activity only when there is an intent.
        @JvmStatic
        fun startListenedActivity(
            request: ListenActivityResultRequest,
            intent: Intent?,
            requestCode: Int,
            callBack: ListenActivityResultRequest.OnActivityResultCallBack
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ld/smile/result/ListenActivityResultRequest;->startActivity(Landroid/content/Intent;ILcom/ld/smile/result/ListenActivityResultRequest\$OnActivityResultCallBack;)V")
            // A null intent returns silently, so the callback never fires and the caller gets no
            // result.
            if (intent == null) {
                return
            }
            request.startActivity(intent, requestCode, callBack)
        }
    }

    // Tries the One Tap sign-in first and falls back to the classic Google sign-in on failure.
    fun login(loginConfig: LoginConfig) {
        // The same id serves as the server client id for One Tap and as the ID token audience for
        // the classic fallback.
        val clientId = LDApi.getInstance().googleClientId
        // A false result ends the login here without reaching either sign-in path.
        if (!LDLoginUtil.checkGoogleAvailable(loginConfig.context, loginConfig.callback)) {
            return
        }
        if (loginConfig.useOldGoogleLogin) {
            startOldGoogleLogin(loginConfig, clientId)
            return
        }
        try {
            val context = loginConfig.context
            // Password credentials are turned off and only Google ID tokens are requested;
            // filtering by authorized accounts limits the chooser to accounts already used with
            // this app, and auto-select lets a single match sign in without a tap.
            val beginSignInRequest = BeginSignInRequest.builder().setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder().setSupported(false)
                    .build()
            ).setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder().setSupported(true)
                    .setServerClientId(clientId).setFilterByAuthorizedAccounts(true)
                    .build()
            ).setAutoSelectEnabled(true).build()
            val addOnFailureListener = getOrCreateSignInClient(context).beginSignIn(beginSignInRequest)
                .addOnSuccessListener({
                    try {
                        // Request code 0, no fill-in intent, zero flag mask, flag values and extra
                        // flags, and no options; the callback forwards the result to
                        // handleNewLoginResult.
                        ListenActivityProviders.listenActivityResult(context).startIntentSender(
                            it.pendingIntent.intentSender,
                            0,
                            null,
                            0,
                            0,
                            0,
                            null,
                            ListenActivityResultRequest.OnActivityResultCallBack { i, intent ->
                                handleNewLoginResult(context, loginConfig, i, intent)
                            }
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // A pending intent that cannot be sent falls back to the classic flow with
                        // the same config.
                        e.printStackTrace()
                        LDLog.e("GoogleManager-> Couldn't start newGoogleLogin UI: ${e.localizedMessage}\uff0cchange oldGoogleLogin")
                        startOldGoogleLogin(loginConfig, clientId)
                    }
                })
            // Scoped to the activity, so Play Services removes this listener when that activity
            // stops.
            addOnFailureListener.addOnFailureListener(context) { onNewLoginInitFailure(this, loginConfig, clientId, it) }
        } catch (e: Exception) {
            // Exceptions thrown while building the request or creating the client also fall back
            // to the classic flow.
            e.printStackTrace()
            LDLog.e("GoogleManager-> start newGoogleLogin error: $e\uff0cchange oldGoogleLogin")
            startOldGoogleLogin(loginConfig, clientId)
        }
    }
}
