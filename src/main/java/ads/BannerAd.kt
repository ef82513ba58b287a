package ads

import android.content.Context
import android.view.View
import com.applovin.mediation.MaxAdViewAdListener

/**
 * A banner ad a screen shows (BannerAdImpl): its view for a placement, and the refresh and
 * lifecycle calls of the screen.
 */
interface BannerAd : MaxAdViewAdListener {
    fun getBannerAdView(context: Context, from: String): View

    fun resume()

    fun pause()

    fun reload()

    fun detach()
}
