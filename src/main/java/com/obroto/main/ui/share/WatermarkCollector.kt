/*
 * Applies each emitted watermark flag to the image pager's adapter, when that adapter is a
 * PhotoAdapter, and to the video player, keeping both views in step.
 */
package com.obroto.main.ui.share

import kotlinx.coroutines.flow.FlowCollector
import share.PhotoAdapter

class WatermarkCollector(
    private val fragment: ShareDownloadFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = setWatermark(value)

    private fun setWatermark(show: Boolean) {
        (fragment.binding.imagePager.adapter as? PhotoAdapter)?.setWaterMarkVisible(show)
        fragment.binding.videoPlayer.showWaterMark = show
    }
}
