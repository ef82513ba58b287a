/*
 * Launches the real MainActivity from the launch intent, opens the drawer's language entry, and
 * drives LanguageAdapter's rows. Tapping a row opens a confirm dialog. choose taps its right
 * button and waits until the activity has been replaced and shows the language route again, while
 * a left-button tap keeps the current choice. The test cancels once, switches to Japanese and
 * checks the title, then switches back to the system row and checks it again.
 */
package com.obroto.main.ui.setting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.setting.LanguageAdapter
import com.obroto.main.MainActivity
import com.obroto.main.R
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.openDrawer
import com.obroto.main.ui.route
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LanguageFragmentTest {

    /** Taps the row at [position] and confirms; the app recreates the activity in that language. */
    private fun choose(app: ActivityController<MainActivity>, position: Int) {
        // Kept so the wait can tell the recreated activity from this one by identity.
        val before = app.get()
        before.findViewById<RecyclerView>(R.id.rv_language).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.ld.lib_base.R.id.button_right).performClick()
        // !== compares instances, and the route check makes sure the new activity reopened the
        // language screen.
        idleUntil { app.get() !== before && app.get().route() == "main_language" }
    }

    private fun title(app: ActivityController<MainActivity>) = app.get().findViewById<TextView>(R.id.tv_title).text.toString()

    @Test
    fun choosingJapaneseShowsTheAppInJapaneseAndTheSystemEntryBringsEnglishBack() {
        val context = RuntimeEnvironment.getApplication()
        // The launch intent starts the activity as the launcher would; setup runs it through
        // create, start and resume.
        val app = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        idleUntil { app.get().route() == "main_home" }
        app.get().openDrawer()
        app.get().findViewById<View>(R.id.tv_language).performClick()
        idleUntil { app.get().route() == "main_language" }

        // Row 4 is 日本語, row 0 follows the system (English here). A cancelled switch keeps the
        // applied row checked.
        val rows = app.get().findViewById<RecyclerView>(R.id.rv_language)
        rows.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.ld.lib_base.R.id.button_left).performClick()
        // After the cancel, only row 0 is checked.
        assertEquals(listOf(0), (rows.adapter as LanguageAdapter).data.withIndex().filter { it.value.isCheck }.map { it.index })
        choose(app, 4)
        // title reads from app.get() on each poll, so it sees the recreated activity.
        idleUntil { title(app) == "言語" }
        choose(app, 0)
        idleUntil { title(app) == "Language" }
    }
}
