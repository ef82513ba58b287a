package com.ld.smile.pay.model

import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDOrderInfo

/**
 * 订单信息请求 结果分发 Lambda
 */
private class OrderDispatchLambda(
    private val callback: LDCallback<LDOrderInfo>?,
    private val info: LDOrderInfo?,
    private val e: LDException?,
) : () -> Unit {
    /**
     * Holds the order result for a later call; a null callback drops it.
     */
    override fun invoke() {
        callback?.done(info, e)
    }
}
