/*
 * Runs the app's single-activity shell. It builds the navigation graph in code and drives a
 * right-side settings drawer from user, credit and navigation flows held by MainViewModel. Every
 * interstitial-ad callback is handed on to one InterstitialAdImpl. Deep-link intents reach
 * handleIntent from beforeOnCreate and from onNewIntent, and are turned into view-model calls.
 * navController is assigned in initView before setupNavGraph runs and before any drawer click can
 * navigate, because the graph and every route used here depend on it.
 */
package com.obroto.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.ld.common.AppStateHolder
import com.ld.common.UserManager
import com.ld.common.UserManager.UserState
import com.ld.common.dialog.AppUpdateDialog
import com.ld.lib_base.base.BaseVbActivity
import com.ld.smile.util.LDLog
import com.obroto.main.databinding.MainActivityMainBinding
import com.obroto.main.entity.PushData
import com.obroto.main.ui.album.PhotoAlbumFragment
import com.obroto.main.ui.detail.TemplateDetailFragment
import com.obroto.main.ui.home.AvatarGeneratingFragment
import com.obroto.main.ui.home.HotAllFragment
import com.obroto.main.ui.home.MyVipFragment
import com.obroto.main.ui.pay.SubscriptionFragment
import com.obroto.main.ui.pay.SubscriptionUpFragment
import com.obroto.main.ui.setting.AboutFragment
import com.obroto.main.ui.setting.CreditHistoryFragment
import com.obroto.main.ui.setting.FeedbackFragment
import com.obroto.main.ui.setting.LanguageFragment
import com.obroto.main.ui.setting.SecurityFragment
import com.obroto.main.ui.share.ShareDownloadFragment
import com.obroto.main.ui.splash.SplashFragment
import com.safedk.android.utils.Logger
import ads.AdEventListener
import ads.InterstitialAdImpl
import app.common.AnalyticsTracker
import app.common.PreferenceDef
import app.ext.gmt8ToLocal
import app.net.launchInActivity
import app.net.setOnDebouncedClickListener
import app.toast.ToastHelper
import fensaro.PhotoDetailNavType
import fensaro.SubmitInfoNavType
import fensaro.SubmitTrainBeanNavType

/**
 * Hosts the navigation fragment and the end drawer, and acts as the AdEventListener by handing
 * each callback to adManager.
 */
class MainActivity : BaseVbActivity<MainActivityMainBinding>(), AdEventListener {
    private val viewModel: MainViewModel by viewModels()

    /**
     * Assigned in initView. Any navigate call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    /**
     * The one ad implementation that receives every AdEventListener call made on this activity.
     */
    private val adManager = InterstitialAdImpl()

    /**
     * Parses the launching intent so that push or ad-link data reaches the view model.
     */
    override fun beforeOnCreate() {
        handleIntent(intent)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        // Starts loading an interstitial before the UI is wired, so one may be ready by the time a
        // ShowAd event arrives.
        preload(this)
        // Must come before setupNavGraph, which reads this controller's navigatorProvider and then
        // sets its graph.
        this.navController = binding.navHostFragment.getFragment<NavHostFragment>().navController
        setupNavGraph()
        recordFirstOpen()
        viewModel.checkUpdate()

        // Pushes the drawer content below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.menuEnd.llMenuEnd)

        binding.menuEnd.run {
            ivCopy.setOnClickListener {
                AnalyticsTracker.logFirebaseEvent("Setting_CopyNum")
                // Guests get only the analytics event. The ID is copied only for a logged-in user.
                if (UserManager.getInstance().isLoggedIn) {
                    ClipboardUtils.copyText(UserManager.getInstance().accountIdString)
                    ToastHelper.show(com.ld.common.R.string.tip_copy_success)
                }
            }
            // Consume touches so they don't reach the views behind the menu
            root.setOnTouchListener { _, _ -> true }
            // Each drawer action below closes the drawer itself. Tapping back only closes it.
            ivBack.setOnClickListener { binding.drawerLayout.closeDrawer(GravityCompat.END) }
            tvSecurity.setOnClickListener(this@MainActivity::openSecurity)
            tvAbout.setOnClickListener(this@MainActivity::openAbout)
            tvFeedback.setOnClickListener(this@MainActivity::openFeedback)
            tvLanguage.setOnClickListener(this@MainActivity::openLanguage)
            tvMyVip.setOnClickListener(this@MainActivity::openMyVip)
            tvResubscribe.setOnClickListener(this@MainActivity::openResubscribe)
            tvVersionName.text = "v${AppUtils.getAppVersionName()}"
            // A single debounced handler drops rapid repeat taps. The manual check passes true,
            // unlike the startup check in initView.
            ClickUtils.applySingleDebouncing(llCheckUpdate) {
                viewModel.checkUpdate(true)
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            }
            ivDiscord.setOnClickListener {
                AnalyticsTracker.logFirebaseEvent("SETTING_COMMUNITY")
                val intent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK lets the external page open as its own task. safeStartActivity keeps a
                // missing handler from crashing the app.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse("https://community.example/profile.php?id=100000000000000")
                safeStartActivity(this@MainActivity, intent)
            }
            llCreditHistory.setOnDebouncedClickListener {
                // "from=Setting" fills the page_from placeholder of the credit_history route
                // declared in setupNavGraph.
                navController.navigate("credit_history?from=Setting")
                binding.drawerLayout.closeDrawer(GravityCompat.END)
                AnalyticsTracker.logFirebaseEvent("setting_credits_history")
            }
            tvAccountId.setOnClickListener(object : ClickUtils.OnMultiClickListener(5) {
                override fun onBeforeTriggerClick(v: View?, clickCount: Int) {

                }

                override fun onTriggerClick(v: View?) {

                }

            })
        }
    }

    /**
     * The open* handlers share one shape: log an event, close the drawer, then navigate to a route
     * registered in setupNavGraph. The unused View parameter lets them be passed as click-listener
     * method references.
     */
    private fun openSecurity(v: View) {
        AnalyticsTracker.logFirebaseEvent("Setting_ACCSecurity")
        binding.drawerLayout.closeDrawer(GravityCompat.END)
        navController.navigate("main_security")
    }

    private fun openAbout(v: View) {
        AnalyticsTracker.logFirebaseEvent("Setting_AboutPM")
        binding.drawerLayout.closeDrawer(GravityCompat.END)
        navController.navigate("main_about")
    }

    private fun openFeedback(v: View) {
        AnalyticsTracker.logFirebaseEvent("Setting_Feedback")
        binding.drawerLayout.closeDrawer(GravityCompat.END)
        navController.navigate("main_feedback?from=Setting")
    }

    private fun openLanguage(v: View) {
        AnalyticsTracker.logFirebaseEvent("Setting_Language")
        binding.drawerLayout.closeDrawer(GravityCompat.END)
        navController.navigate("main_language")
    }

    /**
     * For non-VIP users the tap does nothing, and the drawer stays open.
     */
    private fun openMyVip(v: View) {
        if (AppStateHolder.get().isVip()) {
            AnalyticsTracker.logFirebaseEvent("Setting_MyVIP")
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            navController.navigate("main_vip")
        }
    }

    private fun openResubscribe(v: View) {
        AnalyticsTracker.logFirebaseEvent("Setting_ReSubscribe")
        binding.drawerLayout.closeDrawer(GravityCompat.END)
        // launchSingleTop stops a second subscription screen stacking on one already on top. With
        // no query, page_from takes its default of "" and material_id is null.
        navController.navigate("main_subscription") {
            launchSingleTop = true
        }
    }

    /** Closes the end drawer if it is open; returns whether it was closed. */
    fun closeDrawerIfOpen(): Boolean {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            return true
        }
        return false
    }

    /**
     * Each AdEventListener member below hands its arguments to adManager unchanged. The activity
     * adds no logic of its own.
     */
    override fun preload(activity: Activity) = adManager.preload(activity)

    override fun loadWithPlacement(activity: Activity, placement: String) =
        adManager.loadWithPlacement(activity, placement)

    /**
     * Called from onDestroy so the ad instance is released together with the activity.
     */
    override fun destroy() = adManager.destroy()
    override fun onAdLoaded(ad: MaxAd) {
        adManager.onAdLoaded(ad)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        adManager.onAdLoadFailed(adUnitId, error)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        adManager.onAdDisplayed(ad)
    }

    override fun onAdHidden(ad: MaxAd) {
        adManager.onAdHidden(ad)
    }

    override fun onAdClicked(ad: MaxAd) {
        adManager.onAdClicked(ad)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adManager.onAdDisplayFailed(ad, error)
    }

    override fun showAd(placement: String) {
        adManager.showAd(placement)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        adManager.onAdRevenuePaid(ad)
    }

    @SuppressLint("SetTextI18n")
    override fun onDataReady() {
        // Rebinds the drawer's account section on every user-state emission.
        launchInActivity {
            AppStateHolder.get().userStateReadOnly.collect(::bindUserInfo)
        }
        launchInActivity {
            // A null emission is skipped, so the previous credit text stays. tvVipTime is also
            // written by bindUserInfo, so the later of the two emissions decides what it shows.
            viewModel.pointInfoFlow.collect { pointInfo ->
                pointInfo ?: return@collect
                binding.menuEnd.run {
                    tvVipTime.text = pointInfo.expireTime
                    tvCreditCount.text = "+${pointInfo.calculateConversionRatio()}"
                }
            }
        }
        launchInActivity {
            // Only OpenMenu, AppUpdate, ShowAd and ReviewFlow are handled here. Every other event
            // falls through to Unit.
            viewModel.navEventsFlow.collect {
                // SwitchMainPage and NoticeData are left to the home screen's collectors.
                when (it) {
                    is MainEvent.OpenMenu -> binding.drawerLayout.openDrawer(GravityCompat.END)
                    is MainEvent.AppUpdate -> if (it.data.version > AppUtils.getAppVersionCode()) {
                        AppUpdateDialog.newInstance(it.data).show(supportFragmentManager, "update")
                    }
                    is MainEvent.ShowAd -> showAd(it.placement)
                    is MainEvent.ReviewFlow -> safeStartActivity(
                        this@MainActivity,
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    )

                    else -> Unit
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Releases the ad before the activity finishes tearing down.
        destroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs the same parsing for intents delivered to an existing instance.
        handleIntent(intent)
    }

    /**
     * Acts only on intents that carry a data URI, and only on the paths "/default" and "/ad_link".
     * Any other path is ignored. For example, path /default with jumpType=3&jumpParam=abc yields
     * PushData(3, "abc"). With jumpType=x, toInt throws, and the error is caught and logged with
     * nothing stored. A missing jumpType skips the whole branch.
     */
    fun handleIntent(intent: Intent?) {
        intent ?: return
        intent.data?.apply {
            LogUtils.d(this.toString())
            if (path == "/default") {
                getQueryParameter("jumpType")?.let { jumpType ->
                    runCatching {
                        val jumpTypeValue = jumpType.toInt()
                        val jumpUrl = getQueryParameter("jumpParam") ?: ""
                        viewModel.setPushData(PushData(jumpTypeValue, jumpUrl))
                        // Runs only after the push data was parsed and stored, because a parse
                        // failure leaves the runCatching block early.
                        viewModel.appCollect("7Fk9z2")
                    }.onFailure {
                        LDLog.e("MainActivity -> parseNotificationIntent:$it")
                    }
                }
            } else if (path == "/ad_link") {
                // dataType is passed on as a raw string without parsing, and a missing dataId
                // becomes "". runCatching also catches anything thrown inside deepLinkPopup.
                getQueryParameter("dataType")?.let { type ->
                    LogUtils.d("type:$type")
                    runCatching {
                        val dataId = getQueryParameter("dataId") ?: ""
                        LogUtils.d("type:$dataId")
                        viewModel.deepLinkPopup(type, dataId)
                    }.onFailure {
                        LDLog.e("MainActivity -> parseNotificationIntent:$it")
                    }
                }
            }
        }
    }

    /**
     * A stored 0 means no first-open time is recorded yet, so the timestamp is written once and
     * kept.
     */
    private fun recordFirstOpen() {
        if (PreferenceDef.firstTimeOpenApp == 0L) {
            PreferenceDef.firstTimeOpenApp = System.currentTimeMillis()
        }
        // Reports retention at most once. The report fires only if first-open time plus 86400000
        // ms (24 hours) falls on today's date. For example, a first open on Monday at 10:00 gives
        // Tuesday 10:00, so any launch on Tuesday reports. On the first launch itself the sum is
        // tomorrow, which is false. If the app is not opened on that day, every later day fails
        // too. The flag is set before tracking, so a report is never retried.
        if (!PreferenceDef.secondDayRetainedReported && TimeUtils.isToday(PreferenceDef.firstTimeOpenApp + 86400000)) {
            PreferenceDef.secondDayRetainedReported = true
            AnalyticsTracker.trackAdjustEvent("6xiu1h")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(state: UserState) {
        // A state without user info leaves the drawer as it was.
        val info = state.userInfo ?: return
        binding.menuEnd.run {
            tvAccountId.text = "${info.accountId}"
            tvVipType.isVisible = info.isVip()
            tvVipType.text = info.productName ?: ""

            // The resubscribe entry is shown for guests and for expired VIPs. Its label differs
            // between the two branches below.
            tvResubscribe.isVisible = info.isVipExpire() || info.isGuest()
            if (info.isGuest()) {
                tvVipTime.text = getString(com.ld.common.R.string.setting_no_plan)
                tvResubscribe.text = getString(com.ld.common.R.string.setting_subscribe)
            } else {
                // Builds the valid-until line: the valid label and a colon, then the converted
                // expiry time in translucent white. For expired VIPs a bracketed expired label
                // follows in red.
                val dueString =
                    if (info.isVipExpire()) "( ${getString(com.ld.common.R.string.expired)} )" else ""
                // Falls back to an empty string when vipExpireTime is null or the conversion
                // returns null.
                val vipExpireTime = (info.vipExpireTime ?: "").gmt8ToLocal() ?: ""
                SpanUtils
                    .with(tvVipTime)
                    .append("${getString(com.ld.common.R.string.valid)}:")
                    .append(vipExpireTime)
                    .setForegroundColor(Color.parseColor("#80FFFFFF"))
                    .apply {
                        if (dueString.isNotEmpty()) {
                            append(dueString).setForegroundColor(Color.parseColor("#FF4C46"))
                        }
                    }
                    .create()
                tvResubscribe.text = getString(com.ld.common.R.string.re_subscribe)
            }

        }
    }

    @SuppressLint("RestrictedApi")
    private fun setupNavGraph() {
        // Builds the graph "main" with main_splash as its start destination. Placeholders in path
        // segments must be present in a route. Those after "?" are query arguments and may be left
        // out. Placeholders without an argument block are treated as strings.
        val provider = navController.navigatorProvider
        val navGraph = NavGraphBuilder(provider, "main_splash", "main").apply {
            fragment<SplashFragment>("main_splash")
            fragment<MainFragment>("main_home")
            // photo_detail uses a custom NavType and may be null.
            fragment<ShareDownloadFragment>("main_share_download/{photo_detail}") {
                argument("photo_detail") {
                    type = PhotoDetailNavType()
                    nullable = true
                }
            }
            fragment<SecurityFragment>("main_security")
            fragment<AboutFragment>("main_about")
            fragment<FeedbackFragment>("main_feedback?from={page_from}")
            fragment<LanguageFragment>("main_language")
            fragment<MyVipFragment>("main_vip")
            // Giving page_from a default and making material_id nullable lets the bare
            // "main_subscription" route used by openResubscribe match.
            fragment<SubscriptionFragment>("main_subscription?from={page_from}&tmplId={material_id}") {
                argument("page_from") {
                    type = NavType.StringType
                    defaultValue = ""
                }
                argument("material_id") {
                    type = NavType.StringType
                    nullable = true
                }
            }
            // For example, "main_material_detail/123?from=Home" gives material_id "123" and
            // page_from "Home".
            fragment<TemplateDetailFragment>("main_material_detail/{material_id}?from={page_from}") {
                argument("material_id") {
                    type = NavType.StringType
                }
            }
            fragment<AvatarGeneratingFragment>("main_avatar_generating/{upload_complete_work}") {
                argument("upload_complete_work") {
                    type = SubmitTrainBeanNavType()
                }
            }
            // category_id is parsed as an Int. For example, "main_hot_all/5/Trending" gives
            // category_id 5 and subject_name "Trending".
            fragment<HotAllFragment>("main_hot_all/{category_id}/{subject_name}?from={page_from}") {
                argument("category_id") {
                    type = NavType.IntType
                }
                argument("subject_name") {
                    type = NavType.StringType
                }
            }
            // submit_info is decoded by the custom SubmitInfoNavType.
            fragment<PhotoAlbumFragment>("photo_album/{submit_info}") {
                argument("submit_info") {
                    type = SubmitInfoNavType()
                }
            }
            fragment<CreditHistoryFragment>("credit_history?from={page_from}")
            fragment<SubscriptionUpFragment>("up_subscription?from={page_from}&tmplId={material_id}")
        }.build()
        // Setting the graph navigates to the start destination, main_splash.
        navController.graph = navGraph
    }

    companion object {
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                LDLog.e("MainActivity -> safeStartActivity:$e")
            }
        }
    }
}
