/*
 * For each non-null popup collected, waits briefly, shows it as a dialog in the fragment's child
 * fragment manager, then clears the pending popup through the activity-scoped view model.
 */
package com.obroto.main.ui.home

import com.blankj.utilcode.util.LogUtils
import com.ld.common.bean.DeeplinkPopup
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class DeeplinkCollector(private val fragment: TemplateFragment) :
    FlowCollector<DeeplinkPopup?> {

    override suspend fun emit(value: DeeplinkPopup?) {
        LogUtils.d("deeplinkPopup:$value")
        value ?: return

        delay(200)
        AdDeepLinkDlFm.create(value).showDialog(fragment.childFragmentManager)
        fragment.homeViewModel.clearDeeplinkPopup()
    }
}
