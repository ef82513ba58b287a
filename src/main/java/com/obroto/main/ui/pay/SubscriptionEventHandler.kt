/*
 * Dispatches payment events from a flow to the subscription fragment. Orders are passed on, a
 * payment success shows a success dialog and refreshes the credits config, and a next-page event
 * closes the fragment. Discount data opens an offer or trial dialog, and all other event types are
 * ignored.
 */
package com.obroto.main.ui.pay

import com.obroto.main.ui.pay.dialog.SubscriptionSuccessfulDlFm
import app.common.AnalyticsTracker
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionEventHandler(
    private val fragment: SubscriptionFragment
) : FlowCollector<PayEvent2> {

    override suspend fun emit(value: PayEvent2) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: PayEvent2) {
        when (event) {
            is PayEvent2.OrderData -> {
                fragment.onOrderReceived(event.orderBean)
            }

            is PayEvent2.PaySuccess -> {
                SubscriptionSuccessfulDlFm().showDialog(fragment.childFragmentManager)
                fragment.creditsViewModelOf().refreshRepositoryConfig()
            }

            is PayEvent2.DiscountData -> {
                // Discount data without a bean closes the fragment instead of showing any dialog.
                if (event.dataBean == null) {
                    fragment.closeFragment()
                    return
                }

                // Type 0 opens the discount dialog and starts its countdown from the bean's value,
                // type 1 opens the free-trial dialog, and any other value does nothing.
                when (event.subPayTypeValue) {
                    0 -> {
                        DiscountDlFm.newInstance(event.dataBean)
                            .showDialog(fragment.childFragmentManager)
                        fragment.creditsViewModelOf().startDiscountCountdown(event.dataBean.countDown)
                        AnalyticsTracker.logFirebaseEvent("OFFERPAGE_VIEW")
                    }

                    1 -> {
                        FreeTrialDlFm.newInstance(event.dataBean)
                            .showDialog(fragment.childFragmentManager)
                        AnalyticsTracker.logFirebaseEvent("TRIALPAGE_VIEW")
                    }
                }
            }

            is PayEvent2.NextPage -> {
                fragment.closeFragment()
            }

            else -> {}
        }
    }
}
