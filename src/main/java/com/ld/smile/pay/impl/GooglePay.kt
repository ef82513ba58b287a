/*
 * Runs a Google Play purchase. Checks happen in a fixed order: the activity context, Google
 * service availability, then userId, productId and orderId. The first check that fails is reported
 * through the callback, and the purchase stops there. Only when all checks pass is the purchase
 * handed to the shared LDGooglePayHandler. init from SmilePay must run first to supply the
 * activity and callback.
 */
package com.ld.smile.pay.impl

import androidx.activity.ComponentActivity
import com.ld.smile.LDApi
import com.ld.smile.LDSdk
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.PayType
import com.ld.smile.pay.R
import com.ld.smile.pay.internal.LDGooglePayHandler
import com.ld.smile.pay.validation.PayValidator
import com.ld.smile.util.LDLog
import com.ld.smile.util.runMain

class GooglePay : SmilePay() {

    override val payType: PayType get() = PayType.GOOGLE

    @JvmField
    var billingHelper: LDGooglePayHandler? = LDGooglePayHandler.getInstance()

    override fun startPay(data: LDPayInfo) {
        val context = activityRef?.get()

        // activityRef stays null until init is called, and a destroyed activity may already be
        // collected, so this check catches both cases.
        if (!PayValidator.checkArgumentNotEmpty(context, "context", callback)) {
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

        if (!PayValidator.checkArgumentNotEmpty(data.userId, "userId", callback)) {
            return
        }
        if (!PayValidator.checkArgumentNotEmpty(data.productId, "productId", callback)) {
            return
        }
        if (!PayValidator.checkArgumentNotEmpty(data.orderId, "orderId", callback)) {
            return
        }

        // The shared handler runs the payment once billing is connected.
        billingHelper?.startPay(context as ComponentActivity, data, callback!!)
    }


    override fun release() {
        super.release()
        LDLog.e("GooglePayHelper -> release")
        // Drops the helper's callback so it is not held after release.
        billingHelper?.release()
    }
}
