/*
 * Renders a loaded material on the detail screen. It sets the toolbar title, makes the bean the
 * adapter's single item, and swaps the watch-ad and create buttons by VIP state and pay type. It
 * also fills the credit label and logs analytics.
 */
package com.obroto.main.ui.detail

import app.common.AnalyticsTracker
import androidx.core.view.isVisible
import com.ld.common.AppStateHolder
import com.ld.common.R
import com.ld.common.bean.MaterialDetailBean
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.flow.FlowCollector

internal class MaterialDetailCollector(
    private val fragment: TemplateDetailFragment,
) : FlowCollector<MaterialDetailBean?> {

    override suspend fun emit(value: MaterialDetailBean?) {
        // Null emissions are ignored, which leaves the previous toolbar, list and buttons as they
        // were.
        val bean = value ?: return
        fragment.updateToolbar { title = bean.name }
        val adapter = TemplateDetailFragment.adapterOf(fragment)
        adapter.setItems(listOf(bean))
        if (bean.payType == 2) {
            AnalyticsTracker.logFirebaseEvent("Anime_View")
        }
        // Example: a non-VIP user with payType 3 sees only the watch-ad button. A VIP user, or any
        // other payType, sees the create button.
        val showWatchAd = !AppStateHolder.getState().isVip() && bean.payType == 3
        val b = TemplateDetailFragment.bindingOf(fragment)
        b.flWatchAdCreate.isVisible = showWatchAd
        b.tvToCreate.isVisible = !showWatchAd
        b.tvToCreate.text = bean.facturePrompt
        // A null usePointsCount is shown as 0 credits.
        b.tvConsumeCount.text = String.format(
            fragment.getString(R.string.consume_xx_credits),
            (bean.usePointsCount ?: 0).toString(),
        )
        b.tvConsumeCount.isVisible = bean.isShowPoints == 1

        if (!fragment.needLazyLoad) {
            AnalyticsTracker.logFirebaseEvent("Step_Slide")
        }
        // releaseAllVideos runs before playback starts at item 0.
        if (bean.itemType != 0) {
            GSYVideoManager.releaseAllVideos()
            TemplateDetailFragment.playVideoAt(fragment, 0)
        }
    }
}
