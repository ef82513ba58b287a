package com.obroto.main.ui.home

import android.os.Looper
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ui.home.adapter.StyleAdapter

@RunWith(RobolectricTestRunner::class)
class HotAllFragmentTest {
    @Test
    fun gridPagesToTheEndRefreshStartsOverAndATapOpensTheDetail() {
        startScreenBackend()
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

        while (adapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.End) {
            val size = adapter.data.size
            adapter.loadMoreModule.loadMoreToLoading()
            idleUntil { adapter.data.size > size || adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        }
        val all = adapter.data.map { it.materialId }
        assertTrue(all.size > firstPage.size)
        assertEquals(all.size, all.toSet().size)

        view.find<SmartRefreshLayout>().autoRefresh(0, 0, 1f, false)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); adapter.data.size == firstPage.size }
        assertEquals(firstPage, adapter.data.map { it.materialId })

        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { host.navController.currentDestination?.route?.startsWith("main_material_detail") == true }
        assertEquals(firstPage[0].toString(), host.navController.currentBackStackEntry!!.arguments!!.getString("material_id"))
    }
}
