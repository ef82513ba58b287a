/*
 * Carries a purchase-notice result back to its caller through runMain. When called from
 * PayCoordinator the callback is a NotifyRetryCallback, so retry decisions and follow-up notices
 * also start from the runMain dispatch.
 */
package com.ld.smile.pay.model

import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDApiCallback
import com.ld.smile.internal.LDException
import com.ld.smile.util.runMain
import com.ld.smile.pay.LDNotifyInfo

/**
 * 支付结果通知 结果分发 Lambda
 */
private class NotifyDispatchLambda(
    private val callback: LDCallback<LDNotifyInfo>?,
    private val info: LDNotifyInfo?,
    private val e: LDException?,
) : () -> Unit {
    override fun invoke() {
        callback?.done(info, e)
    }
}

/** Answers a pay-centre call on the main thread. */
internal class NotifyResponseCallback(private val callback: LDCallback<LDNotifyInfo>?) : LDApiCallback<LDNotifyInfo>() {
    @Suppress("UNCHECKED_CAST")
    override fun done(o: Any?, e: LDException?) = runMain(NotifyDispatchLambda(callback, o as LDNotifyInfo?, e))
}
