/*
 * Shows a rewarded ad from the AppLovin MAX SDK and returns to the caller whether the user earned
 * the reward. initView reuses the ad preloaded by MainViewModel or creates one, then either shows
 * it at once or loads it under a ten-second timeout. Load, display and timeout failures all go
 * through handleAdLoadFailure, which grants one free reward per day or else shows a network error.
 * The result Intent carries user_rewarded and rewarded_type.
 */
package com.obroto.main.ui.admax

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.ld.common.R
import com.ld.lib_base.base.BaseVbActivity
import com.obroto.main.databinding.MainActivityAdRewardedBinding
import app.common.AnalyticsTracker
import app.common.DataReportUtils
import app.common.PreferenceDef
import app.dispatchers.AppDispatchers
import dialog.TipsDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.net.launchInActivity
import com.obroto.main.MainViewModel

class RewardedAdActivity : BaseVbActivity<MainActivityAdRewardedBinding>(), MaxRewardedAdListener,
    MaxAdRevenueListener {
    /**
     * Set in initView and read by the timeout, showRewardedAd and onDestroy; it may be the ad
     * shared through MainViewModel.
     */
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Set to true by onUserRewarded and copied into the result when the ad is hidden; it stays
     * false unless that callback ran.
     */
    private var userRewarded = false
    private var adLoadJob: Job? = null
    private var rewardedType: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        rewardedType = intent.extras?.getString("type") ?: ""
        rewardedAd = MainViewModel.getPreloadedAd()
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID",this)
        }
        rewardedAd?.setListener(this)
        rewardedAd?.setRevenueListener(this)
        val ad = rewardedAd
        if (ad != null) {
            if (!ad.isReady) {
                // The timeout is started before the load, so a load that fails at once cancels it.
                adLoadJob = launchInActivity(AppDispatchers.dispatcher()) {
                    // 10 秒后仍未加载完成则按加载失败处理
                    delay(10000)
                    // A null ad gives null, which is not false, so nothing happens if the
                    // reference is gone.
                    if (rewardedAd?.isReady == false) {
                        rewardedAd?.destroy()
                        handleAdLoadFailure()
                    }
                }
                ad.loadAd()
            } else {
                // An ad that is already loaded, such as a preloaded one, is shown without waiting.
                showRewardedAd()
            }
        }
    }

    override fun onAdLoaded(requestAd: MaxAd) {
        LogUtils.d("onAdLoaded$requestAd")
        // Showing cancels the timeout job, so a load that finishes just before ten seconds is not
        // also treated as a failure.
        showRewardedAd()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtils.d("onAdLoadFailed:$adUnitId")
        LogUtils.d("onAdLoadFailed:$error")
        // Stops the timeout so the failure path runs only once for this load.
        adLoadJob?.cancel()
        handleAdLoadFailure()
    }

    private fun showFreeTrialDialog() {
        TipsDialog(this, cancelable = false, canceledOnTouchOutside = false).withConfirmOnly()
            .withMessage(getString(R.string.failed_ad_load_get_free_trial_once))
            .withRightText(getString(R.string.continute))
            .onRightClick {
                val resultIntent = Intent()
                // The reward is granted even though no ad was watched; this is the daily free
                // trial.
                resultIntent.putExtra("user_rewarded", true)
                resultIntent.putExtra("rewarded_type", rewardedType)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }.show()
    }

    private fun showNetworkErrorDialog() {
        TipsDialog(this, cancelable = false, canceledOnTouchOutside = false).withConfirmOnly()
            .withMessage(getString(R.string.failed_ad_load_check_your_network__re_try_later))
            .withRightText(getString(R.string.string_ok))
            .onRightClick {
                finish()
            }.show()
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        LogUtils.d("onAdDisplayFailed:" + maxAd.networkName + "---error:" + error)
        // A display failure takes the same free-trial or network-error path as a failed load.
        handleAdLoadFailure()
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        LogUtils.d("onAdDisplayed$maxAd")
    }

    override fun onAdHidden(ad: MaxAd) {
        LogUtils.d("onAdHidden$ad")
        val resultIntent = Intent()
        resultIntent.putExtra("user_rewarded", userRewarded)
        resultIntent.putExtra("rewarded_type", rewardedType)
        // RESULT_OK is returned whether or not the reward was earned, so callers must read
        // user_rewarded.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onAdClicked(ad: MaxAd) {
        LogUtils.d("onAdClicked$ad")
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        userRewarded = true
        LogUtils.d("onUserRewarded:" + reward.amount)
    }

    private fun showRewardedAd() {
        rewardedAd?.let {
            if (it.isReady) {
                // 仅在显示新广告时取消任务
                adLoadJob?.cancel()
                it.showAd(rewardedType, this)
                DataReportUtils.reportShowCategory(
                    "Ad",
                    mapOf("Label1" to "Reward", "Lable2" to rewardedType)
                )
            }
        }
    }

    private fun handleAdLoadFailure() {
        val preferenceDef = PreferenceDef
        // freeAccess holds the millis of the last free grant. For example, the first failure today
        // stores the current time and grants the reward, and a second failure on the same day only
        // shows the network error.
        if (TimeUtils.isToday(preferenceDef.freeAccess)) {
            showNetworkErrorDialog()
        } else {
            preferenceDef.freeAccess = TimeUtils.getNowMills()
            showFreeTrialDialog()
        }
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {// 广告收入的回调
        LogUtils.d("onAdRevenuePaid:" + maxAd.revenue)
        AnalyticsTracker.logAdRevenue(maxAd)

    }

    override fun onDestroy() {
        rewardedAd?.destroy()
        // The shared preloaded ad is cleared only when a type was given.
        if (rewardedType.isNotEmpty()) {
            MainViewModel.resetPreloadedAd()
        }
        super.onDestroy()
    }
}
