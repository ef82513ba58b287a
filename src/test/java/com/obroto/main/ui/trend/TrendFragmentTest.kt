/*
 * Robolectric tests of the Trend tab: its banners, entry buttons, material and POI items, paging
 * to the end, and where each tapped item navigates. The first test hosts TrendFragment alone on a
 * nav graph and drives load-more until End. The second launches the whole app and calls jump once
 * per tapped item. jump records the route and arguments shown, then pops back to main_home so the
 * next jump starts from the same place. Lists are measured and laid out by hand so their view
 * holders exist to click.
 */
package com.obroto.main.ui.trend

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import adapter.TrendTmplAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ld.common.bean.MaterialBean
import com.obroto.main.MainActivity
import com.obroto.main.MainEvent
import com.obroto.main.MainViewModel
import com.obroto.main.R
import com.obroto.main.ui.find
import com.obroto.main.ui.host
import com.obroto.main.ui.hostScreen
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.launchApp
import com.obroto.main.ui.screen
import com.obroto.main.ui.shown
import com.obroto.main.ui.startScreenBackend
import com.obroto.main.ui.tap
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trend.TrendViewModel
import com.ld.common.bean.WaterfallPoi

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
        // The entry row must hold exactly three buttons.
        assertEquals(3, view.findViewById<RecyclerView>(R.id.rv_trend_btn).adapter!!.itemCount)

        // Each round asks for the next page, then waits until rows were added or the module
        // reports End. The loop stops on End.
        while (feed.loadMoreModule.loadMoreStatus != LoadMoreStatus.End) {
            val size = feed.data.size
            feed.loadMoreModule.loadMoreToLoading()
            idleUntil { feed.data.size > size || feed.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        }
        // The last page reaches the adapter through an asynchronous diff, after End is already set.
        val published = ViewModelProvider(host.screen)[TrendViewModel::class.java].pagingState.value.items
        // The view model's published item list gives the target size. Waiting for it covers the
        // diff that lands after End.
        idleUntil { feed.data.size == published.size }
        val materials = feed.data.filterIsInstance<MaterialBean>()
        // Twelve distinct material ids across all pages; a page repeated by load-more would lower
        // this count.
        assertEquals(12, materials.map { it.materialId }.toSet().size)
        // The end footer, scrolled to and tapped, asks home for the Templates tab.
        val activity = host.requireActivity()
        val events = mutableListOf<MainEvent>()
        // Collection starts before the footer tap, so the event the tap emits lands in events.
        activity.lifecycleScope.launch { ViewModelProvider(activity)[MainViewModel::class.java].navEventsFlow.collect { events += it } }
        // Scrolling to the last adapter position brings the footer into view. The wait then
        // requires it to be shown before it is tapped.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { feed.footerLayout!!.isShown }
        activity.tap(feed.footerLayout!!.findViewById(R.id.fl_footer_more))
        idleUntil { MainEvent.SwitchMainPage(1) in events }

        list.measure(0, 0)
        // An 8000-pixel-tall layout gives many rows a view holder at once, so the first material's
        // holder exists.
        list.layout(0, 0, 1080, 8000)
        val first = feed.data.indexOfFirst { it is MaterialBean }
        // Data indices leave out header views, so headerLayoutCount is added to get the adapter
        // position.
        list.findViewHolderForAdapterPosition(first + feed.headerLayoutCount)!!.itemView.performClick()
        idleUntil { host.navController.currentDestination?.route?.startsWith("main_material_detail") == true }
        // The detail route's material_id argument must equal the tapped material's id as a string.
        assertEquals((feed.data[first] as MaterialBean).materialId.toString(), host.navController.currentBackStackEntry!!.arguments!!.getString("material_id"))
    }

    /** The app's Trend tab once its feed is in, laid out, run through [tap]; the route and arguments the tap opens. */
    private fun MainActivity.jump(tap: (View, TrendTmplAdapter) -> Unit): Pair<String, Map<String, String?>> {
        val nav = host.navController
        val trend = host.screen.childFragmentManager.fragments.filterIsInstance<TrendFragment>().single()
        val list = trend.requireView().findViewById<RecyclerView>(R.id.rv_trend_tmpl)
        val feed = list.adapter as TrendTmplAdapter
        // A WaterfallPoi in the data is taken as the sign the feed is in.
        idleUntil { feed.data.any { it is WaterfallPoi } }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 8000)
        tap(trend.requireView(), feed)
        // Any route other than main_home means the tap navigated.
        idleUntil { nav.currentDestination?.route != "main_home" }
        // Returns the shown route and arguments, then pops back to main_home without removing it.
        // It waits for a resumed TrendFragment, so the next jump finds the tab again.
        return nav.shown().also {
            nav.popBackStack("main_home", false)
            idleUntil { host.screen.childFragmentManager.fragments.any { f -> f is TrendFragment && f.isResumed } }
        }
    }

    /**
     * Lays the list out at 1080x2000 before clicking, so the holder at that position exists. It is
     * used on the banner's inner list and on the entry row.
     */
    private fun RecyclerView.tapAt(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun bannersEntriesAndPoiOpenWhatTheyName() {
        val app = launchApp()
        val detail = "main_material_detail/{material_id}?from={page_from}"
        // The banner's inner RecyclerView is found under banner_trend and its first item tapped.
        // That opens material 101's detail.
        val (banner, bannerArgs) = app.jump { view, _ -> view.findViewById<View>(R.id.banner_trend).find<RecyclerView>().tapAt(0) }
        assertEquals(detail to "101", banner to bannerArgs["material_id"])
        val (entry, entryArgs) = app.jump { view, _ -> view.findViewById<RecyclerView>(R.id.rv_trend_btn).tapAt(0) }
        assertEquals("main_hot_all/{category_id}/{subject_name}?from={page_from}", entry)
        assertEquals(listOf("1", "Portrait"), listOf(entryArgs["category_id"], entryArgs["subject_name"]))
        // The POI's adapter position is its data index plus headerLayoutCount. Tapping it opens
        // material 302.
        val (poi, poiArgs) = app.jump { view, feed ->
            view.findViewById<RecyclerView>(R.id.rv_trend_tmpl).findViewHolderForAdapterPosition(
                feed.data.indexOfFirst { it is WaterfallPoi } + feed.headerLayoutCount)!!.itemView.performClick()
        }
        assertEquals(detail to "302", poi to poiArgs["material_id"])
    }
}
