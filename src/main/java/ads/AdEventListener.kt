package ads

import android.app.Activity
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener

/**
 * An interstitial ad a screen shows (InterstitialAdImpl): loaded ahead, or loaded and shown for a
 * placement.
 */
interface AdEventListener : MaxAdListener, MaxAdRevenueListener {
    fun preload(activity: Activity)

    fun loadWithPlacement(activity: Activity, placement: String)

    fun showAd(placement: String)

    fun destroy()
}
