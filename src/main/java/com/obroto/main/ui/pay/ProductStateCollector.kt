/*
 * Applies each product state to the subscription screen: it fills the product adapter, syncs the
 * try-out switch, picks a video or image header, and toggles between the product list and a
 * loading placeholder. The header prefers the state's video URL and stores it in preferences. When
 * a later state carries no video, it reuses that stored URL and otherwise falls back to the
 * bundled background image.
 */
package com.obroto.main.ui.pay

import androidx.core.view.isVisible
import com.obroto.main.R
import app.common.PreferenceDef
import app.ext.loadImageWith
import kotlinx.coroutines.flow.FlowCollector
import app.net.setGone
import app.net.setVisible

class ProductStateCollector(
    private val fragment: SubscriptionFragment
) : FlowCollector<PayEvent2.ProductData> {

    override suspend fun emit(value: PayEvent2.ProductData) {
        updateState(value)
    }

    private suspend fun updateState(state: PayEvent2.ProductData) {
        // The try-out row is shown only when at least one product has a related product attached.
        val hasVip = state.data.any { it.relateProdBo != null }
        val adapter = fragment.getProductAdapter()
        // The adapter flag and the switch both mirror tryOutEnabled, so the list and the toggle
        // stay in step.
        adapter.relateProductEnabled = state.tryOutEnabled
        val b = fragment.requireBinding()
        b.switchTryout.isChecked = state.tryOutEnabled
        b.flTryOut.isVisible = hasVip
        adapter.setList(state.data)

        val video = state.video
        if (video != null) {
            val videoUrl = video.videoUrl
            val pictureUrl = video.pictureUrl
            // A null or blank video URL falls back to the picture URL, with the bundled image as
            // placeholder and fallback.
            if (!videoUrl.isNullOrBlank()) {
                b.videoPlayer.setVisible()
                fragment.onVideoUrlChanged(videoUrl)
                PreferenceDef.instance.discountPlayerUrl = videoUrl
                b.ivTopBg.setGone()
            } else {
                b.videoPlayer.setGone()
                b.ivTopBg.setVisible()
                fragment.loadImageWith(b.ivTopBg, pictureUrl) {
                    placeholder(R.drawable.main_ic_sub_top_bg)
                        .fallback(R.drawable.main_ic_sub_top_bg)
                }
            }
        } else {
            // Without video data, the URL saved by an earlier state decides whether the player or
            // the default image is shown.
            val url = PreferenceDef.instance.discountPlayerUrl
            if (url.isNotBlank()) {
                b.videoPlayer.setVisible()
                fragment.onVideoUrlChanged(url)
                b.ivTopBg.setGone()
            } else {
                b.videoPlayer.setGone()
                b.ivTopBg.setVisible()
                fragment.loadImageWith(b.ivTopBg, R.drawable.main_ic_sub_top_bg)
            }
        }

        fragment.onPlanStateChanged(state)
        fragment.refreshPriceInfo()
        // An empty product list keeps the loading view visible until a later emission brings
        // products.
        if (state.data.isNotEmpty()) {
            b.rvProduct.setVisible()
            b.llProductLoading.setGone()
        } else {
            b.rvProduct.setGone()
            b.llProductLoading.setVisible()
        }
    }
}
