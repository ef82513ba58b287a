/*
 * Stand-in for the in-app SDK's user centre and base server (part of the local server, see
 * LocalServer.kt): devices get a session id from sdk/initSdk, users sign in by device (SID), by a
 * server-issued token, automatically with their last token, through a third-party account, or
 * with email, phone or user name; they sign out, delete their account, read their info, set their
 * nickname and avatar (with an upload ticket for it), bind a third-party account or an email, check,
 * verify and change their email and reset their password with a sent code. State lives in memory.
 * Answers are the SDK's LDResult form {code, msg, data}, code 200 on success.
 */
package localserver

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Each route runs its work inside answer, so a Failure becomes {code, msg} and any other result
 * becomes data under code 200. account finds a user by uid or userId, and signedIn also needs the
 * token parameter to equal that user's current token. Every successful login replaces the token,
 * as logout does, so an older token stops working. The same mid always gets the same sid, and the
 * first SID login with it creates a user. sendCode keeps one six-digit code per address: an email,
 * or the country code joined to the phone number. A new send replaces the old code. The code is
 * used up by email or phone login, email binding, changeEmail and password reset, while
 * verifyEmailVerifyCode only checks it. Email or phone login creates a user on the first sign-in
 * with a valid code. USERNAME login creates one only when a username is given and no account
 * matches; otherwise it compares the stored password. Uids count up from 100000 under a
 * synchronized newUser, so two users never share one.
 */
object SdkUserRoutes {
    const val OK = 200
    const val BAD_ARGUMENT = 1001
    const val BAD_TOKEN = 1002
    const val NO_ACCOUNT = 1003
    const val BAD_PASSWORD = 1004
    const val BAD_CODE = 1005

    class User(val uid: String) {
        @Volatile var token: String = newToken()
        var nickname: String = "user$uid"
        var headPortraitUrl: String = ""
        var email: String? = null
        var phone: String? = null
        var countryCode: String? = null
        var userName: String? = null
        var password: String? = null
    }

    private class Failure(val code: Int, message: String) : RuntimeException(message)

    private val users = ConcurrentHashMap<String, User>()
    private val sidsByDevice = ConcurrentHashMap<String, String>()
    private val userBySid = ConcurrentHashMap<String, String>()
    private val userByThird = ConcurrentHashMap<String, String>()
    private val userByServerToken = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, String>()
    private var nextUid = 100000L

    private fun newToken() = UUID.randomUUID().toString().replace("-", "")

    fun register() {
        LocalServer.route("sdk/initSdk") { answer { initSdk(it) } }
        LocalServer.route("user/login") { answer { login(it) } }
        LocalServer.route("user/logout") { answer { signedIn(it).token = newToken(); null } }
        LocalServer.route("user/cancelOut") { answer { cancelOut(signedIn(it)); null } }
        LocalServer.route("user/getUserInfo") { answer { userInfo(signedIn(it)) } }
        LocalServer.route("user/updateUserBasicInfo") { call ->
            answer {
                signedIn(call).let { u ->
                    call.param("nickname")?.let { u.nickname = it }
                    call.param("headPortraitUrl")?.let { u.headPortraitUrl = it }
                    null
                }
            }
        }
        LocalServer.route("user/genLogUploadAuthV2") { answer { uploadAuth(it, "log/${need(it, "mid")}/${newToken()}.log") } }
        LocalServer.route("user/genProfileImgUploadAuth") { call ->
            answer { uploadAuth(call, "profile/${signedIn(call).uid}/${newToken()}.${need(call, "imgType")}") }
        }
        LocalServer.route("user/bindUser") { answer { bind(it); null } }
        LocalServer.route("user/getBindTypes") { answer { bindTypes(account(it)) } }
        LocalServer.route("user/checkEmailAccount") { call ->
            answer {
                val user = need(call, "email").let { email -> users.values.firstOrNull { it.email == email } }
                mapOf("exist" to (user != null), "hasPassword" to (user?.password != null))
            }
        }
        LocalServer.route("user/verifyEmailVerifyCode") { answer { checkCode(need(it, "email"), need(it, "code"), false); null } }
        LocalServer.route("user/changeEmail") { answer { changeEmail(it); null } }
        LocalServer.route("user/updateUser") { answer { updatePassword(it); null } }
        LocalServer.route("user/sendEmail") { answer { sendCode(need(it, "email")) } }
        LocalServer.route("user/sendSms") { answer { sendCode(need(it, "countryCode") + need(it, "phone")) } }
    }

    /** A one-time login token for [uid], as the app's backend hands out on restoring a purchase. */
    fun issueServerToken(uid: String): String = newToken().also { userByServerToken[it] = uid }

    /** The code last sent to an email address or phone number (there is no mail here). */
    fun sentCode(address: String): String? = codes[address]

    fun user(uid: String): User? = users[uid]

    private fun answer(block: () -> Any?): Map<String, Any?> = try {
        mapOf("code" to OK, "msg" to "success", "data" to block())
    } catch (e: Failure) {
        mapOf("code" to e.code, "msg" to e.message)
    }

    private fun need(call: Call, name: String): String =
        call.param(name)?.takeIf { it.isNotEmpty() } ?: throw Failure(BAD_ARGUMENT, "$name is required")

    private fun initSdk(call: Call): Map<String, String> {
        val device = need(call, "mid")
        need(call, "appId")
        return mapOf("sid" to sidsByDevice.getOrPut(device) { newToken() })
    }

    @Synchronized
    private fun newUser(): User = User((nextUid++).toString()).also { users[it.uid] = it }

    private fun account(call: Call): User =
        (call.param("uid") ?: call.param("userId"))?.let { users[it] } ?: throw Failure(NO_ACCOUNT, "no such user")

    private fun signedIn(call: Call): User {
        val user = account(call)
        if (user.token != call.param("token")) throw Failure(BAD_TOKEN, "token is invalid")
        return user
    }

    /** Checks the code last sent to [address]; a used code is gone unless it is only verified. */
    private fun checkCode(address: String, code: String, use: Boolean = true) {
        if (codes[address] != code) throw Failure(BAD_CODE, "verification code is wrong")
        if (use) codes.remove(address)
    }

    private fun login(call: Call): Map<String, Any?> {
        need(call, "appId")
        val mode = need(call, "loginMode")
        var newUser = false
        val user: User = when (mode) {
            "SID" -> {
                val sid = need(call, "sid")
                if (sid !in sidsByDevice.values) throw Failure(BAD_TOKEN, "sid is invalid")
                userBySid[sid]?.let { users[it] } ?: newUser().also { newUser = true; userBySid[sid] = it.uid }
            }
            "SVR_TMP_TOKEN" -> userByServerToken.remove(need(call, "auth"))?.let { users[it] }
                ?: throw Failure(BAD_TOKEN, "server token is invalid")
            "AUTO" -> {
                val user = users[need(call, "userId")] ?: throw Failure(NO_ACCOUNT, "no such user")
                if (user.token != need(call, "auth")) throw Failure(BAD_TOKEN, "token is invalid")
                user
            }
            "GOOGLE", "FACEBOOK", "LINE", "H5" -> {
                // The provider's token stands for the account: it can't be checked with the
                // provider here. A signed-in user (userId and token given) gets it bound.
                val key = mode + ":" + need(call, "auth")
                userByThird[key]?.let { users[it] } ?: run {
                    val current = call.param("userId")?.let { users[it] }?.takeIf { it.token == call.param("token") }
                    (current ?: newUser().also { newUser = true }).also { userByThird[key] = it.uid }
                }
            }
            "EMAIL" -> {
                val email = need(call, "email")
                checkCode(email, need(call, "auth"))
                users.values.firstOrNull { it.email == email } ?: newUser().also {
                    newUser = true
                    it.email = email
                    it.password = call.param("pwd")
                }
            }
            "PHONE" -> {
                val phone = need(call, "phone")
                val country = need(call, "countryCode")
                checkCode(country + phone, need(call, "auth"))
                users.values.firstOrNull { it.phone == phone && it.countryCode == country } ?: newUser().also {
                    newUser = true
                    it.phone = phone
                    it.countryCode = country
                    it.password = call.param("pwd")
                }
            }
            "USERNAME" -> {
                val password = need(call, "auth")
                val name = call.param("username"); val email = call.param("email"); val phone = call.param("phone")
                val found = users.values.firstOrNull {
                    (name != null && it.userName == name) || (email != null && it.email == email) ||
                            (phone != null && it.phone == phone && it.countryCode == call.param("countryCode"))
                }
                when {
                    found == null && name != null -> newUser().also {
                        newUser = true
                        it.userName = name; it.email = email; it.password = password
                        it.phone = phone; it.countryCode = call.param("countryCode")
                    }
                    found == null -> throw Failure(NO_ACCOUNT, "no such account")
                    found.password != password -> throw Failure(BAD_PASSWORD, "password is wrong")
                    else -> found
                }
            }
            else -> throw Failure(BAD_ARGUMENT, "loginMode $mode is not supported")
        }
        user.token = newToken()
        return mapOf(
            "uid" to user.uid, "token" to user.token, "shortToken" to user.token.take(8),
            "loginType" to mode, "nickname" to user.nickname, "headPortraitUrl" to user.headPortraitUrl, "email" to user.email,
            "newUser" to newUser, "userName" to user.userName, "userPhone" to user.phone,
            "countryCode" to user.countryCode
        )
    }

    private fun cancelOut(user: User) {
        users.remove(user.uid)
        userBySid.values.remove(user.uid)
        userByThird.values.removeAll(setOf(user.uid))
    }

    private fun userInfo(user: User) = mapOf(
        "uid" to user.uid, "headPortraitUrl" to user.headPortraitUrl, "nickname" to user.nickname, "status" to 1, "email" to user.email
    )

    /** A ticket for the object storage of BackendRoutes, good for one file under [key]. */
    private fun uploadAuth(call: Call, key: String): Map<String, Any?> {
        need(call, "appId")
        @Suppress("UNCHECKED_CAST")
        val sts = BackendRoutes.sts(call, BackendRoutes.USER_BUCKET, key.substringBefore('/') + "/")["aliyunStsBo"] as Map<String, Any>
        val base = sts["ossDomain"].toString()
        return mapOf(
            "endpoint" to base.trimEnd('/'), "bucketName" to sts["bucket"], "objectKey" to key,
            "accessKeyId" to sts["accessKeyId"], "accessKeySecret" to sts["accessKeySecret"],
            "securityToken" to sts["securityToken"], "expiration" to sts["expiration"],
            "url" to "$base${sts["bucket"]}/$key"
        )
    }

    /** Binds a third-party account (its token, as a sign-in by it sends) or an email (its sent code) to a user. */
    private fun bind(call: Call) {
        val user = account(call)
        val mode = need(call, "loginMode")
        val auth = need(call, "auth")
        when (mode) {
            "GOOGLE", "FACEBOOK", "LINE", "H5" -> {
                val key = "$mode:$auth"
                if (userByThird[key].let { it != null && it != user.uid }) throw Failure(BAD_ARGUMENT, "account is bound to another user")
                userByThird[key] = user.uid
            }
            "EMAIL" -> {
                val email = need(call, "email")
                if (users.values.any { it.email == email && it !== user }) throw Failure(BAD_ARGUMENT, "email is bound to another user")
                checkCode(email, auth)
                user.email = email
                call.param("pwd")?.let { user.password = it }
            }
            else -> throw Failure(BAD_ARGUMENT, "loginMode $mode can't be bound")
        }
    }

    private fun bindTypes(user: User): List<String> =
        (userByThird.filterValues { it == user.uid }.keys.map { it.substringBefore(':') } +
                listOfNotNull("EMAIL".takeIf { user.email != null }, "PHONE".takeIf { user.phone != null })).distinct()

    private fun changeEmail(call: Call) {
        val user = signedIn(call)
        val oldEmail = need(call, "oldEmail")
        val newEmail = need(call, "newEmail")
        if (user.email != oldEmail) throw Failure(NO_ACCOUNT, "oldEmail is not this user's")
        if (users.values.any { it.email == newEmail }) throw Failure(BAD_ARGUMENT, "newEmail is bound to another user")
        call.param("oldEmailVerifyCode")?.let { checkCode(oldEmail, it) }
        checkCode(newEmail, need(call, "newEmailVerifyCode"))
        user.email = newEmail
    }

    /** Sets the password of the account of an email or phone number, with the code sent to it. */
    private fun updatePassword(call: Call) {
        val email = call.param("email")
        val address = email ?: (need(call, "countryCode") + need(call, "phone"))
        val user = users.values.firstOrNull {
            if (email != null) it.email == email else it.phone == call.param("phone") && it.countryCode == call.param("countryCode")
        } ?: throw Failure(NO_ACCOUNT, "no such account")
        checkCode(address, need(call, "auth"))
        user.password = need(call, "pwd")
    }

    private fun sendCode(address: String): Any? {
        codes[address] = (100000..999999).random().toString()
        return null
    }
}
