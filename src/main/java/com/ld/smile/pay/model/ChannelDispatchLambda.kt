/*
 * Carries a channel-query result back to its caller. ChannelResponseCallback casts the untyped
 * result and wraps callback, map and error in ChannelDispatchLambda, which runMain runs to call
 * done. A null callback makes the dispatch do nothing.
 */
package com.ld.smile.pay.model

import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDApiCallback
import com.ld.smile.internal.LDException
import com.ld.smile.util.runMain
import com.ld.smile.pay.LDChannelQueryInfo

/**
 * 查询指定档位下的渠道信息 结果分发 Lambda
 */
private class ChannelDispatchLambda(
    private val callback: LDCallback<Map<String, LDChannelQueryInfo>>?,
    private val channels: Map<String, LDChannelQueryInfo>?,
    private val e: LDException?
) : () -> Unit {
    override fun invoke() {
        callback?.done(channels, e)
    }
}

/** Answers a pay-centre call on the main thread. */
internal class ChannelResponseCallback(private val callback: LDCallback<Map<String, LDChannelQueryInfo>>?) : LDApiCallback<Map<String, LDChannelQueryInfo>>() {
    /**
     * The cast checks only that o is a Map or null; key and value types are not checked at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun done(o: Any?, e: LDException?) = runMain(ChannelDispatchLambda(callback, o as Map<String, LDChannelQueryInfo>?, e))
}
