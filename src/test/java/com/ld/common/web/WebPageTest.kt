/*
 * Checks that a page opened through ContainerActivity.startWebPage loads its address. It also
 * checks that the back key first steps back through the page's history and only then closes the
 * screen. The container is built from the intent the host recorded, and the history is filled
 * through Robolectric's WebView shadow.
 */
package com.ld.common.web

import androidx.appcompat.app.AppCompatActivity
import com.ld.common.base.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun webPageOpensAndBackGoesThroughItsHistory() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = "https://pages.test/first"
        ContainerActivity.startWebPage(host, first)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // Runs queued main-thread work so the fragment is attached and has made its first load
        // before it is looked up.
        ShadowLooper.idleMainLooper()

        val fragment = activity.supportFragmentManager.fragments.single() as AgentWebFragment
        val webView = fragment.mAgentWeb.webCreator.webView
        val page = shadowOf(webView)
        assertEquals(first, page.lastLoadedUrl)
        // The page links on to a second one.
        page.pushEntryToHistory(first)
        page.pushEntryToHistory("https://pages.test/second")

        // With two entries in the history, the first back press returns to the first page and the
        // activity stays open. The second, with nothing left to go back to, finishes it.
        activity.onBackPressed()
        assertEquals(first, webView.originalUrl)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
