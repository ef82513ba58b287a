/*
 * Pushes each emitted share button list into the fragment's thumbnail adapter; lists that arrive
 * while the adapter is null are dropped.
 */
package com.obroto.main.ui.share

import com.obroto.main.entity.ShareBtnData
import kotlinx.coroutines.flow.FlowCollector

class ShareListCollector(
    private val fragment: ShareDownloadFragment
) : FlowCollector<List<ShareBtnData>> {
    override suspend fun emit(value: List<ShareBtnData>) = updateShareList(value)

    private fun updateShareList(list: List<ShareBtnData>) {
        fragment.thumbnailAdapter?.setList(list)
    }
}
