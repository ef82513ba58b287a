/*
 * Exercises the SDK's user calls against the local server. These cover sign-in by device SID,
 * token, email code, password, phone code and third-party account, plus sign-out, account
 * deletion, binding, email and password changes, and avatar and log uploads. Each test starts the
 * SDK afresh and turns the callback-style calls into return values with await. sidLogin, emailCode
 * and emailLogin chain the usual first steps. SdkUserRoutes lets a test read the server's stored
 * users and the codes it sent, as a user would read them from a mail or a text message.
 */
package com.ld.smile.login

import com.ld.smile.Answer
import com.ld.smile.await
import com.ld.smile.internal.LDException
import com.ld.smile.login.delegate.UserSession
import com.ld.smile.login.model.LoginModel
import com.ld.smile.startSdk
import localserver.SdkUserRoutes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
// A plain application: the app's own start signs in too, which would race these sign-ins.
@Config(application = Application::class)
class LDUserTest {
    @Before
    fun setUp() = startSdk()

    /**
     * The callback's user and error both go into one Answer, so a test can check either or both.
     */
    private fun sidLogin() = await<Answer<LDUser>> { done -> LDUser.loginRegisterBySID({ u, e -> done(Answer(u, e)) }) }

    /** What a call with only an error callback answers. */
    private fun error(call: ((LDException?) -> Unit) -> Unit) = await(call)

    /** Sends a code to [email] and reads it as its owner would. */
    private fun emailCode(email: String, type: SendType = SendType.LOGIN): String {
        // Sending must succeed before the code is read. The !! fails the test if the server holds
        // no code for that address.
        assertNull(error { LDUser.sendEmail(type, email, it) })
        return SdkUserRoutes.sentCode(email)!!
    }

    /**
     * Every email sign-in here first sends a LOGIN code and then passes it on with the optional
     * password, which is null unless given.
     */
    private fun emailLogin(email: String, password: String? = null): Answer<LDUser> {
        val code = emailCode(email)
        return await { done -> LDUser.loginRegisterByEmailCode(email, code, { u, e -> done(Answer(u, e)) }, password) }
    }

    @Test
    fun newDeviceSignsInWithTheServersUserAndToken() {
        val (user, error) = sidLogin()
        assertNull(error)
        // Looks up the server's record by uid; its token must equal the one the SDK handed back.
        val onServer = SdkUserRoutes.user(user!!.uid!!)!!
        assertEquals(onServer.token, user.token)
        assertEquals(user, LDUser.getCurrentUser())
        assertEquals(LoginMode.SID, LDUser.getCurrentLoginMode())
    }

    @Test
    fun secondStartSignsInAutomaticallyAsTheSameUser() {
        val first = sidLogin().data!!
        // A new start: the session comes back from the SDK cache, then signs in with its token.
        val session = UserSession(LoginModel()).also { it.restoreUser() }
        assertEquals(first.uid, session.uid)
        // Signing in again with the stored token must keep the uid, bring a new token and keep SID
        // as the login type.
        val (again, error) = await<Answer<LDUser>> { done -> session.refreshUser({ u, e -> done(Answer(u, e)) }, null, false) }
        assertNull(error)
        assertEquals(first.uid, again!!.uid)
        assertNotEquals(first.token, again.token)
        assertEquals(LoginMode.SID.value, again.loginType)
    }

    @Test
    fun cancelOutDeletesTheAccountAndClearsTheStoredUser() {
        val user = sidLogin().data!!
        // cancelOut has to clear three places: the SDK's current user, the stored session and the
        // server's record.
        assertNull(await<LDException?> { done -> LDUser.cancelOut({ done(it) }) })
        assertNull(LDUser.getCurrentUser())
        assertNull(UserSession(LoginModel()).also { it.restoreUser() }.currentUser)
        assertNull(SdkUserRoutes.user(user.uid!!))
        // The device signs in again as a new user.
        assertNotEquals(user.uid, sidLogin().data!!.uid)
    }

    @Test
    fun failedLoginAnswersTheServersError() {
        // The server never issued this token, so the answer is no user and an error carrying the
        // server's BAD_TOKEN code.
        val (user, error) = await<Answer<LDUser>> { done ->
            LDUser.loginByServerToken("not-issued", { u, e -> done(Answer(u, e)) })
        }
        assertNull(user)
        assertNotNull(error)
        assertEquals(SdkUserRoutes.BAD_TOKEN, error!!.code)
    }

    @Test
    fun logFileGoesToTheObjectStorageWithTheUserCentresTicket() {
        val file = java.io.File.createTempFile("sdk", ".log").apply { writeText("line 1\n") }
        // The callback answers with an address, and reading that address back must give the
        // uploaded text, so the whole upload and storage round trip is covered.
        val (url, error) = await<Answer<String>> { done -> LDUser.uploadLogFile(file) { u, e -> done(Answer(u, e)) } }
        assertNull(error)
        assertEquals("line 1\n", java.net.URL(url).readText())
    }

    @Test
    fun newNicknameReachesTheServerAndTheStoredUser() {
        val user = sidLogin().data!!
        // Only the nickname is passed, with null in the second slot; the last check expects the
        // avatar address to stay as it was.
        assertNull(await<LDException?> { done -> LDUser.updateUserBasicInfo("Ann", null) { done(it) } })
        assertEquals("Ann", SdkUserRoutes.user(user.uid!!)!!.nickname)
        assertEquals("Ann", LDUser.getCurrentUser()!!.nickname)
        assertEquals(user.headPortraitUrl, LDUser.getCurrentUser()!!.headPortraitUrl)
    }

    @Test
    fun boundAccountsAreListedAndSignInToTheUser() {
        fun bindTypes() = await<Answer<List<String?>?>> { done -> LDUser.getUserBindTypes { l, e -> done(Answer(l, e)) } }.data
        val user = sidLogin().data!!
        // A fresh SID user has no bound accounts, and the answer is an empty list, not null.
        assertEquals(emptyList<String>(), bindTypes())
        assertNull(error { LDUser.bindUserForThird(LoginMode.GOOGLE, "google-ann", it) })
        val code = emailCode("ann@example.com", SendType.BIND)
        // A wrong code is refused with BAD_CODE before the right one binds the email together with
        // a password.
        assertEquals(SdkUserRoutes.BAD_CODE, error { LDUser.bindUserForEmail("ann@example.com", "000000", it) }!!.code)
        assertNull(error { LDUser.bindUserForEmail("ann@example.com", code, it, "secret") })
        // The expected order matches the order of binding: Google first, then email.
        assertEquals(listOf("GOOGLE", "EMAIL"), bindTypes())
        // Signing in by either bound account must answer the SID user's uid, so both bindings lead
        // to one account.
        val byGoogle = await<Answer<LDUser>> { done -> LDUser.loginRegisterByThird(LoginMode.GOOGLE, "google-ann", { u, e -> done(Answer(u, e)) }) }
        assertEquals(user.uid, byGoogle.data!!.uid)
        assertEquals(user.uid, emailLogin("ann@example.com").data!!.uid)
    }

    @Test
    fun emailIsCheckedVerifiedAndChanged() {
        // Creates the account by email code with a password, which checkEmailAccount then reports
        // as hasPassword.
        val user = emailLogin("bo@example.com", "secret").data!!
        val known = await<Answer<LDCheckEmailInfo>> { done -> LDUser.checkEmailAccount("bo@example.com") { i, e -> done(Answer(i, e)) } }
        assertEquals(LDCheckEmailInfo(exist = true, hasPassword = true), known.data)
        val unknown = await<Answer<LDCheckEmailInfo>> { done -> LDUser.checkEmailAccount("cy@example.com") { i, e -> done(Answer(i, e)) } }
        assertEquals(LDCheckEmailInfo(exist = false, hasPassword = false), unknown.data)
        // The CHANGE_EMAIL code goes to the new address. It is first verified on its own and then
        // still accepted for the change itself, so one code serves both calls.
        val code = emailCode("cy@example.com", SendType.CHANGE_EMAIL)
        assertEquals(SdkUserRoutes.BAD_CODE, error { LDUser.checkEmailVerifyCode(SendType.CHANGE_EMAIL, "cy@example.com", "000000", it) }!!.code)
        assertNull(error { LDUser.checkEmailVerifyCode(SendType.CHANGE_EMAIL, "cy@example.com", code, it) })
        assertEquals(SdkUserRoutes.BAD_CODE, error { LDUser.changeEmail("bo@example.com", "cy@example.com", "000000", it, null) }!!.code)
        assertNull(error { LDUser.changeEmail("bo@example.com", "cy@example.com", code, it, null) })
        // The change signs the user out; the next sign-in takes the new email.
        assertNull(LDUser.getCurrentUser())
        assertEquals(user.uid, emailLogin("cy@example.com").data!!.uid)
        // The old address no longer belongs to the account, so signing in with it registers a
        // different user.
        assertNotEquals(user.uid, emailLogin("bo@example.com").data!!.uid)
    }

    @Test
    fun resetPasswordIsTheOneTheNextSignInTakes() {
        // The password goes in both of its slots and an empty string follows the email; only the
        // password differs between the two calls below.
        fun byEmail(password: String) = await<Answer<LDUser>> { done ->
            LDUser.loginByUserName("bo", password, password, "bo@example.com", "", { u, e -> done(Answer(u, e)) })
        }
        emailLogin("bo@example.com", "old")
        // Without a valid RESET_PASSWORD code the reset is refused. The valid code resets the
        // password and signs the user out.
        assertEquals(SdkUserRoutes.BAD_CODE, error { LDUser.updatePwdByEmail("bo@example.com", "000000", "new", it) }!!.code)
        val code = emailCode("bo@example.com", SendType.RESET_PASSWORD)
        assertNull(error { LDUser.updatePwdByEmail("bo@example.com", code, "new", it) })
        assertNull(LDUser.getCurrentUser())
        // After the reset, the old password is refused with BAD_PASSWORD and the new one is
        // accepted.
        assertEquals(SdkUserRoutes.BAD_PASSWORD, byEmail("old").error!!.code)
        assertNull(byEmail("new").error)
        // By phone: the SDK sends its first slot as phone and its second as countryCode, each call alike.
        assertNull(error { LDUser.sendSms(SendType.LOGIN, "44", "7700900123", it) })
        val signIn = SdkUserRoutes.sentCode("7700900123" + "44")!!
        val user = await<Answer<LDUser>> { done -> LDUser.loginRegisterByPhoneCode("44", "7700900123", signIn, { u, e -> done(Answer(u, e)) }) }.data!!
        assertNull(error { LDUser.sendSms(SendType.RESET_PASSWORD, "44", "7700900123", it) })
        // The code is read at the moment of use, after the second send, so it is the one sent for
        // RESET_PASSWORD.
        assertNull(error { LDUser.updatePwdByPhone("44", "7700900123", SdkUserRoutes.sentCode("7700900123" + "44")!!, "phone-new", it) })
        val byPhone = await<Answer<LDUser>> { done -> LDUser.loginByPhonePwd("44", "7700900123", "phone-new", { u, e -> done(Answer(u, e)) }) }
        // Signing in by phone and the new password must answer the uid of the phone-code sign-in,
        // so the reset applied to that account.
        assertEquals(user.uid, byPhone.data!!.uid)
    }

    @Test
    fun uploadedAvatarIsKeptAndAnsweredByUserInfo() {
        // Each upload writes into its own new temp folder, so reusing a name such as avatar.png
        // later does not clash. Each file's bytes are its own name, which the download check
        // compares.
        fun upload(name: String) = await<Answer<String>> { done ->
            val file = java.io.File(java.nio.file.Files.createTempDirectory("sdk").toFile(), name).apply { writeBytes(name.toByteArray()) }
            LDUser.uploadProfile(file) { u, e -> done(Answer(u, e)) }
        }
        val user = sidLogin().data!!
        for (name in listOf("avatar.png", "avatar.jpg")) {
            val (url, error) = upload(name)
            assertNull(error)
            // The answered address ends with the file's extension, so the png and jpg uploads keep
            // their type.
            assertTrue(url!!.endsWith(name.substringAfter('.')))
            assertArrayEquals(name.toByteArray(), java.net.URL(url).readBytes())
            // The new address has to appear both in the locally stored user and in the user info
            // fetched from the server.
            assertEquals(url, LDUser.getCurrentUser()!!.headPortraitUrl)
            assertEquals(url, await<Answer<LDUserInfo>> { done -> LDUser.getUserInfo { i, e -> done(Answer(i, e)) } }.data!!.headPortraitUrl)
        }
        // A token the server no longer holds (the account signed in elsewhere) gets no ticket.
        LDUser.updateLocalUser(user.copy(token = "stale"))
        assertEquals(SdkUserRoutes.BAD_TOKEN, upload("avatar.png").error!!.code)
    }
}
