/*
 * Guards login calls: each check returns false when its condition fails and reports the error to
 * the callback through runMain. The caller gets the Boolean at once and should stop on false
 * without raising a second error.
 */
package com.ld.smile.login.util

import android.app.Activity
import com.ld.smile.LDApi
import com.ld.smile.LDSdk
import com.ld.smile.base.R
import com.ld.smile.internal.LDException
import com.ld.smile.login.LoginCallback
import com.ld.smile.util.LDLog
import com.ld.smile.util.runMain

object LDLoginUtil {

    @JvmStatic
    fun checkGoogleAvailable(context: Activity?, callback: LoginCallback?): Boolean {
        var isAllow = true
        if (context == null) {
            isAllow = false
            runMain {
                LDLog.e("checkGoogleAvailable -> context is null")
                callback?.onError(LDException("context is null"))
            }
            return isAllow
        }

        // Availability is asked of the shared LDApi instance, and the error text comes from the
        // ld_google_service string resource.
        if (!LDApi.getInstance().servicesAvailable.isGoogleAvailable(context)) {
            isAllow = false
            runMain {
                LDLog.e("checkGoogleAvailable -> GooglePlay Services not available")
                callback?.onError(LDException(LDSdk.getApp().getString(R.string.ld_google_service)))
            }
            return isAllow
        }
        return isAllow
    }

    @JvmStatic
    fun checkNullOrEmpty(objList: Any?, objName: String, callback: LoginCallback?): Boolean {
        var isAllow = true
        // Only null, an empty String and an empty List fail; other values, such as an empty Map or
        // the string " ", pass.
        if ((objList is String && objList.isEmpty()) ||
                (objList is List<*> && objList.isEmpty()) ||
                (objList == null)) {
            isAllow = false
            runMain {
                callback?.onError(LDException("Argument '$objName' cannot be null or empty"))
            }
        }
        return isAllow
    }

}
