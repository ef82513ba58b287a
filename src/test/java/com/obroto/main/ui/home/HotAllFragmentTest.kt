/*
 * Hosts HotAllFragment alone against the screen backend, with category 0 and the title "All", and
 * checks three behaviours of its StyleAdapter grid. Load-more is driven until the module reports
 * End, a refresh brings back only the first page, and an item click navigates to the material
 * detail route with that item's id. The first page's ids are recorded up front, and both the
 * refresh check and the click check compare against them.
 */
package com.obroto.main.ui.home

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.obroto.main.R
import com.obroto.main.ui.hostScreen
import com.obroto.main.ui.find
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.screen
import com.obroto.main.ui.startScreenBackend
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.home.adapter.StyleAdapter

@RunWith(RobolectricTestRunner::class)
class HotAllFragmentTest {
    @Test
    fun gridPagesToTheEndRefreshStartsOverAndATapOpensTheDetail() {
        startScreenBackend()
        // category_id is listed in intArgs, matching the Int put in the bundle; the last route is
        // the destination that the item click at the end navigates to.
        val host = hostScreen(
            "main_hot_all/{category_id}/{subject_name}?from={page_from}", HotAllFragment::class,
            bundleOf("category_id" to 0, "subject_name" to "All"), "main_material_detail/{material_id}?from={page_from}",
            intArgs = setOf("category_id")
        )
        val view = host.screen.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_all_hot)
        val adapter = list.adapter as StyleAdapter
        idleUntil { adapter.data.isNotEmpty() }
        val firstPage = adapter.data.map { it.materialId }

        // Each pass waits for either more rows or the End state, because the last request may add
        // no rows, and a wait on growth alone would then never end.
        while (adapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.End) {
            val size = adapter.data.size
            adapter.loadMoreModule.loadMoreToLoading()
            idleUntil { adapter.data.size > size || adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        }
        val all = adapter.data.map { it.materialId }
        assertTrue(all.size > firstPage.size)
        // The pages must not overlap: a repeated id would show up as a set smaller than the list.
        assertEquals(all.size, all.toSet().size)

        // A pull that reaches refreshing calls the screen's refresh listener (no header animates here).
        val refresh = view.find<SmartRefreshLayout>()
        (SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }.get(refresh) as OnRefreshListener).onRefresh(refresh)
        // A refresh replaces the rows instead of adding to them, so the list shrinks back to the
        // size of the first page.
        idleUntil { adapter.data.size == firstPage.size }
        assertEquals(firstPage, adapter.data.map { it.materialId })

        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        idleUntil { host.navController.currentDestination?.route?.startsWith("main_material_detail") == true }
        // Route arguments come back as strings, so the numeric id is compared through toString.
        assertEquals(firstPage[0].toString(), host.navController.currentBackStackEntry!!.arguments!!.getString("material_id"))
    }
}
