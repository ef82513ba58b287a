package com.obroto.main.ui.pay

import com.obroto.main.ui.pay.dialog.SubscriptionSuccessfulDlFm
import common.logEvent
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionEventHandler(
    private val fragment: SubscriptionFragment
) : FlowCollector<PayEvent> {

    override suspend fun emit(value: PayEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: PayEvent) {
        when (event) {
            is PayEvent.OrderData -> {
                fragment.onOrderReceived(event.orderBean)
            }

            is PayEvent.PaySuccess -> {
                // Dialogs use the child manager, so they are tied to this fragment.
                SubscriptionSuccessfulDlFm().showDialog(fragment.childFragmentManager)
                fragment.creditsViewModelOf().refresh()
            }

            is PayEvent.DiscountData -> {
                // A null offer closes the page instead of showing a dialog.
                if (event.dataBean == null) {
                    fragment.closeFragment()
                    return
                }

                // Only 0 and 1 show a dialog; any other value is ignored.
                when (event.subPayTypeValue) {
                    0 -> {
                        DiscountDlFm.newInstance(event.dataBean)
                            .showDialog(fragment.childFragmentManager)
                        // The countdown starts from the offer's own value right after its dialog
                        // opens.
                        fragment.creditsViewModelOf().startCountdown(event.dataBean.countDown)
                        logEvent("OFFERPAGE_VIEW")
                    }

                    1 -> {
                        FreeTrialDlFm.newInstance(event.dataBean)
                            .showDialog(fragment.childFragmentManager)
                        logEvent("TRIALPAGE_VIEW")
                    }
                }
            }

            is PayEvent.NextPage -> {
                fragment.closeFragment()
            }

            else -> {}
        }
    }
}
