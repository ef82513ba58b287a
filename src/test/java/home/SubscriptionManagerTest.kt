/*
 * Runs SubscriptionManager under Robolectric and checks its homeSubjectFlow state after the first
 * load and again after one loadMoreTemplates call. requestCount is the signal that a request has
 * finished, so each step waits on it before reading data, noMore and topTabData. Each test begins
 * with startBackend and ends by closing ServiceLocator.
 */
package home

import app.home.repository.HomeRepository
import app.home.repository.startBackend
import app.inject.ServiceLocator
import com.blankj.utilcode.util.Utils
import com.ld.common.bean.HomeInsContents
import com.ld.common.bean.MaterialItemBean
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
class SubscriptionManagerTest {
    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() = ServiceLocator.close()

    private fun awaitRequests(viewModel: SubscriptionManager, count: Int) {
        idleUntil { viewModel.homeSubjectFlow.value.requestCount >= count }
        // idleUntil only waits for at least count requests, so this equality fails the test if one
        // call set off an extra request.
        assertEquals(count, viewModel.homeSubjectFlow.value.requestCount)
    }

    @Test
    fun tabsFollowTheRowsAndLoadMoreAppendsTheNextCategories() {
        val viewModel = SubscriptionManager()
        awaitRequests(viewModel, 1)
        val first = viewModel.homeSubjectFlow.value
        assertFalse(first.loading)
        assertFalse(first.noMore)
        // One tab per row: after the first page the row list and the tab list have the same
        // length.
        assertEquals(first.data.size, first.topTabData.size)

        viewModel.loadMoreTemplates()
        awaitRequests(viewModel, 2)
        val all = viewModel.homeSubjectFlow.value
        assertTrue(all.noMore)
        // take(2) can only equal the first page's list if that page held exactly two
        // MaterialItemBean rows, and they must stay in front, so more templates are appended after
        // them rather than replacing them.
        assertEquals(first.data.filterIsInstance<MaterialItemBean>(), all.data.filterIsInstance<MaterialItemBean>().take(2))
        assertTrue(all.data.filterIsInstance<MaterialItemBean>().size > 2)
        // Every POI row is placed once the last page is in, and each tab names its row.
        assertEquals(3, all.data.filterIsInstance<HomeInsContents>().size)
        // The cast assumes each row is a MaterialItemBean or a HomeInsContents; any other row type
        // throws ClassCastException and fails the test.
        all.data.forEachIndexed { i, row ->
            val name = if (row is MaterialItemBean) row.categoryName else (row as HomeInsContents).poiName
            assertEquals(name, all.topTabData[i].name)
        }
    }
}
