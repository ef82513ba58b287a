/*
 * Handles the result of a request for STS credentials. On success it logs an analytics event and
 * routes to the photo album with the current material and the credentials. On an ApiException it
 * passes the error to the fragment's handler, and then it re-enables the create button.
 */
package com.obroto.main.ui.detail

import app.common.AnalyticsTracker
import com.ld.common.bean.AliYunStsBo
import com.ld.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector
import app.router.RouterManager

internal class GotoResultCollector(private val fragment: TemplateDetailFragment) :
    FlowCollector<Result<AliYunStsBo>> {

    override suspend fun emit(value: Result<AliYunStsBo>) {
        value.onSuccess { bo ->
            AnalyticsTracker.logFirebaseEvent("Style_All_Goto")
            val bean = TemplateDetailFragment.generateViewModelOf(fragment).material.value ?: return
            RouterManager.navigateToPhotoAlbum(fragment, bean, bo)
        }.onFailure { throwable ->
            when (throwable) {
                is ApiException -> TemplateDetailFragment.handleErrorOf(fragment, throwable)
                else -> return
            }
        }
        // This line is reached only after a success with a material present, or after an
        // ApiException. The returns above are non-local, so they exit emit and leave the button's
        // enabled state unchanged.
        TemplateDetailFragment.bindingOf(fragment).tvToCreate.isEnabled = true
    }
}
