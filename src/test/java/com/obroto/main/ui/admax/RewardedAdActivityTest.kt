package com.obroto.main.ui.admax

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.common.PreferenceManager
import com.picmeai.app.AppInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardedAdActivityTest {

    /** Opens the page for a watermark ad, lets the load fail or time out, taps the dialog's button; returns the page. */
    private fun watchAdThatFails(): Pair<RewardedAdActivity, String> {
        ShadowDialog.reset()
        val intent = Intent(RuntimeEnvironment.getApplication(), RewardedAdActivity::class.java).putExtra("type", "Watermark")
        val activity = Robolectric.buildActivity(RewardedAdActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(com.ld.lib_base.R.id.textview).text.toString()
        dialog.findViewById<TextView>(com.ld.lib_base.R.id.button_right).performClick()
        return activity to message
    }

    @Test
    fun failedAdGrantsTheDailyFreeRewardOnce() {
        PreferenceManager.init(RuntimeEnvironment.getApplication())
        // The app's start sets up the ad SDK (and the rest) here.
        AppInitializer().create(RuntimeEnvironment.getApplication())
        val app = RuntimeEnvironment.getApplication()
        val (first, freeMessage) = watchAdThatFails()
        assertEquals(app.getString(com.ld.common.R.string.failed_ad_load_get_free_trial_once), freeMessage)
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        assertTrue(shadowOf(first).resultIntent.getBooleanExtra("user_rewarded", false))
        assertEquals("Watermark", shadowOf(first).resultIntent.getStringExtra("rewarded_type"))

        val (second, errorMessage) = watchAdThatFails()
        assertEquals(app.getString(com.ld.common.R.string.failed_ad_load_check_your_network__re_try_later), errorMessage)
        assertTrue(second.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).resultCode)
    }
}
