package com.obroto.main.ui.setting

import app.common.FeedbackUploader
import app.home.repository.HomeRepository
import app.home.repository.startBackend
import app.inject.ServiceLocator
import app.net.asResponse
import com.ld.common.bean.QueryInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
        // Ten generations at one credit each after the welcome grant: eleven ledger rows.
        runBlocking(Dispatchers.IO) {
            val repository = ServiceLocator.get(HomeRepository::class)
            val sts = repository.fetchStsToken("104").data!!.aliyunStsBo!!
            FeedbackUploader.updateToken(sts.accessKeyId, sts.accessKeySecret, sts.securityToken, sts.expiration)
            val key = FeedbackUploader.uploadTrainImage(sts.bucket, sts.parentPath, byteArrayOf(1))
            repeat(10) {
                repository.submitTrain(104, mutableListOf(QueryInput(1, listOf(key))), mutableMapOf("width" to 1)).asResponse().first()
            }
        }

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
