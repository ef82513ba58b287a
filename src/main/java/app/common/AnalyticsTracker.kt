/*
 * Sends app analytics: user id, properties and named events go to Firebase Analytics through
 * getAnalytics, and named events can also go to Adjust tagged with the LDUser id. AppLovin MAX
 * impressions are logged per impression, and their revenue is also summed in
 * PreferenceDef.taichiTroasCache. That cache keeps the running total between calls, so a total
 * event fires once the sum crosses a threshold.
 */
package app.common

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.applovin.mediation.MaxAd
import com.ld.smile.login.LDUser

object AnalyticsTracker {
    @JvmStatic
    fun setUserId2(userId: String) {
        getAnalytics().setUserId(userId)
    }

    @JvmStatic
    fun logAdRevenue(impressionData: MaxAd) {
        val revenue = impressionData.revenue
        val adImpressionParams = Bundle()
        adImpressionParams.putString("ad_platform", "appLovin")
        adImpressionParams.putString("ad_source", impressionData.networkName)
        adImpressionParams.putString("ad_format", impressionData.format.getDisplayName())
        adImpressionParams.putString("ad_unit_name", impressionData.adUnitId)
        adImpressionParams.putDouble("value", revenue)
        adImpressionParams.putString("currency", "USD")
        getAnalytics().logEvent("ad_impression", adImpressionParams)
        // The same bundle is logged under two event names, so each impression appears once under
        // each.
        getAnalytics().logEvent("Ad_Impression_Revenue", adImpressionParams)

        // Accumulate revenue and only report once it reaches 0.01
        val adManager = PreferenceDef
        // The cache is a Float, so the sum is widened here and narrowed back when stored. Example:
        // cached 0.004 plus 0.003 gives 0.007, which is stored. A next 0.005 makes 0.012, which is
        // logged as Total_Ads_Revenue_001, and the cache is reset to zero.
        val troase = adManager.taichiTroasCache + revenue
        if (troase >= 0.01) {
            val totalAdsRevenueParams = Bundle()
            totalAdsRevenueParams.putDouble("value", troase)
            totalAdsRevenueParams.putString("currency", "USD")
            getAnalytics().logEvent("Total_Ads_Revenue_001", totalAdsRevenueParams)
            adManager.taichiTroasCache = 0.0f
        } else {
            adManager.taichiTroasCache = troase.toFloat()
        }
    }

    @JvmStatic
    fun trackAdjustEvent(eventName: String) {
        // Blank or whitespace-only names are dropped before reaching Adjust.
        if (eventName.isBlank()) {
            return
        }
        val adjustEvent = AdjustEvent(eventName)
        adjustEvent.addCallbackParameter("userId", LDUser.getUserId())

        Adjust.trackEvent(adjustEvent)
    }

    @JvmStatic
    fun logFirebaseEvent(eventName: String?, bundle: Bundle? = Bundle()) {
        // A null eventName throws NullPointerException; a null bundle is handed to logEvent as is.
        getAnalytics().logEvent(eventName!!, bundle)
    }

    @JvmStatic
    fun setUserProperty2(key: String, value: String) {
        getAnalytics().setUserProperty(key, value)
    }
}
