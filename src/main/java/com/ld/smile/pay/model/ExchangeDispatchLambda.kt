/*
 * Carries an exchange result back to its caller. ExchangeResponseCallback casts the untyped result
 * to LDExchangeInfo and hands callback, value and error to ExchangeDispatchLambda, which runMain
 * runs to call done.
 */
package com.ld.smile.pay.model

import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDApiCallback
import com.ld.smile.internal.LDException
import com.ld.smile.util.runMain
import com.ld.smile.pay.LDExchangeInfo

/**
 * 换算档位金额 结果分发 Lambda
 */
private class ExchangeDispatchLambda(
    private val callback: LDCallback<LDExchangeInfo>?,
    private val info: LDExchangeInfo?,
    private val e: LDException?
) : () -> Unit {
    override fun invoke() {
        callback?.done(info, e)
    }
}

/** Answers a pay-centre call on the main thread. */
internal class ExchangeResponseCallback(private val callback: LDCallback<LDExchangeInfo>?) : LDApiCallback<LDExchangeInfo>() {
    /**
     * A result that is not an LDExchangeInfo throws ClassCastException here, before anything is
     * posted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun done(o: Any?, e: LDException?) = runMain(ExchangeDispatchLambda(callback, o as LDExchangeInfo?, e))
}
