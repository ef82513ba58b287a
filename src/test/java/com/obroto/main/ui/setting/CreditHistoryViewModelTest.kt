/*
 * Checks CreditHistoryViewModel's paging against the local backend after ten generations. The
 * first page is a refresh with ten rows, newest first, and more to come. loadData then fetches a
 * second page that holds only the welcome grant and marks the end. After the ten spends the credit
 * balance reads zero.
 */
package com.obroto.main.ui.setting

import app.home.repository.startBackend
import com.obroto.main.ui.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditHistoryViewModelTest {

    @Test
    fun ledgerIsListedAndPagedFromTheServer() {
        startBackend()
        generateTenTimes()

        // Nothing is called before the wait, so the first page comes from the view model's own
        // start.
        val viewModel = CreditHistoryViewModel()
        val first = await(viewModel) { it.list.isNotEmpty() }
        assertTrue(first.isRefresh)
        // Ten of the eleven ledger rows, so the page size here is ten.
        assertEquals(10, first.list.size)
        assertEquals("Generate Pencil Sketch", first.list.first().businessDesc)
        assertTrue(!first.noMore)

        viewModel.loadData()
        val second = await(viewModel) { !it.isRefresh }
        assertEquals(listOf("Welcome credits"), second.list.map { it.businessDesc })
        assertTrue(second.noMore)
        // Ten one-credit spends leave zero, so the balance equals the welcome grant minus ten.
        assertEquals(0, (await(viewModel.creditState) as CreditState.CreditData).data!!.pointsCount)
    }

    /**
     * Polls the paging state until until holds, then returns the state that passed.
     */
    private fun await(viewModel: CreditHistoryViewModel, until: (CreditPointState) -> Boolean): CreditPointState {
        idleUntil { until(viewModel.pagingState.value) }
        return viewModel.pagingState.value
    }

    /**
     * Polls until the credit state carries data, skipping any other CreditState it holds first.
     */
    private fun await(state: kotlinx.coroutines.flow.StateFlow<CreditState>): CreditState {
        idleUntil { state.value is CreditState.CreditData }
        return state.value
    }
}
