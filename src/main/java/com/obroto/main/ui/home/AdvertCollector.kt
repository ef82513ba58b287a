/*
 * Places the banner ad at the front of the fragment's banner container when an emitted home config
 * holds the matching advert switch and the app is not ad-free; null configs are ignored.
 */
package com.obroto.main.ui.home

import com.ld.common.AppStateHolder
import com.ld.common.bean.HomeConfig
import kotlinx.coroutines.flow.FlowCollector

internal class AdvertCollector(private val fragment: TemplateFragment) :
    FlowCollector<HomeConfig?> {

    override suspend fun emit(value: HomeConfig?) {
        value ?: return

        val advert = value.advertSwitch?.firstOrNull {
            it.advertType == 1001 && it.advertPosition == 1001
        }

        if (advert != null && !AppStateHolder.getInstance().isAdFree()) {
            val context = fragment.requireContext()
            val bannerAdView = fragment.getBannerAdView(context, "Home")
            // Skips adding when this same view already sits first, so a repeated config does not
            // add it again.
            if (fragment.templateBinding.flAdBanner.getChildAt(0) != bannerAdView) {
                fragment.templateBinding.flAdBanner.addView(
                    bannerAdView,
                    0
                )
            }
        }
    }
}
