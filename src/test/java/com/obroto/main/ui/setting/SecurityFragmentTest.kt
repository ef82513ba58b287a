package com.obroto.main.ui.setting

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.home.repository.startBackend
import com.ld.common.dialog.TipsDialogFragment
import com.ld.smile.Answer
import com.ld.smile.await
import com.ld.smile.login.LDUser
import com.ld.smile.startSdk
import localserver.BackendRoutes
import localserver.SdkUserRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import app.toast.latestToastText

@RunWith(RobolectricTestRunner::class)
class SecurityFragmentTest {
    private lateinit var uid: String

    @Before
    fun setUp() {
        startSdk()
        startBackend()
        uid = await<Answer<LDUser>> { done -> LDUser.loginRegisterBySID({ u, e -> done(Answer(u, e)) }) }.data!!.uid!!
    }

    /** Opens the page, taps delete account and confirms; returns the page. */
    private fun confirmDelete(): SecurityFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SecurityFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<View>(com.obroto.main.R.id.tv_account_cancellation).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.ld.lib_base.R.id.button_right).performClick()
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until && fragment.childFragmentManager.fragments.none { it is TipsDialogFragment } &&
            ShadowToast.getLatestToast() == null) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return fragment
    }

    @Test
    fun freeUserDeletesTheAccountOnTheServerAndHere() {
        val fragment = confirmDelete()
        assertTrue(fragment.childFragmentManager.fragments.any { it is TipsDialogFragment })
        assertNull(SdkUserRoutes.user(uid))
        assertNull(LDUser.getCurrentUser())
    }

    @Test
    fun vipIsRefused() {
        // The backend knows the user by the Uid header, or as "" while no header is sent.
        listOf(uid, "").forEach { BackendRoutes.setVipStatus(it, 1) }
        confirmDelete()
        assertEquals(RuntimeEnvironment.getApplication().getString(com.ld.common.R.string.cancel_account_by_subs), latestToastText())
        assertNotNull(SdkUserRoutes.user(uid))
    }
}
