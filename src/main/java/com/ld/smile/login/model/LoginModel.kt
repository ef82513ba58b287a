/*
 * Builds request bodies for login, verification-code, profile, password, binding and
 * upload-authorization endpoints, and sends each one asynchronously through loginApiService. Every
 * public method starts from a map of its own fields and adds optional entries only for non-null
 * arguments. Login calls then pass the map through appendDeviceParams, and all other calls pass it
 * through appendAppParams. The map is turned into a body with toRequestBody and the call is
 * enqueued. Typed results arrive through LDApiCallback and plain success or failure through
 * LDApiOkCallback. Nothing is cached between calls, because app and device values are read afresh
 * from LDApi.instance and LDDeviceUtils each time.
 */
package com.ld.smile.login.model

import com.ld.smile.LDApi
import com.ld.smile.bean.LDResult
import com.ld.smile.internal.LDApiCallback
import com.ld.smile.internal.LDApiOkCallback
import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.internal.LDNative
import com.ld.smile.login.LDCheckEmailInfo
import com.ld.smile.login.LDUploadAuth
import com.ld.smile.login.LDUser
import com.ld.smile.login.LDUserInfo
import com.ld.smile.login.LoginMode
import com.ld.smile.login.SendType
import com.ld.smile.net.LDApiModel
import com.ld.smile.util.LDDeviceUtils
import com.ld.smile.util.runMain
import com.ld.smile.util.toRequestBody
import retrofit2.Callback
import java.util.HashMap

/**
 * apiClass names LDLoginService as the service type for this model. Each method below issues
 * exactly one enqueued call through loginApiService and returns before the response arrives.
 */
class LoginModel : LDApiModel<LDLoginService>() {
    override val apiClass = LDLoginService::class.java

    /**
     * Sends a USERNAME-mode login identified by phone and country code. The password is placed
     * under "auth" only after encryptPassword has run, so the raw text never enters the map.
     */
    fun loginByPhone(
        phone: String,
        countryCode: String,
        password: String,
        callback: LDCallback<LDUser>?,
        code: String?,
        isCoolingOffPeriod: Boolean?,
    ): Unit = mapOf(
        "loginMode" to LoginMode.USERNAME.value,
        "phone" to phone,
        "countryCode" to countryCode,
        "auth" to encryptPassword(password)
    ).toMutableMap().also {
        // The key is added only when a code is given, so a null code leaves "code" out of the body
        // entirely rather than sending an empty value.
        if (code != null) {
            it["code"] = code
        }
    }.let { appendDeviceParams(it, isCoolingOffPeriod) }.let {
        // By this point appendDeviceParams has added the cooling-off flag, channel, device and app
        // fields to the same map. The body therefore carries the caller's fields first and the
        // shared fields after them.
        loginApiService.userLogin(
            it.toRequestBody()
        )
    }.enqueue(object : LDApiCallback<LDUser>() {
        override fun done(o: Any?, e: LDException?) {
            runMain {
                // The cast succeeds when o is null or an LDUser. Wrapping the call in runMain
                // hands the result to the caller's callback inside runMain rather than directly
                // from the network callback.
                callback?.done(o as LDUser?, e)
            }
        }
    })

    /**
     * Uses the same USERNAME mode as loginByPhone but sends phone, country code, email and
     * username together. All five fields are always present in the body.
     */
    fun loginByPhoneAndUsername(
        phone: String,
        countryCode: String,
        email: String,
        username: String,
        password: String,
        callback: LDCallback<LDUser>?,
        code: String?,
        isCoolingOffPeriod: Boolean?,
    ): Unit = mapOf(
        "loginMode" to LoginMode.USERNAME.value,
        "phone" to phone,
        "countryCode" to countryCode,
        "email" to email,
        "username" to username,
        "auth" to encryptPassword(password)
    ).toMutableMap().also {
        if (code != null) {
            it["code"] = code
        }
    }.let { appendDeviceParams(it, isCoolingOffPeriod) }.let {
        loginApiService.userLogin(
            it.toRequestBody()
        )
    }.enqueue(object : LDApiCallback<LDUser>() {
        override fun done(o: Any?, e: LDException?) {
            runMain { callback?.done(o as LDUser?, e) }
        }
    })

    /**
     * A USERNAME-mode login that sends email and username without any phone fields. The password
     * is encrypted into "auth" just as in the phone variants.
     */
    fun loginByUsername(
        username: String, email: String,
        password: String, callback: LDCallback<LDUser>?, code: String?,
        isCoolingOffPeriod: Boolean?,
    ): Unit = mapOf(
        "loginMode" to LoginMode.USERNAME.value,
        "email" to email,
        "username" to username,
        "auth" to encryptPassword(password)
    ).toMutableMap().also {
        if (code != null) {
            it["code"] = code
        }
    }.let { appendDeviceParams(it, isCoolingOffPeriod) }.let {
        loginApiService.userLogin(it.toRequestBody())
    }.enqueue(object : LDApiCallback<LDUser>() {
        override fun done(o: Any?, e: LDException?) {
            runMain { callback?.done(o as LDUser?, e) }
        }
    })

    /**
     * An EMAIL-mode login. Here auth is sent exactly as the caller passes it, and only the
     * optional pwd is run through encryptPassword. For example, pwd = null sends just email, auth
     * and any code.
     */
    fun loginByEmail(
        email: String, auth: String,
        callback: LDCallback<LDUser>?, pwd: String?, code: String?,
        isCoolingOffPeriod: Boolean?,
    ): Unit = mapOf(
        "loginMode" to LoginMode.EMAIL.value,
        "email" to email,
        "auth" to auth
    ).toMutableMap().also {
        // A password is sent under "pwd" in addition to auth, never in place of it.
        if (pwd != null) {
            it["pwd"] = encryptPassword(pwd)
        }
        if (code != null) {
            it["code"] = code
        }
    }.let { appendDeviceParams(it, isCoolingOffPeriod) }.let {
        loginApiService.userLogin(it.toRequestBody())
    }.enqueue(object : LDApiCallback<LDUser>() {
        override fun done(o: Any?, e: LDException?) {
            runMain { callback?.done(o as LDUser?, e) }
        }
    })

    /**
     * A PHONE-mode login. As with loginByEmail, auth is passed through untouched and the optional
     * password goes under "pwd" after encryption.
     */
    fun loginByPhonePassword(
        phone: String, countryCode: String, auth: String,
        callback: LDCallback<LDUser>?, password: String?, code: String?, isCoolingOffPeriod: Boolean?
    ): Unit = mapOf(
        "loginMode" to LoginMode.PHONE.value,
        "phone" to phone,
        "countryCode" to countryCode,
        "auth" to auth
    ).toMutableMap().also {
        if (password != null) {
            it["pwd"] = encryptPassword(password)
        }
        if (code != null) {
            it["code"] = code
        }
    }.let { appendDeviceParams(it, isCoolingOffPeriod) }.let {
        loginApiService.userLogin(it.toRequestBody())
    }.enqueue(object : LDApiCallback<LDUser>() {
        override fun done(o: Any?, e: LDException?) {
            runMain { callback?.done(o as LDUser?, e) }
        }
    })

    /**
     * Lets the caller choose any LoginMode and send an opaque auth value. userId, token and code
     * are each added only when non-null, so a call with all three null sends just loginMode and
     * auth plus the shared fields.
     */
    fun loginWithMode(
        mode: LoginMode, auth: String, callback: LDCallback<LDUser>?,
        userId: String?, token: String?, code: String?, isCoolingOffPeriod: Boolean?,
    ): Unit = mapOf(
        "loginMode" to mode.value,
        "auth" to auth
    ).toMutableMap().also {
        if (code != null) {
            it["code"] = code
        }
        if (userId != null) {
            it["userId"] = userId
        }
        if (token != null) {
            it["token"] = token
        }
    }.let { appendDeviceParams(it, isCoolingOffPeriod) }.let {
        loginApiService.userLogin(it.toRequestBody())
    }.enqueue(object : LDApiCallback<LDUser>() {
        override fun done(o: Any?, e: LDException?) {
            runMain { callback?.done(o as LDUser?, e) }
        }
    })

    /**
     * Uses SVR_TMP_TOKEN mode with the token as auth and no code. The immutable map is copied to a
     * mutable one inside let because appendDeviceParams writes into it.
     */
    fun loginByToken(
        token: String, callback: LDCallback<LDUser>?, isCoolingOffPeriod: Boolean?
    ): Unit = mapOf(
        "loginMode" to LoginMode.SVR_TMP_TOKEN.value,
        "auth" to token
    ).let { appendDeviceParams(it.toMutableMap(), isCoolingOffPeriod) }.let {
        loginApiService.userLogin(it.toRequestBody())
    }.enqueue(object : LDApiCallback<LDUser>() {
        override fun done(o: Any?, e: LDException?) {
            runMain { callback?.done(o as LDUser?, e) }
        }
    })

    /**
     * An AUTO-mode login identified by userId, with the caller's auth value sent unencrypted.
     */
    fun loginByUserId(
        userId: String, auth: String, callback: LDCallback<LDUser>?, code: String?,
        isCoolingOffPeriod: Boolean?,
    ): Unit = mapOf(
        "loginMode" to LoginMode.AUTO.value,
        "userId" to userId,
        "auth" to auth
    ).toMutableMap().also {
        if (code != null) {
            it["code"] = code
        }
    }.let { appendDeviceParams(it, isCoolingOffPeriod) }.let {
        loginApiService.userLogin(it.toRequestBody())
    }.enqueue(object : LDApiCallback<LDUser>() {
        override fun done(o: Any?, e: LDException?) {
            runMain { callback?.done(o as LDUser?, e) }
        }
    })

    /**
     * A SID-mode login that sends the sid under its own key and has no "auth" entry at all.
     */
    fun loginBySid(
        sid: String,
        callback: LDCallback<LDUser>?,
        code: String?,
        isCoolingOffPeriod: Boolean?
    ): Unit = mapOf(
        "loginMode" to LoginMode.SID.value,
        "sid" to sid
    ).toMutableMap().also {
        if (code != null) {
            it["code"] = code
        }
    }.let { appendDeviceParams(it, isCoolingOffPeriod) }.let {
        loginApiService.userLogin(it.toRequestBody())
    }.enqueue(object : LDApiCallback<LDUser>() {
        override fun done(o: Any?, e: LDException?) {
            runMain { callback?.done(o as LDUser?, e) }
        }
    })

    /**
     * Requests an SMS code. Unlike every other call here it asks appendAppParams for both
     * languageCode and timeZone, except sendEmailCode, which does the same.
     */
    fun sendSmsCode(
        type: SendType,
        phone: String,
        countryCode: String,
        onComplete: (e: LDException?) -> Unit
    ): Unit = mapOf(
        "phone" to phone,
        "countryCode" to countryCode,
        "sendType" to type.value
    )
        .let {
            appendAppParams(it.toMutableMap(), true, true)
        }.let {
            loginApiService.sendSms(it.toRequestBody())
        }.enqueue(object : LDApiOkCallback<Any>() {
            override fun done(success: Boolean, e: LDException?) {
                // A null argument means the request succeeded. On failure the exception from the
                // callback is passed on.
                runMain { onComplete(if (success) null else e) }
            }
        })

    /**
     * Requests an email code with the same language and time-zone extras as sendSmsCode.
     */
    fun sendEmailCode(
        type: SendType,
        email: String,
        onComplete: (e: LDException?) -> Unit
    ): Unit = mapOf(
        "email" to email,
        "sendType" to type.value
    )
        .let {
            appendAppParams(it.toMutableMap(), true, true)
        }.let {
            loginApiService.sendEmail(it.toRequestBody())
        }.enqueue(object : LDApiOkCallback<Any>() {
            override fun done(success: Boolean, e: LDException?) {
                runMain { onComplete(if (success) null else e) }
            }
        })

    /**
     * Checks an email code against the server. Unlike the send calls, it adds neither language nor
     * time zone.
     */
    fun verifyEmailCode(
        type: SendType,
        email: String,
        code: String,
        onComplete: (e: LDException?) -> Unit
    ): Unit = mapOf(
        "email" to email,
        "code" to code,
        "sendType" to type.value
    ).toMutableMap()
        .let {
            appendAppParams(it, false, false)
        }.let {
            loginApiService.verifyEmailVerifyCode(it.toRequestBody())
        }.enqueue(object : LDApiOkCallback<Any>() {
            override fun done(success: Boolean, e: LDException?) {
                runMain { onComplete(if (success) null else e) }
            }
        })

    /**
     * Logs out the session identified by uid and token. The outcome is reported only through
     * onComplete.
     */
    fun logout2(uid: String, token: String, onComplete: (e: LDException?) -> Unit): Unit = mapOf(
        "token" to token,
        "uid" to uid
    ).toMutableMap().let {
        appendAppParams(it, false, false)
    }.let {
        loginApiService.logout(
            it.toRequestBody()
        )
    }.enqueue(object : LDApiOkCallback<Any>() {
        override fun done(success: Boolean, e: LDException?) {
            runMain { onComplete(if (success) null else e) }
        }
    })


    /**
     * Updates profile fields. Either field may be null and is then left out of the body. With both
     * null, only uid, token and the app fields are sent.
     */
    fun updateBasicInfo(
        headPortraitUrl: String?,
        nickname: String?,
        uid: String,
        token: String,
        onComplete: (e: LDException?) -> Unit
    ): Unit = mapOf(
        "uid" to uid,
        "token" to token
    ).toMutableMap().also {
        if (headPortraitUrl != null) {
            it["headPortraitUrl"] = headPortraitUrl
        }
        if (nickname != null) {
            it["nickname"] = nickname
        }
    }.let {
        appendAppParams(it, false, false)
    }.let {
        loginApiService.updateUserBasicInfo(it.toRequestBody())
    }.enqueue(object : LDApiOkCallback<Any>() {
        override fun done(success: Boolean, e: LDException?) {
            runMain { onComplete(if (success) null else e) }
        }
    })


    /**
     * Changes the account email. The new address always needs its code, while the old address's
     * code is optional and sent only when non-null. onComplete sits before that optional argument
     * in the parameter list.
     */
    fun changeEmail2(
        uid: String,
        token: String,
        oldEmail: String,
        newEmail: String,
        newEmailVerifyCode: String,
        onComplete: (e: LDException?) -> Unit,
        oldEmailVerifyCode: String?
    ): Unit = mapOf(
        "uid" to uid,
        "token" to token,
        "oldEmail" to oldEmail,
        "newEmail" to newEmail,
        "newEmailVerifyCode" to newEmailVerifyCode
    ).toMutableMap().also {
        if (oldEmailVerifyCode != null) {
            it["oldEmailVerifyCode"] = oldEmailVerifyCode
        }
    }.let {
        appendAppParams(it, false, false)
    }.let {
        loginApiService.changeEmail(
            it.toRequestBody()
        )
    }.enqueue(object : LDApiOkCallback<Any>() {
        override fun done(success: Boolean, e: LDException?) {
            runMain { onComplete(if (success) null else e) }
        }
    })


    /**
     * Cancels the account for uid and token, optionally attaching a code.
     */
    fun cancelAccount(
        uid: String,
        token: String,
        onComplete: (e: LDException?) -> Unit,
        code: String?
    ): Unit = mapOf(
        "token" to token,
        "uid" to uid
    ).toMutableMap().also {
        if (code != null) {
            it["code"] = code
        }
    }.let {
        appendAppParams(it, false, false)
    }.let {
        loginApiService.cancelOut(
            it.toRequestBody()
        )
    }.enqueue(object : LDApiOkCallback<Any>() {
        override fun done(success: Boolean, e: LDException?) {
            runMain { onComplete(if (success) null else e) }
        }
    })

    /**
     * Resets the password of the account found by email and auth. The new password is stored under
     * "pwd" after encryption.
     */
    fun updatePasswordByEmail(
        email: String,
        auth: String,
        password: String,
        onComplete: (e: LDException?) -> Unit
    ): Unit = mapOf(
        "email" to email,
        "auth" to auth,
        "pwd" to encryptPassword(password)
    ).toMutableMap().let {
        appendAppParams(it, false, false)
    }.let {
        loginApiService.updateUser(
            it.toRequestBody()
        )
    }.enqueue(object : LDApiOkCallback<Any>() {
        override fun done(success: Boolean, e: LDException?) {
            runMain { onComplete(if (success) null else e) }
        }
    })

    /**
     * Calls the same updateUser endpoint as updatePasswordByEmail. It identifies the account by
     * phone and country code instead of email.
     */
    fun updatePasswordByPhone(
        phone: String,
        countryCode: String,
        auth: String,
        password: String,
        onComplete: (e: LDException?) -> Unit
    ): Unit = mapOf(
        "phone" to phone,
        "countryCode" to countryCode,
        "auth" to auth,
        "pwd" to encryptPassword(password)
    ).toMutableMap().let {
        appendAppParams(it, false, false)
    }.let {
        loginApiService.updateUser(
            it.toRequestBody()
        )
    }.enqueue(object : LDApiOkCallback<Any>() {
        override fun done(success: Boolean, e: LDException?) {
            runMain { onComplete(if (success) null else e) }
        }
    })


    /**
     * The suppression covers the cast to List<String?>?, which cannot be checked at runtime
     * because generic types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadBindTypes(userId: String, callback: LDCallback<List<String?>?>?) = mapOf(
        "userId" to userId,
    ).toMutableMap().let {
        appendAppParams(it, false, false)
    }.let {
        loginApiService.getBindTypes(it.toRequestBody())
    }.enqueue(object : LDApiCallback<List<String?>>() {
        override fun done(o: Any?, e: LDException?) {
            // Each element of the list may be null, and so may the list itself.
            runMain { callback?.done(o as List<String?>?, e) }
        }
    })

    /**
     * Binds an email to userId using EMAIL mode. As with the email login, auth is sent raw while
     * the optional password goes under "pwd" after encryption.
     */
    fun bindEmail(
        email: String,
        auth: String,
        userId: String,
        onComplete: (e: LDException?) -> Unit,
        password: String?,
        code: String?,
    ): Unit = mapOf(
        "email" to email,
        "auth" to auth,
        "userId" to userId,
        "loginMode" to LoginMode.EMAIL.value
    ).toMutableMap().also {
        if (password != null) {
            it["pwd"] = encryptPassword(password)
        }
        if (code != null) {
            it["code"] = code
        }
    }.let { appendAppParams(it, false, false) }
        .let {
            loginApiService.bindUser(it.toRequestBody())
        }.enqueue(object : LDApiOkCallback<Any>() {
            override fun done(success: Boolean, e: LDException?) {
                runMain { onComplete(if (success) null else e) }
            }
        })

    /**
     * Binds any login mode to userId through the same bindUser endpoint as bindEmail, with an
     * optional code.
     */
    fun bindUserWithMode(
        mode: LoginMode,
        userId: String,
        auth: String,
        onComplete: (e: LDException?) -> Unit,
        code: String?,
    ): Unit = mapOf(
        "auth" to auth,
        "userId" to userId,
        "loginMode" to mode.value
    ).toMutableMap().also {
        if (code != null) {
            it["code"] = code
        }
    }.let { appendAppParams(it, false, false) }
        .let {
            loginApiService.bindUser(it.toRequestBody())
        }.enqueue(object : LDApiOkCallback<Any>() {
            override fun done(success: Boolean, e: LDException?) {
                runMain { onComplete(if (success) null else e) }
            }
        })


    /**
     * Unlike most methods here, the callback is not wrapped in runMain. The caller receives the
     * result on whichever thread LDApiCallback invokes done.
     */
    fun checkEmailAccount2(email: String, callback: LDCallback<LDCheckEmailInfo>?): Unit =
        mapOf(
            "email" to email
        )
            .toMutableMap().let {
                appendAppParams(it, false, false)
            }
            .let {
                loginApiService.checkEmailAccount(it.toRequestBody())
            }.enqueue(object : LDApiCallback<LDCheckEmailInfo>() {
                override fun done(o: Any?, e: LDException?) {
                    callback?.done(o as LDCheckEmailInfo?, e)
                }
            })

    /**
     * Fetches user info for uid and token and forwards it inside runMain.
     */
    fun getUserInfo2(uid: String, token: String, callback: LDCallback<LDUserInfo>?): Unit =
        mapOf(
            "uid" to uid,
            "token" to token
        )
            .toMutableMap().let {
                appendAppParams(it, false, false)
            }
            .let {
                loginApiService.getUserInfo(it.toRequestBody())
            }.enqueue(object : LDApiCallback<LDUserInfo>() {
                override fun done(o: Any?, e: LDException?) {
                    runMain { callback?.done(o as LDUserInfo?, e) }
                }
            })

    /**
     * Requests upload authorization for a profile image of the given imgType. As in
     * checkEmailAccount2, the callback runs without runMain.
     */
    fun genProfileImgUploadAuth2(
        uid: String,
        token: String,
        imgType: String,
        callback: LDCallback<LDUploadAuth>?
    ) = mapOf(
        "uid" to uid,
        "token" to token,
        "imgType" to imgType
    )
        .toMutableMap().let {
            appendAppParams(it, false, false)
        }
        .let {
            loginApiService.genProfileImgUploadAuth(it.toRequestBody())
        }.enqueue(object : LDApiCallback<LDUploadAuth>() {
            override fun done(o: Any?, e: LDException?) {
                callback?.done(o as LDUploadAuth?, e)
            }
        })


    /**
     * Has no caller-supplied fields, so the body holds only appId, an optional subAppId and mid.
     * The callback runs without runMain.
     */
    fun genLogUploadAuth2(callback: LDCallback<LDUploadAuth>?) {
        //做一个空传输
        HashMap<String, String>().toMutableMap().let {
            appendAppParams(it, false, false)
        }.let {
            loginApiService.genLogUploadAuth(it.toRequestBody())
        }.enqueue(object : LDApiCallback<LDUploadAuth>() {
            override fun done(o: Any?, e: LDException?) {
                callback?.done(o as LDUploadAuth?, e)
            }
        })
    }


    // Quotes the password unless plain passwords are enabled, then encrypts it natively.
    private fun encryptPassword(password: String) = buildString {
        if (LDApi.instance.usePurePwd()) {
            append(password)
        } else {
            append("\"")
            append(password)
            append("\"")
        }
    }.let {
        // The native result is lowercased, so the value that is sent is always in lowercase form
        // whatever case encrypt returns.
        LDNative.INSTANCE.encrypt(it).lowercase()
    }

    /**
     * Adds the fields shared by all login calls, then the app fields with time zone but no
     * language. It writes into and returns the same map object.
     */
    private fun appendDeviceParams(
        map: MutableMap<String, String>,
        isCoolingOffPeriod: Boolean?
    ): MutableMap<String, String> {
        // Kotlin's toString on a nullable Boolean gives "true", "false" or, for null, the string
        // "null". The key is therefore always present.
        map["isCoolingOffPeriod"] = isCoolingOffPeriod.toString()
        map["mainChannelId"] = LDApi.instance.channelId
        map["subChannelId"] = LDApi.instance.subChannelId
        map["phoneBrand"] = LDDeviceUtils.brand
        map["phoneModel"] = LDDeviceUtils.model
        // Writing the app fields after the device fields means appId and mid win over any
        // same-named keys already in the map.
        return appendAppParams(map, false, true)
    }

    /**
     * Mutates and returns the map it is given, overwriting any existing values for these keys. The
     * two flags decide whether languageCode and timeZone are added. For example, passing (false,
     * true) adds only timeZone.
     */
    private fun appendAppParams(
        map: MutableMap<String, String>,
        includeLanguage: Boolean,
        includeTimeZone: Boolean
    ): MutableMap<String, String> {
        map["appId"] = LDApi.instance.appId
        // When subAppId is null the key is omitted rather than sent as empty.
        LDApi.instance.subAppId?.let {
            map["subAppId"] = it
        }
        if (includeLanguage) {
            map["languageCode"] = LDDeviceUtils.currentLocal
        }
        if (includeTimeZone) {
            map["timeZone"] = LDDeviceUtils.timeZone
        }
        // Every request built by this class passes through here, so each body carries mid.
        map["mid"] = LDDeviceUtils.getDeviceId()
        return map
    }

}
