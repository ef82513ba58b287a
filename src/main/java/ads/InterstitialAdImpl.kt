/*
 * Loads and shows one MAX interstitial per instance, retrying failed loads and reporting shows and
 * revenue. preload or loadWithPlacement creates the ad on the first call and starts loading it;
 * both store the activity that showAd needs. loadWithPlacement also sets autoShow, which nothing
 * here clears, so after that every finished load shows the ad with the stored placement and
 * onAdHidden no longer asks for a load. After the first failed load two more loads start at once;
 * the third failure waits 60 seconds, and destroy cancels that pending retry.
 */
package ads

import android.app.Activity
import app.common.AnalyticsTracker
import app.common.DataReportUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.blankj.utilcode.util.ThreadUtils

class InterstitialAdImpl : AdEventListener {
    private var interstitialAd: MaxInterstitialAd? = null

    /**
     * Consecutive load failures; reset by each successful load and by the delayed retry.
     */
    private var failedLoadCount = 0

    /**
     * Set only by loadWithPlacement; decides whether onAdLoaded shows and onAdHidden reloads, and
     * picks the reported Label2.
     */
    private var autoShow = false

    /**
     * Needed by showAd, which does nothing while this is null even if an ad is ready.
     */
    private var activity: Activity? = null

    private var placement = ""

    /**
     * Clearing the count first gives the delayed retry a new run of immediate attempts.
     */
    private fun reloadAd() {
        failedLoadCount = 0
        interstitialAd?.loadAd()
    }

    private var retryRunnable = Runnable {
        reloadAd()
    }

    override fun preload(activity: Activity) {
        this.activity = activity
        // The ad is created only once; later calls just update the stored activity.
        interstitialAd ?: kotlin.run {
            interstitialAd = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity).apply {
                setListener(this@InterstitialAdImpl)
                setRevenueListener(this@InterstitialAdImpl)
                loadAd()
            }
        }
    }

    override fun loadWithPlacement(activity: Activity, placement: String) {
        this.placement = placement
        autoShow = true
        this.activity = activity
        // An existing ad is shown if ready, otherwise loaded again, so the new placement applies
        // when that load completes.
        interstitialAd?.let { if (it.isReady) showAd(placement) else it.loadAd() }
        // Runs only when no ad existed, in which case the let above was skipped, so this new ad is
        // shown later through onAdLoaded.
        interstitialAd ?: kotlin.run {
            interstitialAd = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity).apply {
                setListener(this@InterstitialAdImpl)
                setRevenueListener(this@InterstitialAdImpl)
                loadAd()
            }
        }
    }

    override fun destroy() {
        ThreadUtils.getMainHandler().removeCallbacks(retryRunnable)
        interstitialAd?.destroy()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // With autoShow set, this new load is shown as soon as it completes.
        interstitialAd?.loadAd()
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
        if (!autoShow) {
            interstitialAd?.loadAd()
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        failedLoadCount++
        if (failedLoadCount < 3) {
            interstitialAd?.loadAd()
        } else {
            // 60秒后重试
            // The same runnable is posted, so destroy() can take it back.
            ThreadUtils.runOnUiThreadDelayed(retryRunnable, 60 * 1000L)
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        if (autoShow) {
            showAd(placement)
        }
        failedLoadCount = 0
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        AnalyticsTracker.logAdRevenue(maxAd)
    }

    override fun showAd(placement: String) {
        // Nothing happens unless the ad is ready and an activity is stored; the SDK gets the
        // placement argument, not the field.
        if (interstitialAd?.isReady == true) {
            activity?.let {
                interstitialAd?.showAd(placement, it)
                DataReportUtils.reportShowCategory(
                    "Ad", mapOf(
                        "Label1" to "Interstitial",
                        "Label2" to if (autoShow) "Generating" else "Return"
                    )
                )
            }
        }
    }
}
