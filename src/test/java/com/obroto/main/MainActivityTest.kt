package com.obroto.main

import android.graphics.Rect
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.tabs.TabLayout
import com.ld.common.UserManager
import com.ld.common.dialog.AppUpdateDialog
import com.ld.common.bean.MaterialItemBean
import com.obroto.main.ui.home.AdDeepLinkDlFm
import com.obroto.main.ui.home.HotAllFragment
import com.obroto.main.ui.home.TemplateFragment
import com.obroto.main.ui.launchApp
import com.obroto.main.ui.openDrawer
import com.obroto.main.ui.route
import com.obroto.main.ui.tap
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ui.home.adapter.MaterialAdapter

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        /** Before the Application starts, so its start-up finds the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun launchSignsInAndReachesHome() {
        launchApp()
        assertTrue(UserManager.getInstance().isLoggedIn())
    }

    @Test
    fun aSecondLaunchInTheSameProcessLeavesTheSplashToo() {
        launchApp().finish()
        launchApp()
    }

    /** A tall screen, so the Templates list has room for its rows below the home screen's header. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun seeAllOfTheLastCategoryLeavesTemplatesScrolledToItsEnd() {
        val activity = launchApp()
        activity.findViewById<TabLayout>(R.id.tl_navigation).getTabAt(1)!!.select()
        waitUntil { activity.supportFragmentManager.all().any { it is TemplateFragment && it.isResumed } }
        val list = activity.supportFragmentManager.all().first { it is TemplateFragment }.requireView().findViewById<RecyclerView>(R.id.rv_home)
        val adapter = list.adapter as MaterialAdapter
        // At the end the list loads the rest, then shows its end footer.
        waitUntil {
            list.scrollToPosition(adapter.itemCount - 1)
            adapter.loadMoreModule().loadMoreStatus == LoadMoreStatus.End && list.findViewHolderForAdapterPosition(adapter.itemCount - 1) != null
        }
        list.findViewHolderForAdapterPosition(adapter.data.size - 1)!!.itemView.findViewById<android.view.View>(R.id.tv_hot_all).performClick()
        // Templates' view goes (saving its rows' states) once the category's screen is up.
        waitUntil { activity.supportFragmentManager.all().any { it is HotAllFragment && it.isResumed } }
    }

    @Test
    fun settingsIconOpensTheDrawerAndItsItemReachesItsRoute() {
        val activity = launchApp()
        activity.openDrawer()
        activity.findViewById<android.view.View>(R.id.tv_about).performClick()
        waitUntil { activity.route() == "main_about" }
    }

    /** Rows of [list] whose [part] is laid out with a size and shows inside the window. */
    private fun rowsOnScreen(list: RecyclerView, part: Int) = (0 until list.childCount).count {
        val view = list.getChildAt(it).findViewById<android.view.View>(part)
        view != null && view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect())
    }

    /** Under native graphics, as text is measured on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun hotAllGridAndSubscriptionRowsShowAndBackReturnsHome() {
        val activity = launchApp()
        activity.findViewById<TabLayout>(R.id.tl_navigation).getTabAt(1)!!.select()
        val rows = activity.findViewById<RecyclerView>(R.id.rv_home)
        val seeAll = { (0 until rows.childCount).firstNotNullOfOrNull { rows.getChildAt(it).findViewById<android.view.View>(R.id.tv_hot_all) } }
        // The user scrolls down to the first category row.
        val adapter = rows.adapter as MaterialAdapter
        waitUntil { adapter.data.any { it is MaterialItemBean } }
        rows.scrollToPosition(adapter.data.indexOfFirst { it is MaterialItemBean })
        waitUntil { seeAll() != null }
        seeAll()!!.performClick()
        waitUntil { activity.route()?.startsWith("main_hot_all") == true }
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_all_hot)?.let { rowsOnScreen(it, R.id.card_view) >= 2 } == true }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.route() == "main_home" }

        // A finger on the Pro button once home is laid out again: the code listens on the view over it.
        val pro = { activity.findViewById<android.view.View>(R.id.iv_pro_vip) }
        waitUntil { pro().isLaidOut }
        activity.tap(pro())
        waitUntil { activity.route()?.startsWith("main_subscription") == true }
        // The local server's three plans, each a row on screen.
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_product)?.let { rowsOnScreen(it, R.id.csl_product) == 3 } == true }
    }

    @Test
    fun adLinkShowsItsPopup() {
        val activity = launchApp("picmeai://app/ad_link?dataType=1&dataId=101")
        waitUntil { activity.supportFragmentManager.all().any { it is AdDeepLinkDlFm } }
    }

    @Test
    fun updateAnswerShowsTheDialog() {
        val activity = launchApp()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("update") is AppUpdateDialog }
        val dialog = activity.supportFragmentManager.findFragmentByTag("update") as AppUpdateDialog
        assertEquals("2.0.0", dialog.requireView().findViewById<TextView>(com.ld.common.R.id.tv_version).text)
    }
}
