/*
 * Forwards each home config's share channels to the share view model; a null config forwards null.
 */
package com.obroto.main.ui.share

import com.ld.common.bean.HomeConfig
import kotlinx.coroutines.flow.FlowCollector

class ShareChannelCollector(
    private val fragment: ShareDownloadFragment
) : FlowCollector<HomeConfig?> {
    override suspend fun emit(value: HomeConfig?) = updateShareChannels(value)

    private fun updateShareChannels(config: HomeConfig?) {
        fragment.shareViewModel.updateShareOptions(config?.shareChannels)
    }
}
