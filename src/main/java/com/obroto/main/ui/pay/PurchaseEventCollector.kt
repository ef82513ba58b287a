/*
 * Turns pay events into actions. A StartPay event builds payment info from its order and launches
 * a consumable in-app payment. The fragment receives the outcome through its callback. A PayResult
 * event shows a success toast only when it succeeded.
 */
package com.obroto.main.ui.pay

import com.ld.smile.pay.LDGooglePay
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.R
import com.ld.smile.pay.ProductType
import app.toast.ToastHelper
import kotlinx.coroutines.flow.FlowCollector

class PurchaseEventCollector(private val fragment: CreditsPayFragment) : FlowCollector<PayEvent> {

    override suspend fun emit(value: PayEvent) {
        handlePayState(value)
    }

    private suspend fun handlePayState(event: PayEvent) {
        when (event) {
            is PayEvent.StartPay -> {
                val order = event.order
                // The order's userId fills both the user id and the platform user id, and
                // otherProductId is the store product being bought.
                val builder =
                    LDPayInfo.DefaultBuilder(
                        order.userId,
                        order.orderId,
                        order.otherProductId,
                        ProductType.INAPP_CONSUME
                    )
                        .setUseQueryProductDetails(false)
                        .setPlatformUserId(order.userId)
                        .setAppProductId(order.productId)
                        .setAppOrderId(order.appOrderId)
                val pay = builder.build()
                // The fragment is passed as the LDPayCallback, so its onSuccess and onError
                // receive the result.
                LDGooglePay.startPay(fragment.requireActivity(), pay, fragment)
            }

            is PayEvent.PayResult -> {
                // A failed result shows nothing here.
                if (event.success) {
                    ToastHelper.showToast(
                        fragment.getString(R.string.ld_pay_success)
                    )
                }
            }
        }
    }
}
