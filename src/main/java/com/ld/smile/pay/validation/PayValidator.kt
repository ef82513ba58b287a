/*
 * Validates payment inputs and turns a cent amount string into a yuan string for display. Each
 * check that fails posts an LDException to the callback through runMain and returns false, while a
 * passing check returns true and leaves the callback alone.
 */
package com.ld.smile.pay.validation

import android.app.Activity

import com.ld.smile.LDApi
import com.ld.smile.LDSdk
import com.ld.smile.base.R
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDPayCallback
import com.ld.smile.util.LDLog
import com.ld.smile.util.runMain

object PayValidator {
    @JvmStatic
    fun centsToYuan(money: String): String {
        // toFloat throws on a non-numeric string; for example, "1999" gives about 19.99 and "100"
        // gives 1.0.
        var res = money.toFloat() * 0.01f
        if (res < 0f) {
            res = 0f
        }

        val resInt = res.toInt()
        // Whole values drop decimals ("100" gives "1"), others keep two places ("1999" gives
        // "19.99"); String.format uses the default locale, so the separator may be a comma.
        return if (res == resInt.toFloat()) resInt.toString() else String.format("%.2f", res)
    }

    @JvmStatic
    fun checkArgumentNotEmpty(obj: Any?, argName: String, callback: LDPayCallback?): Boolean {
        // Only null and empty strings fail; blank strings and non-string objects pass.
        if ((obj is String && obj.isEmpty()) || obj == null) {
            runMain {
                callback?.onError(
                    LDException("Argument '$argName' cannot be null or empty")
                )
            }
            return false
        }
        return true
    }

    @JvmStatic
    fun checkGoogleAvailable(
        activity: Activity?,
        callback: LDPayCallback?,
    ): Boolean {
        activity ?: run {
            runMain {
                LDLog.e("checkGoogleAvailable -> context is null")
                callback?.onError(
                    LDException("context is null")
                )
            }
            return false
        }
        if (LDApi.instance.servicesAvailable.isGoogleAvailable(activity).not()) {
            runMain {
                LDLog.e("checkGoogleAvailable -> GooglePlay Services not available")
                callback?.onError(
                    LDException(LDSdk.app.getString(R.string.ld_google_service))
                )
            }
            return false
        }
        return true
    }
}
