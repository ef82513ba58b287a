/*
 * Hosts TemplateFragment against the screen backend and checks that its DslTabLayout stays in step
 * with the MaterialAdapter rows, one tab for each row, both after the first load and after
 * load-more. A tab click must then scroll its row to the top of the list, and the row's See all
 * view must open the hot-all route with the row's category id. Navigating through RouterManager
 * with a title that contains a slash must keep the whole title as one argument.
 */
package com.obroto.main.ui.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterManager
import com.angcyo.tablayout.DslTabLayout
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ld.common.bean.MaterialItemBean
import com.obroto.main.R
import com.obroto.main.ui.hostScreen
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.screen
import com.obroto.main.ui.startScreenBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.home.adapter.MaterialAdapter

@RunWith(RobolectricTestRunner::class)
class TemplateFragmentTest {
    /**
     * Advances the main looper's clock by 100 ms, so that posted layout and scroll passes run
     * before the list is read.
     */
    private fun RecyclerView.layOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun tabsFollowTheRowsLoadMoreAddsCategoriesATabScrollsToItsRowAndSeeAllOpensIt() {
        startScreenBackend()
        val host = hostScreen("main_templates", TemplateFragment::class, Bundle(), "main_hot_all/{category_id}/{subject_name}?from={page_from}")
        val view = host.screen.requireView()
        val tabs = view.findViewById<DslTabLayout>(R.id.dsl_tab_layout)
        val list = view.findViewById<RecyclerView>(R.id.rv_home)
        val adapter = list.adapter as MaterialAdapter
        idleUntil { adapter.data.isNotEmpty() }
        val firstRows = adapter.data.size
        // Each category row gets one tab, so the tab count must equal the row count.
        assertEquals(firstRows, tabs.childCount)

        adapter.loadMoreModule().loadMoreToLoading()
        idleUntil { adapter.loadMoreModule().loadMoreStatus == LoadMoreStatus.End }
        assertTrue(adapter.data.size > firstRows)
        assertEquals(adapter.data.size, tabs.childCount)

        list.layOut()
        // The second-to-last row; with 6 rows this is row 4, and tab 4 belongs to it because tabs
        // and rows line up by index.
        val target = adapter.data.size - 2
        tabs.getChildAt(target).performClick()
        list.layOut()
        // The row is scrolled to the top: it is the first item that is fully in view.
        assertEquals(target, (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())

        // findViewHolderForAdapterPosition only finds rows that are laid out, which the layOut
        // after the tab click provides.
        list.findViewHolderForAdapterPosition(target)!!.itemView.findViewById<View>(R.id.tv_hot_all).performClick()
        idleUntil { host.navController.currentDestination?.route?.startsWith("main_hot_all") == true }
        // Cast because the adapter's data holds a wider item type than MaterialItemBean.
        val row = adapter.data[target] as MaterialItemBean
        assertEquals(row.categoryId.toString(), host.navController.currentBackStackEntry!!.arguments!!.getString("category_id"))

        // A title holding a slash stays one route segment.
        host.navController.popBackStack()
        // Called directly rather than through a click, so the title can hold a slash that no
        // server row has.
        RouterManager.navigateToHotAll(host.screen, row.categoryId, "Day/Night", "Home")
        idleUntil { host.navController.currentDestination?.route?.startsWith("main_hot_all") == true }
        assertEquals("Day/Night", host.navController.currentBackStackEntry!!.arguments!!.getString("subject_name"))
    }
}
