package com.ld.smile.pay.model

import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDApiCallback
import com.ld.smile.internal.LDException
import com.ld.smile.util.runMain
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

/** Answers order/init-page on the main thread with the order, marked with the user it is for. */
internal class OrderResponseCallback(private val userId: String, private val callback: LDCallback<LDOrderInfo>?) :
    LDApiCallback<LDOrderInfo>() {
    override fun done(o: Any?, e: LDException?) =
        runMain(OrderDispatchLambda(callback, (o as LDOrderInfo?)?.apply { userId = this@OrderResponseCallback.userId }, e))
}
