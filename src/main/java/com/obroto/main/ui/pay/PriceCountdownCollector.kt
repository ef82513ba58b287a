/*
 * Turns remaining-time values from a flow into the discount countdown shown on the first product
 * card. A time of zero or more switches the layout to the discount panel and writes hours, minutes
 * and seconds into the adapter's first item. A time of -888 launches a config refresh and a
 * product query in the given scope, and any other negative value restores the normal panel.
 */
package com.obroto.main.ui.pay

import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.net.setGone
import app.net.setVisible

class PriceCountdownCollector(
    private val fragment: SubscriptionFragment,
    private val scope: CoroutineScope
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        updateCountdown(value)
    }

    private suspend fun updateCountdown(time: Long) {
        // The flag is true only above 1 ms, so times of 0 and 1 still switch to the discount panel
        // but turn the flag off.
        fragment.getProductAdapter().showCountdown = time > 1

        if (time > -1) {
            val b = fragment.requireBinding()
            if (b.llNormal.isVisible) {
                b.llNormal.setGone()
            }
            if (b.clsDiscount.isGone) {
                b.clsDiscount.setVisible()
            }

            var s = time
            // Example: 3723000 ms gives h = 1, a remainder of 123000 and so m = 2, and ss = 3,
            // shown as 01:02:03.
            val h = s.div(3600000)
            s %= 3600000
            val m = s.div(60000)
            val ss = (time % 60000).div(1000)
            // With no products loaded, the method returns here, after the panel switch but before
            // any item is written or notified.
            val item = fragment.getProductAdapter().data.getOrNull(0) ?: return
            item.hours = "%02d".format(h)
            item.minute = "%02d".format(m)
            item.second = "%02d".format(ss)
            fragment.getProductAdapter().notifyItemChanged(0, 1)
        } else {
            if (time == -888L) {
                //重新请求
                scope.launch {
                    fragment.creditsViewModelOf().refreshRepositoryConfig()
                    fragment.payViewModelOf().queryProducts(true)
                }
            } else {
                // Any negative value other than -888 reverts to the normal layout and clears the
                // countdown flag.
                val b = fragment.requireBinding()
                b.llNormal.setVisible()
                b.clsDiscount.setGone()
                fragment.getProductAdapter().showCountdown = false
            }
        }
    }
}
