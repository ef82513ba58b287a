package com.obroto.main.ui.trend

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import adapter.TrendTmplAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ld.common.bean.MaterialBean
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
import trend.TrendViewModel

@RunWith(RobolectricTestRunner::class)
class TrendFragmentTest {
    @Test
    fun tabListsTheServersBannersEntriesAndMaterialsAndPagesToTheFooter() {
        startScreenBackend()
        val host = hostScreen("main_trend", TrendFragment::class, Bundle(), "main_material_detail/{material_id}?from={page_from}")
        val view = host.screen.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_trend_tmpl)
        val feed = list.adapter as TrendTmplAdapter
        idleUntil { feed.data.isNotEmpty() }
        assertTrue(view.findViewById<View>(R.id.fl_banner).visibility == View.VISIBLE)
        assertEquals(3, view.findViewById<RecyclerView>(R.id.rv_trend_btn).adapter!!.itemCount)

        while (feed.loadMoreModule.loadMoreStatus != LoadMoreStatus.End) {
            val size = feed.data.size
            feed.loadMoreModule.loadMoreToLoading()
            idleUntil { feed.data.size > size || feed.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        }
        // The last page reaches the adapter through an asynchronous diff, after End is already set.
        val published = ViewModelProvider(host.screen)[TrendViewModel::class.java].pagingState.value.items
        idleUntil { feed.data.size == published.size }
        val materials = feed.data.filterIsInstance<MaterialBean>()
        assertEquals(12, materials.map { it.materialId }.toSet().size)
        assertTrue(feed.footerLayout!!.findViewById<View>(R.id.fl_footer_more) != null)

        list.measure(0, 0)
        list.layout(0, 0, 1080, 8000)
        val first = feed.data.indexOfFirst { it is MaterialBean }
        list.findViewHolderForAdapterPosition(first + feed.headerLayoutCount)!!.itemView.performClick()
        idleUntil { host.navController.currentDestination?.route?.startsWith("main_material_detail") == true }
        assertEquals((feed.data[first] as MaterialBean).materialId.toString(), host.navController.currentBackStackEntry!!.arguments!!.getString("material_id"))
    }
}
