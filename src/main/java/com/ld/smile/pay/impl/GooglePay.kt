package com.ld.smile.pay.impl

import billing.GooglePayHelper
import billing.PurchaseLaunchTask
import com.ld.smile.LDApi
import com.ld.smile.LDSdk
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.PayType
import com.ld.smile.pay.R
import com.ld.smile.util.LDLog
import com.ld.smile.util.runMain
import params.ParamChecker

class GooglePay : SmilePay() {

    override val payType: PayType get() = PayType.GOOGLE

    @JvmField
    var billingHelper: GooglePayHelper? = GooglePayHelper.getInstance()

    override fun startPay(data: LDPayInfo) {
        // Null if init was never called or the activity has been collected.
        val context = activityRef?.get()

        // The context!! below relies on this check stopping a null context.
        if (!ParamChecker.checkNotEmpty(context, "context", callback)) {
            return
        }

        val isGoogleAvailable =
            LDApi.getInstance().servicesAvailable.isGoogleAvailable(context!!)
        if (!isGoogleAvailable) {
            // The error is delivered on the main thread.
            runMain {
                callback?.onError(LDException(LDSdk.app.getString(R.string.ld_google_service)))
            }
            return
        }

        if (!ParamChecker.checkNotEmpty(data.userId, "userId", callback)) {
            return
        }
        if (!ParamChecker.checkNotEmpty(data.productId, "productId", callback)) {
            return
        }
        if (!ParamChecker.checkNotEmpty(data.orderId, "orderId", callback)) {
            return
        }

        // The callback and payInfo are set on the helper before the launch task is queued.
        billingHelper?.apply {
            this.callback = this@GooglePay.callback
            this.payInfo = data
            this.runWhenConnected(PurchaseLaunchTask(this, context, data))
        }
    }


    override fun release() {
        super.release()
        billingHelper?.apply {
            LDLog.e("GooglePayHelper -> release")
            // Drops the helper's activity, client and callback references so they are not held
            // after release.
            this.activityRef = null
            this.billingClient = null
            this.callback = null
            this.payInfo = null
        }
    }
}
