/*
 * Robolectric tests of account deletion on the security settings page, run against the local
 * backend and SDK started in setUp. Each test signs in a fresh user by session id and keeps its
 * uid. confirmDelete then opens the page, taps delete and confirms. The tests check the server's
 * user record and the SDK's current user.
 */
package com.obroto.main.ui.setting

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.home.repository.startBackend
import com.ld.common.dialog.TipsDialogFragment
import com.ld.smile.Answer
import com.ld.smile.await
import com.ld.smile.login.LDUser
import com.ld.smile.startSdk
import com.obroto.main.ui.idleUntil
import localserver.BackendRoutes
import localserver.SdkUserRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import app.toast.latestToastText

@RunWith(RobolectricTestRunner::class)
class SecurityFragmentTest {
    private lateinit var uid: String

    @Before
    fun setUp() {
        startBackend()
        startSdk()
        // await blocks until the SDK's callback fires. The two !! make setup fail at once if
        // sign-in returns no user or no uid. uid is later used to look the user up on the server.
        uid = await<Answer<LDUser>> { done -> LDUser.loginRegisterBySID({ u, e -> done(Answer(u, e)) }) }.data!!.uid!!
    }

    /** Opens the page, taps delete account, confirms and waits for [until]. */
    private fun confirmDelete(until: (SecurityFragment) -> Boolean) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SecurityFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<View>(com.obroto.main.R.id.tv_account_cancellation).performClick()
        // This tap must come after the delete tap, because getLatestDialog returns the dialog that
        // tap opened; its right button is the confirm action.
        ShadowDialog.getLatestDialog().findViewById<View>(com.ld.lib_base.R.id.button_right).performClick()
        idleUntil { until(fragment) }
    }

    @Test
    fun freeUserDeletesTheAccountOnTheServerAndHere() {
        // The wait ends once a TipsDialogFragment is among the page's children, so the server and
        // SDK checks run only after the page has reacted.
        confirmDelete { it.childFragmentManager.fragments.any { f -> f is TipsDialogFragment } }
        assertNull(SdkUserRoutes.user(uid))
        assertNull(LDUser.getCurrentUser())
    }

    @Test
    fun vipIsRefused() {
        BackendRoutes.setVipStatus(uid, 1)
        val refusal = RuntimeEnvironment.getApplication().getString(com.ld.common.R.string.cancel_account_by_subs)
        // For a VIP user the wait ends on the refusal toast instead. Afterwards the server must
        // still hold the user.
        confirmDelete { latestToastText() == refusal }
        assertNotNull(SdkUserRoutes.user(uid))
    }
}
