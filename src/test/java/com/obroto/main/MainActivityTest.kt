package com.obroto.main

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.tabs.TabLayout
import com.ld.common.UserManager
import com.ld.common.dialog.AppUpdateDialog
import com.ld.common.bean.MaterialItemBean
import com.obroto.main.ui.home.AdDeepLinkDlFm
import com.obroto.main.ui.home.HotAllFragment
import com.obroto.main.ui.home.TemplateFragment
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    private fun MainActivity.route() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment)
            .navController.currentDestination?.route

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The app from its launcher intent, or from [link] as a link, run until the splash has moved on to home. */
    private fun launch(link: String? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        if (link != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil { activity.route() == "main_home" }
        return activity
    }

    @Test
    fun launchSignsInAndReachesHome() {
        launch()
        assertTrue(UserManager.getInstance().isLoggedIn())
    }

    @Test
    fun aSecondLaunchInTheSameProcessLeavesTheSplashToo() {
        launch().finish()
        launch()
    }

    /** A tall screen, so the Templates list has room for its rows below the home screen's header. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun seeAllOfTheLastCategoryLeavesTemplatesScrolledToItsEnd() {
        val activity = launch()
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
        val activity = launch()
        activity.findViewById<android.view.View>(R.id.iv_setting).performClick()
        val drawer = (activity.findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0) as DrawerLayout
        // The slide moves on as the drawer is drawn; here each wait step moves it on.
        waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) }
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
        val activity = launch()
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

        activity.findViewById<android.view.View>(R.id.iv_pro_vip).performClick()
        waitUntil { activity.route()?.startsWith("main_subscription") == true }
        // The local server's three plans, each a row on screen.
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_product)?.let { rowsOnScreen(it, R.id.csl_product) == 3 } == true }
    }

    @Test
    fun adLinkShowsItsPopup() {
        val activity = launch("picmeai://app/ad_link?dataType=1&dataId=101")
        waitUntil { activity.supportFragmentManager.all().any { it is AdDeepLinkDlFm } }
    }

    @Test
    fun updateAnswerShowsTheDialog() {
        val activity = launch()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("update") is AppUpdateDialog }
        val dialog = activity.supportFragmentManager.findFragmentByTag("update") as AppUpdateDialog
        assertEquals("2.0.0", dialog.requireView().findViewById<TextView>(com.ld.common.R.id.tv_version).text)
    }
}
