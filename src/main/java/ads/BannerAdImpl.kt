/*
 * Builds one adaptive-height MAX banner view per instance, keeps it hidden until its first ad
 * loads, and routes the SDK callbacks to logging, show reporting and revenue tracking.
 * getBannerAdView has to be called first: it creates, sizes and starts loading the view, and until
 * then pause, resume, reload and detach do nothing because bannerView is null. The instance is
 * both ad listener and revenue listener, so onAdLoaded reveals the view and onAdLoadFailed starts
 * another load.
 */
package ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.DataReportUtils
import app.common.AnalyticsTracker
import app.net.setGone
import app.net.setVisible
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.blankj.utilcode.util.LogUtils

class BannerAdImpl : BannerAd, MaxAdRevenueListener {
    /**
     * Created by the first getBannerAdView call and reused afterwards; nothing here sets it back
     * to null, and detach only takes it out of its parent.
     */
    private var bannerView: MaxAdView? = null

    /**
     * Later calls return the cached view and ignore both the new context and from, so the
     * placement is fixed by the first caller.
     */
    override fun getBannerAdView(context: Context, from: String): View {
        LogUtils.d("BannerAdImpl is getBannerAdView")
        bannerView ?: kotlin.run {
            MaxAdView("YOUR_BANNER_AD_UNIT_ID", context).apply {
                // A blank from sets no placement; onAdLoaded reports whatever getPlacement
                // returns, or an empty string when that is null.
                if (from.isNotBlank()) {
                    setPlacement(from)
                }
                setListener(this@BannerAdImpl)
                setRevenueListener(this@BannerAdImpl)
                // 绘制表位视图的高度应基于banner的广告尺寸。
                val heightDp = MaxAdFormat.BANNER.getAdaptiveSize(context).height
                // Layout params take pixels, so the dp height is scaled by screen density, e.g. 50
                // dp at density 2 gives 100 px.
                val heightPx = AppLovinSdkUtils.dpToPx(context, heightDp)
                setExtraParameter("adaptive_banner", "true")
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    heightPx
                )
                loadAd()
                LogUtils.d("BannerAdImpl is getBannerAdView loadAd " + "YOUR_BANNER_AD_UNIT_ID")
            }.let {
                bannerView = it
                // Stays hidden until onAdLoaded reveals it, so no blank strip shows before an ad
                // arrives.
                it.setGone()
                // This return leaves the whole function, so the line below runs only when the view
                // already existed.
                return it
            }
        }
        return bannerView!!
    }

    override fun resume() {
        // Pairs with pause, which stops refreshing; both are no-ops before the view exists.
        bannerView?.startAutoRefresh()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdCollapsed(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogUtils.d("BannerAdImpl is onAdDisplayFailed")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        LogUtils.d("BannerAdImpl is onAdDisplayed")
    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
        LogUtils.d("BannerAdImpl is onAdHidden")
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        // Each failure starts a new load at once, with no counter or delay.
        reload()
        LogUtils.d("BannerAdImpl is waterfall ${err.waterfall}")
    }

    override fun onAdLoaded(ad: MaxAd) {
        // Only the step from GONE to visible reports a show, so later loads, such as auto-refresh
        // ones, are only logged.
        if (bannerView?.visibility == View.GONE) {
            bannerView!!.setVisible()
            val placement = bannerView?.getPlacement() ?: ""
            DataReportUtils.reportShowCategory(
                "Ad", mapOf(
                    "Label1" to "Banner",
                    "Label2" to placement
                )
            )
        }
        LogUtils.d("BannerAdImpl is onAdLoaded")
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        AnalyticsTracker.logAdRevenue(maxAd)
    }

    override fun pause() {
        bannerView?.stopAutoRefresh()
    }

    override fun reload() {
        bannerView?.loadAd()
    }

    override fun detach() {
        // The view stays cached, so a later getBannerAdView returns this same instance, ready to
        // be added to another parent.
        bannerView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
    }
}
