package com.ld.smile.pay.model

import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDExchangeInfo

/**
 * 换算档位金额 结果分发 Lambda
 */
private class ExchangeDispatchLambda(
    private val callback: LDCallback<LDExchangeInfo>?,
    private val info: LDExchangeInfo?,
    private val e: LDException?
) : () -> Unit {
    /**
     * Holds the exchange result so it can run later as a plain function; a null callback drops it.
     */
    override fun invoke() {
        callback?.done(info, e)
    }
}
