/*
 * Tests paging in HotTemplateViewModel against the local backend. A view model for category 0
 * loads its first page on creation and is asked for more until noMoreData. A refresh must then
 * bring back the first page. awaitRequests waits until state.requestCount reaches a count, then
 * asserts it is exactly that count, so any extra request fails the test. The ServiceLocator is
 * closed after each test.
 */
package home

import androidx.lifecycle.SavedStateHandle
import app.home.repository.HomeRepository
import app.home.repository.startBackend
import app.inject.ServiceLocator
import com.blankj.utilcode.util.Utils
import com.ld.common.net.NetWorkClient
import com.obroto.main.ui.idleUntil
import instance.BeanDefinition
import instance.Kind
import instance.SingletonInstance
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HotTemplateViewModelTest {
    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() = ServiceLocator.close()

    private fun awaitRequests(viewModel: HotTemplateViewModel, count: Int) {
        idleUntil { viewModel.state.value.requestCount >= count }
        assertEquals(count, viewModel.state.value.requestCount)
    }

    @Test
    fun categoryPagesFromTheFirstPageAndRefreshStartsOver() {
        // Only category_id is in the saved state, and the first request starts from creation
        // without any call here.
        val viewModel = HotTemplateViewModel(SavedStateHandle(mapOf("category_id" to 0)))
        awaitRequests(viewModel, 1)
        val firstPage = viewModel.state.value.templates
        assertTrue(firstPage.isNotEmpty())

        var requests = 1
        while (!viewModel.state.value.noMoreData) {
            viewModel.loadTemplates()
            awaitRequests(viewModel, ++requests)
        }
        val all = viewModel.state.value.templates
        // No material id appears twice across pages. The first page stays at the head of the list
        // as later pages are appended.
        assertEquals(all.size, all.map { it.materialId }.toSet().size)
        assertEquals(firstPage, all.take(firstPage.size))

        // refresh = true starts over from the first page and replaces the list, so the templates
        // equal the first page again.
        viewModel.loadTemplates(refresh = true)
        awaitRequests(viewModel, ++requests)
        assertEquals(firstPage, viewModel.state.value.templates)
    }
}
