/*
 * A static facade for account actions, plus a data class holding a user's identity and profile
 * fields. Most companion methods call UserSession.obtain() and forward their arguments to one
 * session method, so session state and network work stay in UserSession. The Facebook, Google,
 * Line and H5 entries instead build an LDLogin through LDLoginFactory, start it, and return it.
 * The only state held here is the H5 config, which loginH5 writes and getH5Config reads.
 */
package com.ld.smile.login

import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.login.delegate.UserSession
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * Every constructor parameter has a default, so LDUser() builds an empty user whose loginType is
 * LoginMode.NONE.value. The generated equals, hashCode and copy cover all thirteen fields. uid,
 * token and shortToken are val, so changing them needs copy(); the profile fields are var and can
 * be changed in place on a shared instance.
 */
data class LDUser(val uid: String? = "",
                  val token: String? = "",
                  val shortToken: String? = "",
                  var loginType: String? = LoginMode.NONE.value,
                  var headPortraitUrl: String? = null,
                  var nickname: String? = null,
                  var thirdUserInfos: List<LDThirdUserInfo>? = null,
                  var email: String? = null,
                  var mustBindEmail: Boolean? = null,
                  var newUser: Boolean? = null,
                  var userName: String? = null,
                  var userPhone: String? = null,
                  var countryCode: String? = null) {

    companion object {

        /**
         * This is process-wide state in the companion. It stays null until loginH5 runs, and each
         * later loginH5 call replaces it.
         */
        private var mH5Config: LDH5Config? = null

        /**
         * Get the version of SDK.
         */
        @kotlin.jvm.JvmStatic
        fun getSdkVersion(): String {
            // The version is a fixed literal returned as is. It is not read from build metadata,
            // so it must be edited by hand when the release changes.
            return "1.0.8"
        }

        /**
         * Modify the local user data. Applicable to the local log in scenario of
         * the third=party account, which may be managed by the developer and needs to be stored locally.
         * @param user The new user information. For get user information, please refer to [getCurrentUser]
         */
        @kotlin.jvm.JvmStatic
        fun updateLocalUser(user: LDUser?) {
            // The user, including null, is passed straight to the session with no checks here. Any
            // later getCurrentUser result depends on how saveUser stores it.
            UserSession.obtain().saveUser(user)
        }


        /**
         * Logout
         * @param callback
         */
        @kotlin.jvm.JvmStatic
        fun logout(callback: ((exception: LDException?) -> Unit) = {}) {
            // The default callback is an empty lambda, so callers that leave it out get no notice
            // of success or failure.
            UserSession.obtain().logout(callback)
        }

        /**
         * Get userId
         */
        @kotlin.jvm.JvmStatic
        fun getUserId(): String = UserSession.obtain().uid

        /**
         * Get user token
         */
        @kotlin.jvm.JvmStatic
        fun getUserToken(): String = UserSession.obtain().token
        /**
         * Unlike getUserId and getUserToken, which read the session fields directly, this one
         * reads currentUser and returns an empty string when there is no user or no short token.
         */
        @kotlin.jvm.JvmStatic
        fun getUserShortToken(): String = UserSession.obtain().currentUser?.shortToken ?: ""


        /**
         *  Get user information
         */
        @kotlin.jvm.JvmStatic
        fun getUserInfo(callback: LDCallback<LDUserInfo>?) {
            // The result reaches the caller only through the callback. A null callback is passed
            // on as is.
            UserSession.obtain().fetchUserInfo(callback)
        }

        /**
         * Current user login mode
         */
        @kotlin.jvm.JvmStatic
        fun getCurrentLoginMode(): LoginMode = UserSession.obtain().loginMode

        /**
         * Get cached user information, updated in real time, Returns null if you are not logged in
         */
        @kotlin.jvm.JvmStatic
        fun getCurrentUser(): LDUser? = UserSession.obtain().currentUser

        /**
         * Developers do not use it
         */
        @kotlin.jvm.JvmStatic
        fun clear() {
            // Only obtains the session instance
            UserSession.obtain()
        }

        /**
         * Get the user's binding account
         */
        @kotlin.jvm.JvmStatic
        fun getUserBindTypes(callback: LDCallback<List<String?>?>?) {
            UserSession.obtain().getBoundAccounts(callback)
        }

        /**
         * Send SMS verification code
         * @param type Verification code type
         * @param areaCode
         * @param phone
         * @param callback
         */
        @kotlin.jvm.JvmStatic
        fun sendSms(type: SendType, areaCode: String, phone: String,
                    callback: ((exception: LDException?) -> Unit) = {}) {
            UserSession.obtain().sendSms(type, areaCode, phone, callback)
        }

        /**
         * Send mail verification code
         * @param type Verification code type
         * @param email
         * @param callback
         */
        @kotlin.jvm.JvmStatic
        fun sendEmail(type: SendType, email: String,
                      callback: ((exception: LDException?) -> Unit) = {}) {
            UserSession.obtain().sendEmail(type, email, callback)
        }

        /**
         * This shares UserSession.loginByEmail with loginRegisterByEmailCode. Here the fourth
         * argument to that call is confirmPassword, where the other method passes the email code.
         * autoLogin defaults to false rather than null.
         */
        @kotlin.jvm.JvmStatic
        fun loginByEmailPwd(
                email: String,
                pwd: String,
                confirmPassword: String,
                callback: LDCallback<LDUser>?,
                turnstile: String? = null,
                autoLogin: Boolean? = false) {
            UserSession.obtain().loginByEmail(email, pwd, callback,
                    confirmPassword, turnstile, autoLogin)
        }


        /**
         * This calls registerByUsername, not a login method, and forwards userName, email, pwd,
         * callback, turnstile and autoLogin in that order. Note that email comes before pwd in the
         * call, though not in this method's parameters.
         */
        @kotlin.jvm.JvmStatic
             fun loginByUserName(
                    userName: String,
                    pwd: String,
                    confirmPassword: String,
                    email: String,
                    code: String,
                    callback: LDCallback<LDUser>?,
                    turnstile: String? = null,
                    autoLogin: Boolean? = false
            ) {
                UserSession.obtain().registerByUsername(
                        userName, email, pwd, callback, turnstile, autoLogin
                )
        }


        /**
         * Obtain the log in information of the email account to guide the user on how to proceed to the next step (email login / register)
         * @param email
         */
        @kotlin.jvm.JvmStatic
        fun checkEmailAccount(email: String, callback: LDCallback<LDCheckEmailInfo>) {
            // The callback is non-null here, unlike the login methods, because the caller needs
            // the LDCheckEmailInfo result to choose between login and register.
            UserSession.obtain().checkEmail(email, callback)
        }

        /**
         * Email verification code
         * @param type Verification type
         * @param email
         * @param code
         */
        @kotlin.jvm.JvmStatic
        fun checkEmailVerifyCode(
                type: SendType,
                email: String,
                code: String,
                callback: ((exception: LDException?) -> Unit) = {}) {
            UserSession.obtain().verifyEmailCode(type, email, code, callback)
        }

        /**
         * Log in or register with your mailbox verification code
         */
        @kotlin.jvm.JvmStatic
        fun loginRegisterByEmailCode(email: String, pwd: String,
                                     callback: LDCallback<LDUser>?,
                                     code: String? = null,
                                     turnstile: String? = null,
                                     autoLogin: Boolean? = false) {
            UserSession.obtain().loginByEmail(email, pwd, callback, code, turnstile, autoLogin)
        }

        /**
         * Unlike the other login entries, this one takes no turnstile. It forwards smsCode and
         * pwdConfirm, which both default to null, plus autoLogin, to loginByPhoneCode in parameter
         * order.
         */
        @kotlin.jvm.JvmStatic
        fun loginRegisterByPhoneCode(areaCode: String, phone: String, pwd: String,
                                     callback: LDCallback<LDUser>?,
                                     smsCode: String? = null,
                                     pwdConfirm: String? = null,
                                     autoLogin: Boolean? = false) {
            UserSession.obtain().loginByPhoneCode(areaCode, phone, pwd, callback, smsCode, pwdConfirm, autoLogin)
        }

        /**
         * Phone number and pwd log in
         */
        @kotlin.jvm.JvmStatic
        fun loginByPhonePwd(areaCode: String, phone: String, pwd: String,
                            callback: LDCallback<LDUser>?,
                            turnstile: String? = null,
                            autoLogin: Boolean? = false) {
            UserSession.obtain().loginByPhonePassword(areaCode, phone, pwd, callback, turnstile, autoLogin)
        }

        /**
         * Log in with a server-issued token
         */
        @kotlin.jvm.JvmStatic
        fun loginByServerToken(serverToken: String,
                               callback: LDCallback<LDUser>?,
                               autoLogin: Boolean? = false) {
            // This has no turnstile parameter. Only the token, callback and autoLogin reach the
            // session.
            UserSession.obtain().loginByServerToken(serverToken, callback, autoLogin)
        }


        /**
         * The session resolves the identity itself, so apart from the callback only turnstile and
         * autoLogin are passed.
         */
        @kotlin.jvm.JvmStatic
        fun loginRegisterBySID(callback: LDCallback<LDUser>?,
                               turnstile: String?= null,
                               autoLogin: Boolean? = false) {
            UserSession.obtain().loginBySid(callback, turnstile, autoLogin)
        }


        /**
         * phone and pwd are optional extras for the third-party path. They go to loginByThird
         * together with the mode and the provider token.
         */
        @kotlin.jvm.JvmStatic
        fun loginRegisterByThird(mode: LoginMode,
                                 token: String,
                                 callback: LDCallback<LDUser>?,
                                 phone: String? = null,
                                 pwd: String? = null,
                                 turnstile: String? = null,
                                 autoLogin: Boolean? = false) {
            UserSession.obtain().loginByThird(mode, token, callback, phone, pwd, turnstile, autoLogin)
        }

        /**
         * Automatically log in to past users
         */
        @kotlin.jvm.JvmStatic
        fun loginByAuto(callback: LDCallback<LDUser>?,
                        turnstile: String? = null,
                        autoLogin: Boolean? = false) {
            // Automatic login is done by refreshUser, which receives the same callback, turnstile
            // and autoLogin values.
            UserSession.obtain().refreshUser(callback, turnstile, autoLogin)
        }

        /**
         * newEmailCode follows a defaulted callback but has no default itself. Kotlin callers must
         * therefore pass the callback positionally, or name newEmailCode, to supply it.
         */
        @kotlin.jvm.JvmStatic
        fun changeEmail(currentEmail: String, email: String, emailCode: String,
                        callback: ((exception: LDException?) -> Unit) = {},
                        newEmailCode: String?) {
            UserSession.obtain().changeEmail(currentEmail, email, emailCode, callback, newEmailCode)
        }

        /**
         * Modify basic user information
         */
        @kotlin.jvm.JvmStatic
        fun updateUserBasicInfo(tempNickName: String?,
                                avatar: String?,
                                callback: ((exception: LDException?) -> Unit) = {}) {
            // The session method takes avatar first and nickname second, the reverse of this
            // method's parameter order, so the swap here is needed to keep the values in the right
            // slots.
            UserSession.obtain().updateBasicInfo(avatar, tempNickName, callback)
        }

        @kotlin.jvm.JvmStatic
        fun loginFaceBook(config: LoginConfig): LDLogin {
            // The provider login is started before the instance is returned, so the caller gets
            // the same LDLogin that is already running.
            val login = LDLoginFactory.build(LoginMode.FACEBOOK)
            login.login(config)
            return login
        }

        @kotlin.jvm.JvmStatic
        fun loginGoogle(config: LoginConfig): LDLogin {
            val loginGoogle = LDLoginFactory.build(LoginMode.GOOGLE)
            loginGoogle.login(config)
            return loginGoogle
        }

        /**
         * Jump to H5 login center, which requires log in
         */
        @kotlin.jvm.JvmStatic
        fun loginH5(config: LoginConfig, h5Config: LDH5Config): LDLogin {
            // The config is stored before the login is built and started. getH5Config therefore
            // returns it from this point on, including while login(config) runs.
            this.mH5Config = h5Config
            val login = LDLoginFactory.build(LoginMode.H5)
            login.login(config)
            return login
        }

        /**
         * This returns null if loginH5 has never been called. After several calls it returns the
         * config from the most recent one.
         */
        @kotlin.jvm.JvmStatic
        fun getH5Config(): LDH5Config? {
            return mH5Config
        }

        @kotlin.jvm.JvmStatic
        fun loginLine(config: LoginConfig): LDLogin {
            val line = LDLoginFactory.build(LoginMode.LINE)
            line.login(config)
            return line
        }

        @kotlin.jvm.JvmStatic
        fun updatePwdByPhone(codeToken: String,
                             pwd: String,
                             confirmPassword: String,
                             code: String,
                             callback: ((exception: LDException?) -> Unit) = {}) {
            // This forwards codeToken, pwd, confirmPassword and code to resetPasswordByPhone in
            // that order, and passes the callback through unchanged.
            UserSession.obtain().resetPasswordByPhone(codeToken, pwd, confirmPassword, code, callback)
        }

        @kotlin.jvm.JvmStatic
        fun updatePwdByEmail(
                email: String,
                pwd: String,
                confirmPassword: String,
                callback: ((exception: LDException?) -> Unit) = {}) {
            // Unlike the phone reset, no verification code is passed here: only the email and the
            // two password fields reach the session.
            UserSession.obtain().resetPasswordByEmail(email, pwd, confirmPassword, callback)
        }

        @kotlin.jvm.JvmStatic
        fun bindUserForThird(mode: LoginMode,
                             token: String,
                             callback: ((exception: LDException?) -> Unit) = {},
                             serial: String? = null) {
            // serial is optional and is forwarded as null when omitted.
            UserSession.obtain().bindThirdAccount(mode, token, callback, serial)
        }

        @kotlin.jvm.JvmStatic
        fun bindUserForEmail(email: String,
                             code: String,
                             callback: ((exception: LDException?) -> Unit) = {},
                             email2: String? = null,
                             code2: String? = null) {
            // email2 and code2 default to null, so callers can bind with just one email and code
            // pair.
            UserSession.obtain().bindEmail(email, code, callback, email2, code2)
        }

        /**
         * Log off
         */
        @kotlin.jvm.JvmStatic
        fun cancelOut(callback: ((exception: LDException?) -> Unit) = { }, serial: String? = null) {
            // Logging off is done by unbindAccount, which receives the callback and the optional
            // serial.
            UserSession.obtain().unbindAccount(callback, serial)
        }

        @kotlin.jvm.JvmStatic
        fun  uploadProfile(file: File, callback: LDCallback<String?>){
            // The file is passed as is, and the String? result comes back only through the
            // non-null callback.
            UserSession.obtain().uploadAvatar(file, callback)
        }

        /**
         * Upload log files
         */
        @JvmStatic
        fun uploadLogFile(logFile: File, callback: LDCallback<String?>) {
            // Like uploadProfile, this only forwards the file and callback. It is annotated with
            // the imported JvmStatic rather than the fully qualified name.
            UserSession.obtain().uploadLogFile(logFile, callback)
        }
    }
}
