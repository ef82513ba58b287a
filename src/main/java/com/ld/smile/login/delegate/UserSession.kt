/*
 * Holds the signed-in account for the SDK as one shared instance and sends account operations to
 * LoginModel. Public methods read uid and token from currentUser, check their inputs with
 * LDValidate, and hand the request to the model with either a plain completion lambda or one of
 * the private callback classes below. Login-style callbacks stamp the returned LDUser with its
 * login mode and extra fields, then store it through setCurrentUser, which also writes it to
 * LDCache. Flows that end the session (logout, password reset, email change, account cancel) call
 * proxyLogout, which clears both. obtain creates the instance once and restores the cached user
 * into it.
 */
package com.ld.smile.login.delegate

import com.ld.smile.LDSdk
import com.ld.smile.cache.LDCache
import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.internal.LDValidate
import com.ld.smile.login.LDCheckEmailInfo
import com.ld.smile.login.LDLoginFactory
import com.ld.smile.login.LDUploadAuth
import com.ld.smile.login.LDUser
import com.ld.smile.login.LDUserInfo
import com.ld.smile.login.LoginMode
import com.ld.smile.login.SendType
import com.ld.smile.login.model.LoginModel
import com.ld.smile.login.util.UploadUtils
import com.ld.smile.util.LDLog
import com.ld.smile.util.LDPathUtils
import com.ld.smile.util.runMain
import java.io.File

/**
 * All requests go through model; the only state the session itself keeps is currentUser.
 */
class UserSession(
    private val model: LoginModel
) {

    companion object {
        /**
         * Volatile keeps the stored reference visible across threads, while creation itself is
         * guarded by Synchronized on obtain.
         */
        @Volatile
        private var instance: UserSession? = null

        /**
         * Creates the session on the first call and restores the cached user into it before
         * returning it; later calls return the same object. Because the whole method is
         * synchronized, two threads can't each create a session.
         */
        @Synchronized
        fun obtain(): UserSession {
            if (instance == null) {
                instance = UserSession(LoginModel()).also { it.restoreUser() }
            }
            return instance!!
        }
    }

    /**
     * Only updateUser assigns this, so every change goes through the same cache-writing path; null
     * means no one is signed in.
     */
    var currentUser: LDUser? = null
        private set

    /**
     * Falls back to an empty string rather than null when no user is set, and so does uid below.
     */
    val token: String
        get() = currentUser?.token ?: ""

    val uid: String
        get() = currentUser?.uid ?: ""

    /**
     * A missing user or missing loginType parses as LoginMode.NONE's value.
     */
    val loginMode: LoginMode
        get() = LoginMode.parse(currentUser?.loginType ?: LoginMode.NONE.value)

    /**
     * saveUser and setCurrentUser behave identically: both persist, and a null argument clears the
     * cached entry as well as the in-memory user.
     */
    fun saveUser(user: LDUser?) = updateUser(user, true)

    fun setCurrentUser(user: LDUser?) = updateUser(user, true)

    /**
     * Reads the cached user under the same key updateUser writes. It passes shouldPersist false
     * because the value just came from the cache; when nothing is cached, currentUser is left as
     * it was and false is returned.
     */
    fun restoreUser(): Boolean {
        val user = LDCache.getInstance()?.load("KEY_LD_USER_INFO", Long.MAX_VALUE, LDUser::class.java)
        return if (user != null) {
            updateUser(user, false)
            true
        } else {
            false
        }
    }

    // Persisting writes the user to the cache, or clears the cache entry when the user is null.
    private fun updateUser(user: LDUser?, shouldPersist: Boolean) {
        currentUser = user
        if (shouldPersist) {
            if (user != null) {
                LDCache.getInstance()?.save("KEY_LD_USER_INFO", user)
            } else {
                LDCache.getInstance()?.clear("KEY_LD_USER_INFO")
            }
        }
    }

    /**
     * The sid comes from LDSdk rather than from the caller; the !! below relies on the check
     * having rejected a null sid.
     */
    fun loginBySid(callback: LDCallback<LDUser>?, langCode: String?, requestPwdCheckBindThirdAccount: Boolean?) {
        val sid = LDSdk.getSid()
        if (!LDValidate.notNullOrEmpty(sid, "sid", callback)) return
        model.loginBySid(sid!!, SidLoginCallback(callback, this), langCode, requestPwdCheckBindThirdAccount)
    }

    fun loginByServerToken(token: String, callback: LDCallback<LDUser>?, requestPwdCheckBindThirdAccount: Boolean?) {
        if (!LDValidate.notNullOrEmpty(token, "serverToken", callback)) return
        model.loginByToken(token, SvrTokenCallback(callback, this), requestPwdCheckBindThirdAccount)
    }

    fun fetchUserInfo(callback: LDCallback<LDUserInfo>?) {
        // uid and token are read once into locals, so the checks and the request use the same
        // values; most methods below do the same.
        val uid = uid
        val token = token
        if (!LDValidate.notNullOrEmpty(uid, "userId", callback)) return
        if (!LDValidate.notNullOrEmpty(token, "token", callback)) return
        // The result goes straight to the caller's callback; the stored user is not updated from
        // it.
        model.getUserInfo2(uid, token, callback)
    }

    fun loginByEmail(email: String, authToken: String, callback: LDCallback<LDUser>?, langCode: String?, remark: String?, requestPwdCheckBindThirdAccount: Boolean?) {
        if (!LDValidate.notNullOrEmpty(email, "email", callback)) return
        if (!LDValidate.notNullOrEmpty(authToken, "auth", callback)) return
        model.loginByEmail(email, authToken, EmailLoginCallback(callback, this), langCode, remark, requestPwdCheckBindThirdAccount)
    }

    /**
     * The mode is kept in ThirdLoginCallback so the stored user records which channel signed in,
     * which proxyLogout later uses to pick the logout.
     */
    fun loginByThird(mode: LoginMode, thirdToken: String, callback: LDCallback<LDUser>?, inviteCode: String?, langCode: String?, remark: String?, requestPwdCheckBindThirdAccount: Boolean?) {
        if (!LDValidate.notNullOrEmpty(thirdToken, "thirdToken", callback)) return
        model.loginWithMode(mode, thirdToken, ThirdLoginCallback(callback, this, mode), inviteCode, langCode, remark, requestPwdCheckBindThirdAccount)
    }

    /**
     * All three fields must pass before the request; UsernameCallback then stores the username on
     * the returned user.
     */
    fun registerByUsername(username: String, email: String, password: String, callback: LDCallback<LDUser>?, langCode: String?, requestPwdCheckBindThirdAccount: Boolean?) {
        if (!LDValidate.notNullOrEmpty(username, "username", callback)) return
        if (!LDValidate.notNullOrEmpty(email, "email", callback)) return
        if (!LDValidate.notNullOrEmpty(password, "password", callback)) return
        model.loginByUsername(username, email, password, UsernameCallback(callback, this, username), langCode, requestPwdCheckBindThirdAccount)
    }

    fun loginByPhonePassword(phone: String, country: String, password: String, callback: LDCallback<LDUser>?, langCode: String?, requestPwdCheckBindThirdAccount: Boolean?) {
        if (!LDValidate.notNullOrEmpty(phone, "phone", callback)) return
        if (!LDValidate.notNullOrEmpty(country, "countryCode", callback)) return
        if (!LDValidate.notNullOrEmpty(password, "password", callback)) return
        model.loginByPhone(phone, country, password, PhonePasswordCallback(callback, this, phone, country), langCode, requestPwdCheckBindThirdAccount)
    }

    /**
     * The verify code travels through the model's loginByPhonePassword, and PhoneLoginCallback
     * tags the result with PHONE.
     */
    fun loginByPhoneCode(phone: String, country: String, verifyCode: String, callback: LDCallback<LDUser>?, inviteCode: String?, langCode: String?, requestPwdCheckBindThirdAccount: Boolean?) {
        if (!LDValidate.notNullOrEmpty(phone, "phone", callback)) return
        if (!LDValidate.notNullOrEmpty(country, "countryCode", callback)) return
        if (!LDValidate.notNullOrEmpty(verifyCode, "verifyCode", callback)) return
        model.loginByPhonePassword(phone, country, verifyCode, PhoneLoginCallback(callback, this, phone, country), inviteCode, langCode, requestPwdCheckBindThirdAccount)
    }

    fun sendSms(sendType: SendType, phone: String, countryCode: String, onError: (LDException?) -> Unit) {
        if (!LDValidate.notNullOrEmpty(phone, "phone", onError)) return
        if (!LDValidate.notNullOrEmpty(countryCode, "countryCode", onError)) return
        // CHANGE_EMAIL is refused here before any request, with the error posted through runMain;
        // every other send type goes to the model.
        if (sendType == SendType.CHANGE_EMAIL) {
            runMain { onError(LDException("sendSms method does not support this sendType")) }
            return
        }
        model.sendSmsCode(sendType, phone, countryCode, onError)
    }

    fun resetPasswordByPhone(phone: String, countryCode: String, verifyCode: String, password: String, onError: (LDException?) -> Unit) {
        if (!LDValidate.notNullOrEmpty(phone, "phone", onError)) return
        if (!LDValidate.notNullOrEmpty(countryCode, "countryCode", onError)) return
        if (!LDValidate.notNullOrEmpty(verifyCode, "verifyCode", onError)) return
        if (!LDValidate.notNullOrEmpty(password, "password", onError)) return
        // On success the local session is ended before the caller hears back, so currentUser is
        // already null when onError(null) runs.
        model.updatePasswordByPhone(phone, countryCode, verifyCode, password) { e ->
            if (e == null) proxyLogout()
            onError(e)
        }
    }

    /**
     * All five fields are required; PhoneRegisterCallback tags the resulting user USERNAME and
     * adds the phone and country.
     */
    fun registerFull(phone: String, country: String, email: String, username: String, password: String, callback: LDCallback<LDUser>?, langCode: String?, requestPwdCheckBindThirdAccount: Boolean?) {
        if (!LDValidate.notNullOrEmpty(phone, "phone", callback)) return
        if (!LDValidate.notNullOrEmpty(country, "countryCode", callback)) return
        if (!LDValidate.notNullOrEmpty(email, "email", callback)) return
        if (!LDValidate.notNullOrEmpty(username, "username", callback)) return
        if (!LDValidate.notNullOrEmpty(password, "password", callback)) return
        model.loginByPhoneAndUsername(phone, country, email, username, password, PhoneRegisterCallback(callback, this, phone, country), langCode, requestPwdCheckBindThirdAccount)
    }

    /**
     * Unlike sendSms, every sendType is forwarded here, CHANGE_EMAIL included.
     */
    fun sendEmail(sendType: SendType, email: String, onError: (LDException?) -> Unit) {
        if (!LDValidate.notNullOrEmpty(email, "email", onError)) return
        model.sendEmailCode(sendType, email, onError)
    }

    /**
     * Only asks the model to check the code; session state is untouched whatever the result.
     */
    fun verifyEmailCode(sendType: SendType, email: String, emailVerifyCode: String, onComplete: (LDException?) -> Unit) {
        if (!LDValidate.notNullOrEmpty(email, "email", onComplete)) return
        if (!LDValidate.notNullOrEmpty(emailVerifyCode, "emailVerifyCode", onComplete)) return
        model.verifyEmailCode(sendType, email, emailVerifyCode, onComplete)
    }

    fun resetPasswordByEmail(email: String, verifyCode: String, password: String, onError: (LDException?) -> Unit) {
        if (!LDValidate.notNullOrEmpty(email, "email", onError)) return
        if (!LDValidate.notNullOrEmpty(verifyCode, "emailVerifyCode", onError)) return
        if (!LDValidate.notNullOrEmpty(password, "password", onError)) return
        // Same shape as resetPasswordByPhone: a successful reset clears the session before
        // onError(null).
        model.updatePasswordByEmail(email, verifyCode, password) { e ->
            if (e == null) proxyLogout()
            onError(e)
        }
    }

    /**
     * Needs a signed-in user. The server logout runs first and the local session is cleared only
     * when it reports no error, so a failed request leaves the user stored.
     */
    fun logout(onComplete: (LDException?) -> Unit) {
        val uid = uid
        val token = token
        if (!LDValidate.notNullOrEmpty(uid, "userId", onComplete)) return
        if (!LDValidate.notNullOrEmpty(token, "userToken", onComplete)) return
        model.logout2(uid, token) { e ->
            if (e == null) proxyLogout()
            onComplete.invoke(e)
        }
    }

    fun updateBasicInfo(headPortraitUrl: String?, nickname: String?, onComplete: (LDException?) -> Unit) {
        val uid = uid
        val token = token
        if (!LDValidate.notNullOrEmpty(uid, "userId", onComplete)) return
        if (!LDValidate.notNullOrEmpty(token, "token", onComplete)) return
        // A null argument leaves that field as it was.
        model.updateBasicInfo(headPortraitUrl, nickname, uid, token) { e ->
            if (e == null) updateLocalUser(headPortraitUrl, nickname)
            onComplete.invoke(e)
        }
    }

    /**
     * Needs no signed-in user; only the email is checked.
     */
    fun checkEmail(email: String, callback: LDCallback<LDCheckEmailInfo>?) {
        if (!LDValidate.notNullOrEmpty(email, "email", callback)) return
        model.checkEmailAccount2(email, callback)
    }

    /**
     * Fetches a fresh user for the current uid and token; RefreshCallback merges it with the
     * fields set locally at login.
     */
    fun refreshUser(callback: LDCallback<LDUser>?, langCode: String?, requestPwdCheckBindThirdAccount: Boolean?) {
        val uid = uid
        val token = token
        if (!LDValidate.notNullOrEmpty(uid, "useId", callback)) return
        if (!LDValidate.notNullOrEmpty(token, "userToken", callback)) return
        model.loginByUserId(uid, token, RefreshCallback(callback, this), langCode, requestPwdCheckBindThirdAccount)
    }

    /**
     * Only the uid is needed here, not the token.
     */
    fun getBoundAccounts(callback: LDCallback<List<String?>?>?) {
        val userId = uid
        if (!LDValidate.notNullOrEmpty(userId, "userId", callback)) return
        model.loadBindTypes(userId, callback)
    }

    fun bindEmail(email: String, emailVerifyCode: String, callback: (LDException?) -> Unit, remark: String?, langCode: String?) {
        val uid = uid
        if (!LDValidate.notNullOrEmpty(uid, "userId", callback)) return
        if (!LDValidate.notNullOrEmpty(email, "email", callback)) return
        if (!LDValidate.notNullOrEmpty(emailVerifyCode, "emailVerifyCode", callback)) return
        // The result goes to callback unchanged; no local user fields change here.
        model.bindEmail(email, emailVerifyCode, uid, callback, remark, langCode)
    }

    fun bindThirdAccount(thirdType: LoginMode, thirdToken: String, onComplete: (LDException?) -> Unit, langCode: String?) {
        val useId = uid
        if (!LDValidate.notNullOrEmpty(useId, "userId", onComplete)) return
        if (!LDValidate.notNullOrEmpty(thirdToken, "auth", onComplete)) return
        // As with bindEmail, the stored user is left as it was whatever the result.
        model.bindUserWithMode(thirdType, useId, thirdToken, onComplete, langCode)
    }

    fun changeEmail(oldEmail: String, newEmail: String, newEmailVerifyCode: String, onError: (LDException?) -> Unit, langCode: String?) {
        val uid = uid
        val token = token
        if (!LDValidate.notNullOrEmpty(uid, "userId", onError)) return
        if (!LDValidate.notNullOrEmpty(token, "token", onError)) return
        if (!LDValidate.notNullOrEmpty(oldEmail, "oldEmail", onError)) return
        if (!LDValidate.notNullOrEmpty(newEmail, "newEmail", onError)) return
        if (!LDValidate.notNullOrEmpty(newEmailVerifyCode, "newEmailVerifyCode", onError)) return
        // A successful email change also ends the local session, as a password reset does.
        model.changeEmail2(uid, token, oldEmail, newEmail, newEmailVerifyCode, { e ->
            if (e == null) proxyLogout()
            onError.invoke(e)
        }, langCode)
    }

    fun uploadAvatar(file: File, callback: LDCallback<String?>) {
        // The file is checked before the login state, and a missing file is reported through
        // runMain.
        if (!LDPathUtils.isFileExists(file)) {
            runMain { callback.done(null, LDException("profile does not exist!")) }
            return
        }
        // The text after the last dot; "png" when the file name has none.
        val suffix = file.name.substringAfterLast('.', "png")
        LDLog.e("uploadAvatar: ${file.absolutePath} , $suffix")
        // The upload callback is built before the login checks so they can be given it as their
        // callback; its done forwards any result without auth, with its error, to callback.
        val uploadCallback = AvatarUploadCallback(file, callback, this)
        val accountUserId = uid
        val accountUserToken = token
        if (!LDValidate.notNullOrEmpty(accountUserId, "userId", uploadCallback)) return
        if (!LDValidate.notNullOrEmpty(accountUserToken, "userToken", uploadCallback)) return
        // The chain runs as upload auth from the model, then the file upload, then updateBasicInfo
        // with the returned string, each step in the nested callbacks below.
        model.genProfileImgUploadAuth2(accountUserId, accountUserToken, suffix, uploadCallback)
    }

    fun uploadLogFile(file: File, callback: LDCallback<String?>) {
        if (!LDPathUtils.isFileExists(file)) {
            runMain { callback.done(null, LDException("logFile does not exist!")) }
            return
        }
        // Log uploads need no signed-in user, so only the file's existence is checked.
        model.genLogUploadAuth2(LogUploadCallback(file, callback))
    }

    fun unbindAccount(onComplete: (LDException?) -> Unit, langCode: String?) {
        val uid = uid
        val token = token
        if (!LDValidate.notNullOrEmpty(uid, "userId", onComplete)) return
        if (!LDValidate.notNullOrEmpty(token, "userToken", onComplete)) return
        // On success the model's cancelAccount is followed by proxyLogout, the same local clean-up
        // as logout.
        model.cancelAccount(uid, token, { e ->
            if (e == null) proxyLogout()
            onComplete.invoke(e)
        }, langCode)
    }

    // Logs out of the channel the current user signed in with, then clears the stored user.
    private fun proxyLogout() {
        // The mode is read before updateUser clears currentUser; in the other order it would
        // always be NONE.
        val lastMode = currentUser?.loginType ?: LoginMode.NONE.value
        LDLoginFactory.build(LoginMode.parse(lastMode)).logout()
        updateUser(user = null, shouldPersist = true)
    }

    /**
     * With no current user it returns without doing anything.
     */
    fun updateLocalUser(headPortraitUrl: String?, nickname: String?) {
        val user = currentUser ?: return
        LDLog.e("updateLocalUserByUpdate：before-> headPortraitUrl = $headPortraitUrl，nickname = $nickname")
        // A new LDUser is built instead of changing the current one; every field is copied and
        // only non-null arguments replace theirs. With headPortraitUrl null and nickname "Ann",
        // the old url stays and the nickname becomes Ann.
        val updatedUser = LDUser(
            user.uid,
            user.token,
            user.shortToken,
            user.loginType,
            headPortraitUrl ?: user.headPortraitUrl,
            nickname ?: user.nickname,
            user.thirdUserInfos,
            user.email,
            user.mustBindEmail,
            user.newUser,
            user.userName,
            user.userPhone,
            user.countryCode
        )
        // Persisted, so restoreUser brings the change back on the next obtain.
        updateUser(updatedUser, true)
        LDLog.e("updateLocalUserByUpdate：after-> currentUser = $currentUser")
    }


    /**
     * Puts the phone and country the caller entered onto the returned user and tags it USERNAME,
     * not PHONE, before storing it.
     */
    private class PhonePasswordCallback(
        private val callback: LDCallback<LDUser>?,
        private val session: UserSession,
        private val phone: String,
        private val countryCode: String
    ) : LDCallback<LDUser> {
        override fun done(o: LDUser?, e: LDException?) {
            onResult(o, e)
        }

        private fun onResult(user: LDUser?, e: LDException?) {
            if (user != null) {
                user.userPhone = phone
                user.countryCode = countryCode
                user.loginType = LoginMode.USERNAME.value
                session.setCurrentUser(user)
            }
            // The caller gets session.currentUser rather than the raw result, and only when there
            // is no error. With a null user and no error, that is whatever user the session
            // already held; a user that arrives with an error is stored but not returned.
            callback?.done(if (e == null) session.currentUser else null, e)
        }
    }

    /**
     * Same as PhonePasswordCallback except that the user is tagged PHONE.
     */
    private class PhoneLoginCallback(
        private val callback: LDCallback<LDUser>?,
        private val session: UserSession,
        private val phone: String,
        private val countryCode: String
    ) : LDCallback<LDUser> {
        override fun done(o: LDUser?, e: LDException?) {
            onResult(o, e)
        }

        private fun onResult(user: LDUser?, e: LDException?) {
            if (user != null) {
                user.userPhone = phone
                user.countryCode = countryCode
                user.loginType = LoginMode.PHONE.value
                session.setCurrentUser(user)
            }
            callback?.done(if (e == null) session.currentUser else null, e)
        }
    }

    /**
     * Used by registerFull; stores phone and country and tags the user USERNAME, like
     * PhonePasswordCallback.
     */
    private class PhoneRegisterCallback(
        private val callback: LDCallback<LDUser>?,
        private val session: UserSession,
        private val phone: String,
        private val countryCode: String
    ) : LDCallback<LDUser> {
        override fun done(o: LDUser?, e: LDException?) {
            onResult(o, e)
        }

        private fun onResult(user: LDUser?, e: LDException?) {
            if (user != null) {
                user.userPhone = phone
                user.countryCode = countryCode
                user.loginType = LoginMode.USERNAME.value
                session.setCurrentUser(user)
            }
            callback?.done(if (e == null) session.currentUser else null, e)
        }
    }

    /**
     * Tags the user SID for the sid read from LDSdk in loginBySid.
     */
    private class SidLoginCallback(
        private val callback: LDCallback<LDUser>?,
        private val session: UserSession
    ) : LDCallback<LDUser> {
        override fun done(o: LDUser?, e: LDException?) {
            onResult(o, e)
        }

        private fun onResult(user: LDUser?, e: LDException?) {
            if (user != null) {
                user.loginType = LoginMode.SID.value
                session.setCurrentUser(user)
            }
            callback?.done(if (e == null) session.currentUser else null, e)
        }
    }

    /**
     * Tags the user EMAIL and stores it.
     */
    private class EmailLoginCallback(
        private val callback: LDCallback<LDUser>?,
        private val session: UserSession
    ) : LDCallback<LDUser> {
        override fun done(o: LDUser?, e: LDException?) {
            onResult(o, e)
        }

        private fun onResult(user: LDUser?, e: LDException?) {
            if (user != null) {
                user.loginType = LoginMode.EMAIL.value
                session.setCurrentUser(user)
            }
            callback?.done(if (e == null) session.currentUser else null, e)
        }
    }

    /**
     * Tags the user SVR_TMP_TOKEN for logins made with a server token.
     */
    private class SvrTokenCallback(
        private val callback: LDCallback<LDUser>?,
        private val session: UserSession
    ) : LDCallback<LDUser> {
        override fun done(o: LDUser?, e: LDException?) {
            onResult(o, e)
        }

        private fun onResult(user: LDUser?, e: LDException?) {
            if (user != null) {
                user.loginType = LoginMode.SVR_TMP_TOKEN.value
                session.setCurrentUser(user)
            }
            callback?.done(if (e == null) session.currentUser else null, e)
        }
    }

    /**
     * Tags the user with the mode the caller chose, so proxyLogout later builds that mode's
     * logout.
     */
    private class ThirdLoginCallback(
        private val callback: LDCallback<LDUser>?,
        private val session: UserSession,
        private val mode: LoginMode
    ) : LDCallback<LDUser> {
        override fun done(o: LDUser?, e: LDException?) {
            onResult(o, e)
        }

        private fun onResult(user: LDUser?, e: LDException?) {
            if (user != null) {
                user.loginType = mode.value
                session.setCurrentUser(user)
            }
            callback?.done(if (e == null) session.currentUser else null, e)
        }
    }

    /**
     * Once upload auth arrives, uploads the log file and lets the upload report straight to the
     * caller; without auth the model's error is forwarded. Its only creator, uploadLogFile, passes
     * a non-null file, which the !! relies on.
     */
    private class LogUploadCallback(
        private val file: File?,
        private val callback: LDCallback<String?>
    ) : LDCallback<LDUploadAuth> {
        override fun done(o: LDUploadAuth?, e: LDException?) {
            onUploadAuth(o, e)
        }

        private fun onUploadAuth(auth: LDUploadAuth?, e: LDException?) {
            if (auth != null) {
                UploadUtils.getInstance().upLoadFile(auth, file!!, callback)
            } else {
                callback.done(null, e)
            }
        }
    }

    /**
     * First stage of the avatar chain: with auth it uploads the file and routes the result through
     * UploadTokenCallback; without auth it forwards the error.
     */
    private class AvatarUploadCallback(
        private val file: File,
        private val callback: LDCallback<String?>,
        private val session: UserSession
    ) : LDCallback<LDUploadAuth> {
        override fun done(o: LDUploadAuth?, e: LDException?) {
            onUploadAuth(o, e)
        }

        private fun onUploadAuth(auth: LDUploadAuth?, e: LDException?) {
            if (auth != null) {
                UploadUtils.getInstance().upLoadFile(
                    auth,
                    file,
                    UploadTokenCallback(session, callback)
                )
            } else {
                callback.done(null, e)
            }
        }

        /**
         * Final stage of the avatar chain; it holds the session so the uploaded result can be
         * recorded on the user.
         */
        private class UploadTokenCallback(
            private val session: UserSession,
            private val callback: LDCallback<String?>
        ) : LDCallback<String?> {
            override fun done(o: String?, e: LDException?) {
                onUploadToken(o, e)
            }

            private fun onUploadToken(s: String?, e: LDException?) {
                if (e == null) {
                    // The string returned by the upload is passed as updateBasicInfo's first
                    // argument with a null second one. On success, updateLocalUser stores it as
                    // headPortraitUrl and keeps the existing nickname. The caller gets the string
                    // only when both the upload and the follow-up update succeed.
                    session.updateBasicInfo(s, null) { e2: LDException? ->
                        if (e2 == null) {
                            callback.done(s, null)
                        } else {
                            callback.done(null, e2)
                        }
                    }
                } else {
                    // A failed upload skips the profile update entirely.
                    callback.done(null, e)
                }
            }
        }
    }

    private class RefreshCallback(
        private val callback: LDCallback<LDUser>?,
        private val session: UserSession
    ) : LDCallback<LDUser> {
        override fun done(o: LDUser?, e: LDException?) {
            onResult(o, e)
        }

        /**
         * Server fields come from the fresh user, but loginType, userName, userPhone and
         * countryCode come from the previous session user, so values the login callbacks set
         * locally survive the refresh. If currentUser became null meanwhile, those four become
         * null.
         */
        private fun onResult(user: LDUser?, e: LDException?) {
            if (user != null) {
                val lastUser = session.currentUser
                session.setCurrentUser(
                    LDUser(
                        user.uid,
                        user.token,
                        user.shortToken,
                        lastUser?.loginType,
                        user.headPortraitUrl,
                        user.nickname,
                        user.thirdUserInfos,
                        user.email,
                        user.mustBindEmail,
                        user.newUser,
                        lastUser?.userName,
                        lastUser?.userPhone,
                        lastUser?.countryCode
                    )
                )
            }
            callback?.done(if (e == null) session.currentUser else null, e)
        }
    }

    /**
     * Stores the username passed to registerByUsername on the returned user and tags it USERNAME.
     */
    private class UsernameCallback(
        private val callback: LDCallback<LDUser>?,
        private val session: UserSession,
        private val username: String
    ) : LDCallback<LDUser> {
        override fun done(o: LDUser?, e: LDException?) {
            onResult(o, e)
        }

        private fun onResult(user: LDUser?, e: LDException?) {
            if (user != null) {
                user.loginType = LoginMode.USERNAME.value
                user.userName = username
                session.setCurrentUser(user)
            }
            callback?.done(if (e == null) session.currentUser else null, e)
        }
    }
}
