package com.ld.smile.login

import com.ld.smile.Answer
import com.ld.smile.await
import com.ld.smile.internal.LDException
import com.ld.smile.login.delegate.UserSession
import com.ld.smile.login.model.LoginModel
import com.ld.smile.startSdk
import localserver.SdkUserRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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

    private fun sidLogin() = await<Answer<LDUser>> { done -> LDUser.loginRegisterBySID({ u, e -> done(Answer(u, e)) }) }

    @Test
    fun newDeviceSignsInWithTheServersUserAndToken() {
        val (user, error) = sidLogin()
        assertNull(error)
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
        val (again, error) = await<Answer<LDUser>> { done -> session.refreshUser({ u, e -> done(Answer(u, e)) }, null, false) }
        assertNull(error)
        assertEquals(first.uid, again!!.uid)
        assertNotEquals(first.token, again.token)
        assertEquals(LoginMode.SID.value, again.loginType)
    }

    @Test
    fun cancelOutDeletesTheAccountAndClearsTheStoredUser() {
        val user = sidLogin().data!!
        assertNull(await<LDException?> { done -> LDUser.cancelOut({ done(it) }) })
        assertNull(LDUser.getCurrentUser())
        assertNull(UserSession(LoginModel()).also { it.restoreUser() }.currentUser)
        assertNull(SdkUserRoutes.user(user.uid!!))
        // The device signs in again as a new user.
        assertNotEquals(user.uid, sidLogin().data!!.uid)
    }

    @Test
    fun failedLoginAnswersTheServersError() {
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
        val (url, error) = await<Answer<String>> { done -> LDUser.uploadLogFile(file) { u, e -> done(Answer(u, e)) } }
        assertNull(error)
        assertEquals("line 1\n", java.net.URL(url).readText())
    }

    @Test
    fun newNicknameReachesTheServerAndTheStoredUser() {
        val user = sidLogin().data!!
        assertNull(await<LDException?> { done -> LDUser.updateUserBasicInfo("Ann", null) { done(it) } })
        assertEquals("Ann", SdkUserRoutes.user(user.uid!!)!!.nickname)
        assertEquals("Ann", LDUser.getCurrentUser()!!.nickname)
        assertEquals(user.headPortraitUrl, LDUser.getCurrentUser()!!.headPortraitUrl)
    }
}
