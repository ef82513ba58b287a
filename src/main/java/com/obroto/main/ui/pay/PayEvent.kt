/*
 * One-off pay screen events: start paying an order, or report the outcome.
 */
package com.obroto.main.ui.pay

import com.ld.common.bean.PayOrderBean

sealed interface PayEvent {
    data class StartPay(
        val order: PayOrderBean,
        val amount: String
    ) : PayEvent

    data class PayResult(val success: Boolean) : PayEvent
}
