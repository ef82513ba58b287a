/*
 * Turns share view model events into UI actions: launching the rewarded ad screen, showing the
 * rating or download dialog, or returning to the root screen. Any other event type is ignored.
 */
package com.obroto.main.ui.share

import android.content.Intent
import app.common.PreferenceDef
import app.ext.navigateBackToRoot
import com.obroto.main.ui.admax.RewardedAdActivity
import com.obroto.main.ui.setting.ScoreDlFm
import kotlinx.coroutines.flow.FlowCollector

class ShareEventCollector(
    private val fragment: ShareDownloadFragment
) : FlowCollector<ResultState> {
    override suspend fun emit(value: ResultState) = handleEvent(value)

    private fun handleEvent(event: ResultState) {
        when (event) {
            is ResultState.WatchAd -> {
                val intent = Intent(fragment.requireContext(), RewardedAdActivity::class.java)
                // The event's type reaches the ad activity under the key "type"; its result comes
                // back through the fragment's rewardLauncher.
                intent.putExtra("type", event.type)
                fragment.rewardLauncher.launch(intent)
            }

            is ResultState.Cancelled -> {
                // The stored count works as a step: 0 becomes 1, and once the rating dialog has
                // been shown the count is 2, so this branch returns early from then on.
                val totalDownloadNum = PreferenceDef.totalDownloadNum
                if (totalDownloadNum == 2) {
                    return
                }
                if (totalDownloadNum == 0) {
                    PreferenceDef.totalDownloadNum = 1
                }
                val homeConfig = fragment.mainViewModel.homeConfigFlow.value
                val commentSwitchStatus = homeConfig?.commentPopupConfig?.switchStatus

                // Example: a stored 0 or 1 with switchStatus 1 stores 2 and shows the dialog; with
                // any other switch value a 0 stays at 1.
                if (totalDownloadNum < 2 == true && commentSwitchStatus == 1) {
                    PreferenceDef.totalDownloadNum = 2
                    ScoreDlFm.newInstance(fragment.materialIdText).showDialog(fragment.childFragmentManager)
                }
            }

            is ResultState.Idle -> {
                DownloadDialogFragment.newInstance("Watermark").showDialog(fragment.childFragmentManager)
            }

            is ResultState.Failure -> {
                fragment.navigateBackToRoot()
            }

            else -> {
            }
        }
    }
}
