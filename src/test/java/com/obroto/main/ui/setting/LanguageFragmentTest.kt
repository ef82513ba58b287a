package com.obroto.main.ui.setting

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LanguageUtils
import com.obroto.main.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageFragmentTest {

    @Test
    fun confirmingATappedLanguageAppliesItsLocale() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = LanguageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_language)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)

        // Row 3 is English.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val row = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_language_check).visibility)

        ShadowDialog.getLatestDialog().findViewById<View>(com.ld.lib_base.R.id.button_right).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Locale.ENGLISH, LanguageUtils.getAppliedLanguage())
    }
}
