/*
 * Drives TrendViewModel under Robolectric from its first load through every further page, checking
 * the feed head and the paged items at each step. The first wait ends as soon as pagingState holds
 * any item. By then feedState must be a Success with banners and quick entries, and the first page
 * must be a refresh that includes a WaterfallPoi. Later pages are requested with getMoreTrendData
 * until pagingState reports its end.
 */
package trend

import app.home.repository.HomeRepository
import app.home.repository.startBackend
import app.inject.ServiceLocator
import com.blankj.utilcode.util.Utils
import com.ld.common.bean.MaterialBean
import com.ld.common.bean.WaterfallPoi
import com.ld.common.net.NetWorkClient
import com.obroto.main.ui.idleUntil
import instance.BeanDefinition
import instance.Kind
import instance.SingletonInstance
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrendViewModelTest {
    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() = ServiceLocator.close()

    @Test
    fun feedListsTheServersBannersAndMaterialsAndPagesToTheEnd() {
        val viewModel = TrendViewModel()
        idleUntil { viewModel.pagingState.value.items.isNotEmpty() }

        // The cast throws if the banner head has not reached Success by the time the first items
        // are shown, so the test needs the head loaded no later than the first page.
        val head = viewModel.feedState.value as TrendBannerState.Success
        assertTrue(head.banners.isNotEmpty())
        assertFalse(head.quickEntries.isNullOrEmpty())
        val first = viewModel.pagingState.value
        assertTrue(first.isRefresh())
        assertTrue(first.items.any { it is WaterfallPoi })

        var pages = 1
        // pages counts requests, so a feed that never reports its end fails the test at 20 instead
        // of looping forever.
        while (!viewModel.pagingState.value.isEnd()) {
            val shown = viewModel.pagingState.value.items.size
            viewModel.getMoreTrendData()
            // The wait also ends on isEnd, because the last request may add no items and only mark
            // the end.
            idleUntil { viewModel.pagingState.value.items.size > shown || viewModel.pagingState.value.isEnd() }
            pages++
            assertTrue(pages < 20)
        }
        val materials = viewModel.pagingState.value.items.filterIsInstance<MaterialBean>()
        // Every material shows once, the pinned ones included.
        assertEquals(materials.size, materials.map { it.materialId }.toSet().size)
        // After more pages have come in, the state must no longer report itself as a refresh.
        assertFalse(viewModel.pagingState.value.isRefresh())
    }
}
