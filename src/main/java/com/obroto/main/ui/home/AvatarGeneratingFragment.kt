/*
 * Shows the waiting screen while an avatar is generated: it reads the submitted work from the
 * arguments, draws a blurred preview background with a looping scan line, and moves a progress bar
 * and logo as the countdown advances. Progress is fed in through setTotalTime, setStartTime and
 * refreshCountdown, which updateCountdown turns into a single background countdown per view.
 * Leaving the screen first checks notification access and offers to enable it, through the runtime
 * permission or the system settings. Ad loading and every ad callback are forwarded to one
 * InterstitialAdImpl, which is destroyed with the fragment.
 */
package com.obroto.main.ui.home

import ads.AdEventListener
import ads.InterstitialAdImpl
import app.common.AnalyticsTracker
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.ld.common.AppStateHolder
import com.ld.common.R
import com.ld.common.bean.SubmitTrainBean
import com.ld.common.dialog.TipsDialogFragment
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.MainViewModel
import com.obroto.main.databinding.MainFragmentAvatarGeneratingBinding
import com.safedk.android.utils.Logger
import app.ext.formatDurationText
import app.ext.loadImageWith
import app.ext.navigateBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.navbar.NavBar
import app.toast.ToastHelper
import jp.wasabeef.glide.transformations.BlurTransformation
import app.net.DensityUtils
import app.net.launchFlowInFragment
import app.net.launchInFragment
import app.net.setOnDebouncedClickListener

class AvatarGeneratingFragment : BaseVbFragment<MainFragmentAvatarGeneratingBinding>(), AdEventListener {

    private val viewModel by activityViewModels<MainViewModel>()

    private val adDelegate: InterstitialAdImpl = InterstitialAdImpl()
    /**
     * Read once in initView. When it is null the notice flow is never collected and the preview
     * URL falls back to an empty string.
     */
    private var submitBean: SubmitTrainBean? = null
    /**
     * updateCountdown reads this and startTime only on its first run per view, so both must be set
     * before refreshCountdown.
     */
    private var totalTime = 0L
    private var startTime = 0L
    private var remainingTime: Long = 0
    /**
     * Guards updateCountdown so only one countdown coroutine runs per view.
     */
    private var countdownStarted = false
    /**
     * Kept so the scan line can be paused, resumed and cancelled with the lifecycle. It stays null
     * until the delayed start in initView runs.
     */
    private var animator: ObjectAnimator? = null

    override fun initView(savedInstanceState: Bundle?) {
        submitBean = arguments?.getParcelable("upload_complete_work")
        setToolbar(R.string.post_photo) {
            setupToolbar(this)
        }
        // Bound to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            handleBackPress(this)
        }
        binding.tvFinishTips.text = getString(R.string.in_the_generation_time_calculation)
        binding.flNotice.setOnDebouncedClickListener { view ->
            onNoticeClicked(view)
        }
        val previewUrl = submitBean?.materialDetailPreviewUrl ?: ""
        // Blur radius 8, with the bitmap scaled down by 2 before blurring.
        val transform = BlurTransformation(8, 2)
        // Animated webp needs WebpDrawableTransformation so every frame is blurred, while other
        // formats take the plain transform. The extension match is case-sensitive.
        if (previewUrl.contains(".webp", false)) {
            loadImageWith(binding.ivGenBg, submitBean?.materialDetailPreviewUrl) {
                applyWebpTransform(transform, this)
            }
        } else {
            loadImageWith(binding.ivGenBg, submitBean?.materialDetailPreviewUrl) {
                applyTransform(transform, this)
            }
        }
        launchInFragment {
            // Waits so that flGenContent has been laid out, since its height is zero before the
            // first layout pass.
            delay(200)
            val translateEnd = DensityUtils.dpToPx(44)
            // The line runs from 44 dp above the container to 44 dp below its bottom. For example,
            // with 44 dp = 132 px and a 300 px height it moves from -132 to 432.
            val endY = binding.flGenContent.height + translateEnd
            animator =
                ObjectAnimator.ofFloat(binding.ivGenLine, "translationY", -translateEnd.toFloat(), endY.toFloat()).apply {
                    duration = 2500
                    repeatCount = ObjectAnimator.INFINITE
                    start()
                }
        }
        // Starts at 0 percent, with the logo at the left end of the bar.
        updateProgress(0)
        loadImageWith(binding.ivCenterLogo, com.obroto.main.R.drawable.main_ic_progress_center)
    }

    override fun initObserver() {
        launchFlowInFragment {
            val workId = submitBean?.workId ?: return@launchFlowInFragment
            // The polled notices drive the countdown: finished opens the result, failed goes back.
            viewModel.uiStateFlow.collect(NoticeStatusObserver(workId, this@AvatarGeneratingFragment))
        }
        // Only an explicit 0 skips ads. A null bean still goes on to the config check.
        if (submitBean?.isShowAd == 0) {
            return
        }
        val currentRemoteConfig = viewModel.homeConfigFlow.value
        // An ad loads only when the remote config holds a matching switch entry and the user is
        // not ad-free. A null config leaves attribute null, so no ad loads.
        val attribute = currentRemoteConfig?.advertSwitch?.find { it.advertType == 1003 && it.advertPosition == 1004 }
        if (attribute != null && !AppStateHolder.state.isAdFree()) {
            loadWithPlacement(requireActivity(), "Generating")
        }
    }

    private fun setupToolbar(navBar: NavBar) {
        navBar.setLeftIcon {
            onBackClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * With notifications on, back simply leaves. Otherwise a dialog offers either leaving or
     * enabling notifications, so the user can be told when the work completes.
     */
    private fun handleBackPress(callback: OnBackPressedCallback) {
        if (NotificationUtils.areNotificationsEnabled()) {
            navigateBack()
        } else {
            AnalyticsTracker.logFirebaseEvent("process_notice_page")
            TipsDialogFragment.newInstance(
                getString(R.string.opening_notification_work_completed),
                btnRightText = getString(R.string.turn_on_notification),
                btnLeftText = getString(R.string.leave),
            ).setOnLeftClickListener {
                onNoticeLeave(it)
            }.setOnRightClickListener {
                onNoticeConfirm(it)
            }.showDialog(childFragmentManager)
        }
    }

    private fun onNoticeLeave(view: View) {
        navigateBack()
        AnalyticsTracker.logFirebaseEvent("process_notice_page_leave")
    }

    private fun onNoticeConfirm(view: View) {
        requestNotificationPermission()
        AnalyticsTracker.logFirebaseEvent("process_notice_page_confirm")
    }

    /**
     * Uses the same check as back press but skips the dialog: when notifications are already
     * enabled it confirms with a toast and leaves.
     */
    private fun onNoticeClicked(view: View) {
        AnalyticsTracker.trackAdjustEvent("bdhani")
        AnalyticsTracker.logFirebaseEvent("process_noticeme")
        // 需要通知权限
        if (NotificationUtils.areNotificationsEnabled()) {
            ToastHelper.showToast(getString(R.string.set_notification_completed))
            navigateBack()
        } else {
            requestNotificationPermission()
        }
    }

    private fun applyWebpTransform(
        transformation: BlurTransformation,
        receiver: RequestBuilder<Drawable>
    ): RequestBuilder<Drawable> {
        // optionalTransform applies the wrapped blur only to WebpDrawable results and passes other
        // drawable types through unchanged.
        return receiver.optionalTransform(
            WebpDrawable::class.java,
            WebpDrawableTransformation(transformation)
        )
    }

    private fun applyTransform(
        transformation: BlurTransformation,
        receiver: RequestBuilder<Drawable>
    ): RequestBuilder<Drawable> {
        return receiver.transform(transformation)
    }

    @SuppressLint("SetTextI18n")
    internal fun updateProgress(process: Int) {
        binding.progress.setProgress(process)
        binding.tvProgress.text = "${process}%"
        binding.ivCenterLogo.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.horizontalBias = process * 1.0f / 100
        }
    }

    override fun preload(activity: Activity) {
        adDelegate.preload(activity)
    }

    override fun loadWithPlacement(activity: Activity, placement: String) {
        adDelegate.loadWithPlacement(activity, placement)
    }

    override fun destroy() {
        adDelegate.destroy()
    }

    /**
     * The ad is released here rather than in onDestroyView, so it survives view recreation.
     */
    override fun onDestroy() {
        destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancels the infinite animation so it no longer drives the old view's line image.
        animator?.cancel()
        animator = null
        countdownStarted = false
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        animator?.pause()
    }

    override fun onResume() {
        super.onResume()
        animator?.resume()
    }

    private fun openNotificationSettings() {
        // Any exception while building or launching the intent falls back to the app details
        // settings screen.
        runCatching {
            val packageName = AppUtils.getAppPackageName()
            val intent = Intent()
            // From API 26 the standard app notification settings screen takes the package name as
            // an extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    packageName
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Unit
            } else {
                // Older releases get the action string with package and uid extras.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", AppUtils.getAppUid())
            }
            startActivitySafely(intent)
        }.onFailure {
            PermissionUtils.launchAppDetailsSettings()
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions go
        // straight to settings. Any denial, including a permanent one, opens settings, and a grant
        // does nothing further.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.permission("android.permission.POST_NOTIFICATIONS").callback(object :
                PermissionUtils.FullCallback {
                override fun onDenied(
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    openNotificationSettings()
                }

                override fun onGranted(granted: MutableList<String>) {
                }
            }).request()
        } else {
            openNotificationSettings()
        }
    }

    internal fun setTotalTime(time: Long) {
        totalTime = time
    }

    internal fun setStartTime(time: Long) {
        startTime = time
    }

    internal fun refreshCountdown() = updateCountdown()

    @SuppressLint("SetTextI18n")
    private fun updateCountdown() {
        // Runs only once per view: later emissions just refresh totalTime and startTime.
        // onDestroyView clears countdownStarted so a new view starts over.
        if (countdownStarted) {
            return
        }
        countdownStarted = true
        // Traced: totalTime 100 and startTime 40 give remainingTime 60.
        remainingTime = totalTime - startTime

        // startTime is what the label shows as time left, and it also seeds the loop's counter.
        var currentRemainingTime = startTime
        // The three phases split 100 percent as 50, 20 and 30 over 17%, 33% and 50% of totalTime.
        // With totalTime 100 the rates come to about 2.94, 0.61 and 0.6 percent per unit of
        // totalTime.
        val phase1Speed = 50 / (totalTime * 0.17f)
        val phase2Speed = 20 / (totalTime * 0.33f)
        val phase3Speed = 30 / (totalTime * 0.5f)

        // Continuing the trace: (100 - 40) / 100 * 100 = 60, so the bar opens at 60 percent.
        var percentageToAdd = remainingTime * 1.0f / totalTime * 100
        // A startTime of exactly 1 jumps straight to 99 percent.
        if (currentRemainingTime == 1L) {
            percentageToAdd = 99f
        }
        updateProgress(percentageToAdd.toInt())
        binding.tvFinishTime.text = String.format(
            getString(R.string.str_time_left),
            currentRemainingTime.formatDurationText { getString(it) }
        )
        // The loop runs off the main thread. The float and long refs are mutable holders passed to
        // countdownLoop, seeded with the start percentage and startTime.
        launchInFragment(Dispatchers.Default) {
            Ref.FloatRef().also { it.element = percentageToAdd }.countdownLoop(
                Ref.LongRef().also { it.element = currentRemainingTime },
                phase1Speed, phase2Speed, phase3Speed, this@AvatarGeneratingFragment
            )
        }
    }

    /**
     * Each listener callback here and below is handed unchanged to adDelegate.
     */
    override fun onAdClicked(ad: MaxAd) {
        adDelegate.onAdClicked(ad)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adDelegate.onAdDisplayFailed(ad, error)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        adDelegate.onAdDisplayed(ad)
    }

    override fun onAdHidden(ad: MaxAd) {
        adDelegate.onAdHidden(ad)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        adDelegate.onAdLoadFailed(adUnitId, error)
    }

    override fun onAdLoaded(ad: MaxAd) {
        adDelegate.onAdLoaded(ad)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        adDelegate.onAdRevenuePaid(ad)
    }

    override fun showAd(placement: String) {
        adDelegate.showAd(placement)
    }

    companion object {
        /**
         * Logs a fixed message, then returns false for a null intent and otherwise the result of
         * ActivityUtils.startActivity.
         */
        @JvmStatic
        fun startActivitySafely(intent: Intent?): Boolean {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/blankj/utilcode/util/ActivityUtils;->startActivity(Landroid/content/Intent;)Z")
            if (intent == null) {
                return false
            }
            return ActivityUtils.startActivity(intent)
        }
    }
}
