/*
 * Checks the texts a subscribed user sees: the credit history page's plan credits, its question
 * dialog's note, and the VIP page's plan name and expiry line. vipApp launches the app and marks
 * the signed-in user VIP on the local backend. It then runs UserManager's login again so the new
 * status is read before any page opens.
 */
package com.obroto.main.ui.setting

import android.widget.TextView
import com.ld.common.UserManager
import com.ld.smile.login.LDUser
import com.obroto.main.MainActivity
import com.obroto.main.R
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.launchApp
import com.obroto.main.ui.open
import localserver.BackendRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipUserTextsTest {
    /** The app from its start, its user then holding the Monthly plan (set on the server as its purchase would). */
    private fun vipApp(): MainActivity {
        val app = launchApp()
        BackendRoutes.setVipStatus(LDUser.getUserId(), 1)
        // The app's sign-in, as on its next start, reads the user again.
        UserManager.getInstance().login(app)
        // Without this wait a page could open while UserManager still reports a free user.
        idleUntil { UserManager.getInstance().isVip() }
        return app
    }

    @Test
    fun creditsPageCountsThePlansCreditsAndItsQuestionTellsTheNote() {
        val page = vipApp().open("credit_history?from=Setting") as CreditHistoryFragment
        val view = page.requireView()
        // The credit count arrives asynchronously, so the test waits for the exact text instead of
        // reading it once.
        idleUntil { view.findViewById<TextView>(R.id.tv_sub_credits).text == "200" }
        view.findViewById<android.view.View>(R.id.iv_right).performClick()
        // The dialog must be resumed, not just added, so that its view exists when it is read
        // below.
        idleUntil { page.childFragmentManager.fragments.any { it is CreditQuestionDlFm && it.isResumed } }
        val dialog = page.childFragmentManager.fragments.single { it is CreditQuestionDlFm }
        assertEquals("Each template shows the credits it uses; a plan adds its credits each period.",
            dialog.requireView().findViewById<TextView>(R.id.tv_question_tips).text.toString())
    }

    @Test
    fun myVipNamesThePlanAndWhenItEnds() {
        val view = vipApp().open("main_vip").requireView()
        assertEquals("Monthly", view.findViewById<TextView>(R.id.tv_title).text)
        val valid = view.context.getString(com.ld.common.R.string.valid)
        // The expiry line must be the localized "valid" label, a colon and a yyyy-MM-dd HH:mm:ss
        // date-time. Any other shape fails the regex.
        assertTrue(Regex("$valid: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d").matches(view.findViewById<TextView>(R.id.tv_expire_time).text))
    }
}
