package com.obroto.main.ui.setting

import app.home.repository.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CreditHistoryViewModelTest {

    @Test
    fun ledgerIsListedAndPagedFromTheServer() {
        startBackend()
        generateTenTimes()

        val viewModel = CreditHistoryViewModel()
        val first = await(viewModel) { it.list.isNotEmpty() }
        assertTrue(first.isRefresh)
        assertEquals(10, first.list.size)
        assertEquals("Generate Pencil Sketch", first.list.first().businessDesc)
        assertTrue(!first.noMore)

        viewModel.loadData()
        val second = await(viewModel) { !it.isRefresh }
        assertEquals(listOf("Welcome credits"), second.list.map { it.businessDesc })
        assertTrue(second.noMore)
        assertEquals(0, (await(viewModel.creditState) as CreditState.CreditData).data!!.pointsCount)
    }

    private fun await(viewModel: CreditHistoryViewModel, until: (CreditPointState) -> Boolean): CreditPointState {
        val end = System.currentTimeMillis() + 5000
        while (!until(viewModel.pagingState.value) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return viewModel.pagingState.value
    }

    private fun await(state: kotlinx.coroutines.flow.StateFlow<CreditState>): CreditState {
        val end = System.currentTimeMillis() + 5000
        while (state.value !is CreditState.CreditData && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return state.value
    }
}
