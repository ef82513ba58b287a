package com.ld.smile.pay.impl

import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.PayType
import com.ld.smile.util.LDLog

/**
 * Fallback for non-Google pay types: startPay only logs and never calls the callback.
 */
class EmptyPay : SmilePay() {
    override val payType: PayType get() = PayType.NONE
    override fun startPay(data: LDPayInfo) {
        LDLog.e("EmptyPay -> startPay ")
    }
}
