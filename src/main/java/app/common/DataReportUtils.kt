/*
 * Sends Firebase Analytics events that share one parameter layout: the category as event name,
 * Function and Action strings, caller labels, the account ID and a User value derived from VIP
 * status. reportClick, reportShow, reportShowCategory and reportSlide each fix the Action and
 * delegate to reportEvent, which reads AppStateHolder's state at send time.
 */
package app.common

import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.ld.common.AppStateHolder

fun getAnalytics(): FirebaseAnalytics {
    return getAnalyticsInstance()
}

fun getAnalyticsInstance(): FirebaseAnalytics {
    return FirebaseAnalytics.getInstance(Utils.getApp())
}

object DataReportUtils {
    fun reportClick(category: String, function: String = "", label: Map<String, String>) {
        reportEvent(category, function, "Click", label)
    }

    fun reportEvent(category: String, function: String = "", action: String, label: Map<String, String> = emptyMap<String, String>()) {
        try {
            val bundle = Bundle()
            bundle.putString("Function", function)
            bundle.putString("Action", action)
            // Labels go in before ID and User, so a label using either key is overwritten.
            for (entry in label.entries) {
                bundle.putString(entry.key, entry.value)
            }
            bundle.putString("ID", AppStateHolder.getState().accountIdString)
            val userState = AppStateHolder.getState().userStateReadOnly.value
            val vipStatus = userState.userInfo?.vipStatus
            // A null userInfo or a status outside 0 to 3 counts as Never; for example, status 2
            // gives Try.
            val userStr = when (vipStatus) {
                0 -> "Never"
                1 -> "Pay"
                2 -> "Try"
                3 -> "Expired"
                else -> "Never"
            }
            bundle.putString("User", userStr)
            getAnalyticsInstance().logEvent(category, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reportShow(category: String, function: String, label: Map<String, String>) {
        reportEvent(category, function, "Show", label)
    }

    fun reportShowCategory(category: String, label: Map<String, String>) {
        // Uses Show as both Function and Action.
        reportEvent(category, "Show", "Show", label)
    }

    fun reportSlide(category: String, function: String = "", label: Map<String, String>) {
        reportEvent(category, function, "Slide", label)
    }
}
