/*
 * Hosts the app's three-page home screen: a ViewPager2 that can't be swiped, tied to a bottom
 * TabLayout, plus a title bar with Pro/upgrade, discount countdown and points entries.
 * initObserver subscribes small FlowCollector classes to view-model flows and to the shared
 * AppStateHolder config flow, and each collector writes straight into this fragment's binding. Tab
 * changes requested elsewhere, including from pushes, go through the view model's navigation event
 * flow and reach the pager only via TabStateCollector. initView wires clicks, the pager, the tab
 * mediator and back handling, and onDestroyView detaches the mediator and drops the adapter.
 */
package com.obroto.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ld.common.AppStateHolder
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.databinding.MainFragmentMainBinding
import com.obroto.main.entity.PushData
import app.common.AnalyticsTracker
import app.ext.formatDurationParts
import com.ld.common.bean.HomeConfig
import com.ld.common.bean.PointInfoBean
import app.ext.navigateWithOptions
import app.net.launchInFragment
import app.net.setOnDebouncedClickListener
import app.router.RouterManager
import app.toast.ToastHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** 应用主页面 Fragment
 */
class MainFragment: BaseVbFragment<MainFragmentMainBinding>() {
    /**
     * Scoped to the hosting activity, so this instance is shared with any other fragment of that
     * activity that obtains MainViewModel the same way.
     */
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Built on first use, which is inside configureTab while the mediator attaches; its order
     * matches tab positions 0 to 2.
     */
    private val tabTitles: List<String> by lazy {
        createTabTitles()
    }

    // 记录退出APP的时间
    private var lastBackPressTime = 0L

    /**
     * Kept so onDestroyView can detach it.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun inflateBinding(): MainFragmentMainBinding {
        return MainFragmentMainBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {

        // 监听 tab 切换指令
        launchInFragment {
            // Only SwitchMainPage events are acted on; every other MainEvent is ignored here.
            viewModel.navEventsFlow.collect(TabStateCollector(this@MainFragment))
        }

        // 推送处理
        launchInFragment {
            viewModel.pushDataFlow.collect(PushJumpCollector(this@MainFragment))
        }

        // 优惠时间
        launchInFragment {
            viewModel.countdownFlow.collect(CountdownCollector(this@MainFragment))
        }

        launchInFragment {
            // The config value is only a trigger; HomeConfigCollector reads VIP state itself.
            AppStateHolder.getState().getHomeConfigFlow().collect(HomeConfigCollector(this@MainFragment))
        }

        // 获取积分信息
        launchInFragment {
           viewModel.pointInfoFlow.collect(PointInfoCollector(this@MainFragment))
        }

    }


    override fun initView(savedInstanceState: Bundle?) {
        // 为标题布局设置顶部安全距离
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout)
        binding.appLogo.setOnClickListener(object : ClickUtils.OnMultiClickListener(3) {
            override fun onTriggerClick(v: View) {
                // 连点 3 次时的功能
            }

            override fun onBeforeTriggerClick(v: View, count: Int) {
            }
        })
        binding.setting.setOnClickListener(this::onSettingClick)
        // 设置不可滑动
        binding.mainPager.isUserInputEnabled = false
        binding.proVip.setOnDebouncedClickListener(clickAction = ::onProClick)
        binding.vipUpgrade.setOnDebouncedClickListener(clickAction = ::onUpgradeClick)
        binding.discountTimeLayout.setOnDebouncedClickListener(clickAction = ::onDiscountClick)
        binding.gold.setOnDebouncedClickListener(clickAction = ::onGoldClick)
        // With three pages, a limit of 2 keeps every page alive from any current position, so
        // switching tabs does not recreate them.
        binding.mainPager.offscreenPageLimit = 2
        // Page fragments belong to the child fragment manager and follow the view lifecycle, so
        // they go away with this fragment's view.
        binding.mainPager.adapter = MainPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.navigation.addOnTabSelectedListener(MainTabSelectedListener())
        // attach() calls configureTab for each page to build the custom tab views.
        tabMediator = TabLayoutMediator(
            binding.navigation, binding.mainPager,
            this::configureTab
        ).also {
            it.attach()
        }
        // 系统返回键拦截
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // The callback is tied to viewLifecycleOwner, so it is removed when this view is
            // destroyed.
            handleBackPress(this)


        }

    }

    override fun lazyLoadData() {
        requestNotificationPermission()
    }

    // Tab 切换
    class TabStateCollector(private val fragment: MainFragment) : FlowCollector<MainEvent> {
        override suspend fun emit(value: MainEvent) {
            when (value) {
                is MainEvent.SwitchMainPage -> {
                    // Swiping is disabled, so this call and tab taps are the only ways the page
                    // changes.
                    fragment.binding.mainPager.setCurrentItem(value.pos)
                }

                else -> Unit
            }
        }
    }

    // 优惠倒计时：剩余毫秒显示为时、分、秒，结束（-888）或空闲（-1）时隐藏
    class CountdownCollector(private val fragment: MainFragment) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            val binding = fragment.binding
            // Zero still shows the layout; any negative value hides it and skips the text updates.
            binding.discountTimeLayout.isVisible = value >= 0
            if (value < 0) return
            // The formatted string is split on commas and destructured, so it must yield at least
            // three pieces for hours, minutes and seconds.
            val (hours, minutes, seconds) = value.formatDurationParts().split(",")
            binding.discountHours.text = hours
            binding.discountMinute.text = minutes
            binding.discountSecond.text = seconds
        }
    }

    // 首页配置到达时按会员状态切换 Pro / 升级入口
    class HomeConfigCollector(private val fragment: MainFragment) : FlowCollector<HomeConfig> {
        override suspend fun emit(value: HomeConfig) {
            // VIP state is read at the moment a config arrives; non-VIP users see the Pro entry
            // and VIP users see the upgrade button, never both.
            val isVip = AppStateHolder.state.isVip()
            fragment.binding.proVipLayout.isVisible = !isVip
            fragment.binding.vipUpgrade.isVisible = isVip
        }
    }

    // 积分余额
    class PointInfoCollector(private val fragment: MainFragment) : FlowCollector<PointInfoBean?> {
        override suspend fun emit(value: PointInfoBean?) {
            // Null leaves the previous points text in place.
            value ?: return
            fragment.binding.gold.text = "${value.pointsCount}"
        }
    }

    // 处理来自推送的跳转请求
    class PushJumpCollector(private val fragment: MainFragment) : FlowCollector<PushData?> {
        override suspend fun emit(value: PushData?) {
            // A null value returns without clearing anything.
            val pushData = value ?: return
            val jumpType = pushData.jumpType
            LogUtils.d("jumpType:$jumpType")
            // Types 0 and 1 only ask the view model to switch tabs, so the paging itself happens
            // in TabStateCollector; types 4 to 6 navigate away after a delay; any other value
            // falls straight through to clearing.
            when (jumpType) {
                // 首页 Trending
                0 -> {
                    fragment.viewModel.switchMainPage(0)
                }
                1 -> {
                    delay(200)
                    // Waits 200 ms, then requests the third tab (index 2).
                    fragment.viewModel.switchMainPage(2)
                }
                // 热搜列表
                4 -> {
                    val jumpParam = pushData.jumpParam
                    // A missing or blank parameter returns before clearPushData, so the push data
                    // stays in the view model.
                    if (jumpParam.isNullOrBlank()) return
                    delay(300)
                    // The parameter is parsed as an integer for the hot list route.
                    RouterManager.navigateToHotAll(fragment, jumpParam.toInt())
                }
                // 模板详情
                5 -> {
                    val jumpParam = pushData.jumpParam
                    if (jumpParam.isNullOrBlank()) return
                    delay(300)
                    RouterManager.navigateToMaterialDetail(fragment, jumpParam, from = "Push")
                }
                // 订阅
                6 ->{
                    delay(300)
                    // 跳转主订阅页
                    val currentDestination = fragment.findNavController().currentDestination
                    // A destination without a route returns without navigating or clearing.
                    val destinationRoute = currentDestination?.route ?: return
                    // When the current route already contains main_subscription, navigation is
                    // skipped so a second subscription page is not stacked.
                    if (!destinationRoute.contains("main_subscription")) {
                        RouterManager.navigateToSubscription(fragment, from = "Push")
                    }
                }
            }

            // 清除跳转参数
            fragment.viewModel.clearPushData()
        }
    }

    private fun createTabTitles(): List<String> {
        return listOf(
            resources.getString(com.ld.common.R.string.trend),
            resources.getString(com.ld.common.R.string.templates),
            resources.getString(com.ld.common.R.string.my)
        )
    }


    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Registered in a property initializer, which meets the Activity Result API rule that
     * launchers are registered before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onPermissionResult(isGranted)
    }

    private fun onPermissionResult(isGranted: Boolean) {
        // A denial is only logged; nothing else changes.
        if (!isGranted) {
            LogUtils.i("FCM can't post notifications without POST_NOTIFICATIONS permission")
        }
    }

    private fun onSettingClick(view: View) {
        AnalyticsTracker.logFirebaseEvent("Home_Setting")
        // Opening the menu is left to the view model, and a repository config refresh is started
        // at the same time.
        viewModel.openMenu()
        viewModel.refreshRepositoryConfig()
    }

    /**
     * This, onUpgradeClick and onDiscountClick all open the subscription page with from = "Pro"
     * and report the same collect key; only their analytics events differ.
     */
    private fun onProClick(view: View) {
        AnalyticsTracker.logFirebaseEvent("Home_SubscribePro")
        RouterManager.navigateToSubscription(this@MainFragment, from = "Pro")
        viewModel.appCollect("Hk7p9z")
    }

    private fun onUpgradeClick(view: View) {
        // 跳转订阅
        RouterManager.navigateToSubscription(this@MainFragment, from = "Pro")
        viewModel.appCollect("Hk7p9z")
        AnalyticsTracker.logFirebaseEvent("upgrade_pro")
    }

    private fun onDiscountClick(view: View) {
        AnalyticsTracker.logFirebaseEvent("HOME_PRO_CLOCK")
        RouterManager.navigateToSubscription(this@MainFragment, from = "Pro")
        viewModel.appCollect("Hk7p9z")
    }

    private fun onGoldClick(view: View) {
        // Navigates by route string, tagging the entry with from=Balance.
        navigateWithOptions("credit_history?from=Balance")
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // 加载自定义布局
        tab.setCustomView(R.layout.main_navigation_tab_layout)
        // Both view lookups are null-safe, so a layout lacking either view leaves that part unset.
        tab.customView?.apply {
            // 设置标题
            this.findViewById<TextView>(R.id.tv_tab_name)?.text = tabTitles[position]
            // 设置图标
            val iconView = this.findViewById<ImageView>(R.id.iv_tab_icon)
            // Icons follow the same 0 to 2 order as tabTitles; any other position gets no icon.
            when (position) {
                0 -> iconView?.setImageResource(R.drawable.main_svg_nav_trend)
                1 -> iconView?.setImageResource(R.drawable.main_svg_tmpl_nav_tmpl)
                2 -> iconView?.setImageResource(R.drawable.main_svg_nav_me)
            }
        }
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        val mainActivity = requireActivity() as? MainActivity
        // An open drawer takes the press first; a host that is not MainActivity skips this check.
        if (mainActivity?.closeDrawerIfOpen() == true) {
            return
        }

        val currentTime = System.currentTimeMillis()
        // Presses more than 2000 ms apart only show the toast and restart the window: a press at
        // 10000 ms stores that time, a second at 11500 ms (gap 1500) finishes the activity, while
        // one at 12500 ms (gap 2500) shows the toast again.
        if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime
            ToastHelper.showToast(getString(com.ld.common.R.string.press_again_to_exit_app))
            return
        }
        requireActivity().finish()
    }

    override fun onDestroyView() {
        // Detaching and clearing the adapter here stops the pager from holding the mediator and
        // page adapter once this view is gone.
        tabMediator?.detach()
        binding.mainPager.adapter = null
        super.onDestroyView()
    }

}
