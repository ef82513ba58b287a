/*
 * Builds the trending home tab, which has a collapsing banner carousel, a header with quick-entry
 * buttons and generation notices, and a two-column template list that loads more pages as it
 * scrolls. Coroutine collectors turn TrendViewModel's feed, paging and notice flows into view
 * updates, and one also reads notices and home config from the activity-scoped MainViewModel.
 * Click listeners send items to the router, to handleJump or to a main-tab switch. Banner progress
 * survives view recreation through currentBannerPage, pendingRefresh and listState: onDestroyView
 * writes them, and initView and renderBanners read them back. Banner video is coordinated by
 * onPause, onResume, the page-change callback and the app foreground event, with the active player
 * kept in videoPlayer.
 */
package com.obroto.main.ui.trend

import app.trend.ui.TrendBannerAdapter
import app.trend.ui.TrendButtonAdapter
import adapter.TrendTmplAdapter
import ads.BannerAd
import ads.BannerAdImpl
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.common.AnalyticsTracker
import app.common.DataReportUtils
import app.ext.navigateWithOptions
import app.router.RouterManager
import app.ext.isMp4
import app.net.DensityUtils
import app.net.launchInFragment
import app.net.setOnDebouncedClickListener
import app.net.toJson
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ld.common.AppStateHolder
import com.ld.common.base.ContainerActivity
import com.ld.common.bean.FastEnter
import com.ld.common.bean.MaterialBean
import com.ld.common.bean.WaterfallPoi
import com.ld.lib_base.base.BaseVbFragment
import com.ld.lib_base.view.SafeLinearLayoutManager
import com.ld.lib_base.view.SafeStaggeredGridLayoutManager
import com.obroto.main.MainViewModel
import com.obroto.main.R
import com.obroto.main.databinding.MainFragmentTrendBinding
import com.obroto.main.databinding.MainIncludeTrendTopBinding
import com.obroto.main.entity.PhotoDetail
import com.obroto.main.widget.SimpleVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import gen.GenAdapter
import kotlin.math.abs
import trend.TrendBannerState
import trend.TrendItemDecoration
import trend.TrendLoadHelper
import trend.TrendViewModel

/**
 * The BannerAd interface is implemented by delegating to a BannerAdImpl created once per fragment
 * instance.
 */
class TrendFragment : BaseVbFragment<MainFragmentTrendBinding>() ,BannerAd by BannerAdImpl(){
    companion object {
        /**
         * Passed as the screen argument to most report calls; the template-click report writes the
         * same "Home" value literally.
         */
        const val screenName: String = "Home"
    }
    /**
     * 上次停留在第几个
     */
    private var currentBannerPage: Int = 0

    /**
     * 是否有视频
     */
    private var bannerHasCover: Int = 0
    /**
     * Scoped to the host activity, so page switching, notice clearing and home config are shared
     * with other screens.
     */
    private val homeViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its flows keep their last values while the view is destroyed and
     * recreated.
     */
    private val trendViewModel: TrendViewModel by viewModels()

    /**
     * Set in initView and nulled in onDestroyView; every `!!` access assumes it runs between those
     * two points.
     */
    private var topBinding: MainIncludeTrendTopBinding? = null

    private var quickEntryAdapter: TrendButtonAdapter? = null
    private var tmplAdapter: TrendTmplAdapter? = null
    /**
     * Assigned in initView. The notice collectors read its data, so initView must run before they
     * receive values.
     */
    private lateinit var genStateAdapter: GenAdapter
    /**
     * Written by onDestroyView and restored in the next initView, so the app bar's collapse offset
     * survives view recreation.
     */
    private var listState: Parcelable? = null

    /**
     * 视频播放器
     */
    private var videoPlayer: SimpleVideoPlayer? = null

    /**
     * Banner Adapter
     */
    private var bannerAdapter: TrendBannerAdapter? = null

    /**
     * 是否需要刷新
     */
    private var pendingRefresh = true

    /**
     * Starts four flow collectors and one event-bus observer. Each collector only pushes state
     * into adapters and visibility; none of them requests data.
     */
    override fun initObserver() {
        launchInFragment {
            // Loading shows the loading layout. Error only switches to the content layout and
            // changes nothing else. Success drives the banner, the quick-entry row and the ad
            // slot.
            trendViewModel.feedState.collect { state ->
                when (state) {
                    is TrendBannerState.Loading -> showLoadingState()
                    is TrendBannerState.Error -> {
                        showSuccessState()
                    }

                    is TrendBannerState.Success -> {
                        showSuccessState()
                        binding.flBanner.isVisible = state.banners.isNotEmpty()
                        // spaceTop appears only when there is no banner carousel, so the content
                        // still clears the status bar margin that initView gave it.
                        binding.spaceTop.isGone = binding.flBanner.isVisible
                        // Hides the quick-entry row when the list is null or empty.
                        topBinding!!.rvTrendBtn.isVisible =
                            !state.quickEntries.isNullOrEmpty()
                        quickEntryAdapter?.setList(state.quickEntries)
                        if (state.banners.isNotEmpty()) {
                            // Banners are rendered once per view: pendingRefresh starts true,
                            // becomes false after rendering, and onDestroyView sets it back to
                            // true. Later emissions that carry banners return here and skip the
                            // ad-slot logic below.
                            if (!pendingRefresh) {
                                return@collect
                            }
                            renderBanners(state.banners)
                            pendingRefresh = false
                        }
                        // The ad container is shown exactly when the banner carousel is hidden, so
                        // the two never appear together.
                        binding.flTrendAdBanner.isVisible = !binding.flBanner.isVisible

                        // With no home config yet, nothing below runs for this emission.
                        val config = homeViewModel.homeConfigFlow.value
                            ?: return@collect
                        // Uses the first advert-switch entry that matches both values. An ad loads
                        // only if such an entry exists, the user is not VIP, and the banner is
                        // gone.
                        val advert = config.advertSwitch?.firstOrNull {
                            it.advertType == 1001 && it.advertPosition == 1007
                        }
                        if (advert != null
                            && !AppStateHolder.state.isVip
                        ) {
                            //加载banner广告
                            if (binding.flBanner.isGone) {
                                val bannerAdView = getBannerAdView(requireContext(), "Trend")
                                // Repeated emissions return the same ad view, so it is added at
                                // index 0 only when it is not already the first child.
                                if (binding.flTrendAdBanner.getChildAt(0) != bannerAdView) {
                                    binding.flTrendAdBanner.addView(bannerAdView, 0)
                                }
                            }
                        }
                    }
                }
            }
        }

        launchInFragment {
            trendViewModel.pagingState.collect { state ->
                if (state.isRefresh()) {
                    // A refresh replaces the whole list. Later pages go through the diffing setter
                    // so existing items are not rebound.
                    tmplAdapter?.setNewInstance(state.items)
                } else {
                    tmplAdapter?.setDiffNewData(state.items)
                }
                // At the end of the data, load-more is closed and old footers are removed, so
                // exactly one end footer exists. Tapping its "more" area switches the main page to
                // index 1. The SlideAll event is reported every time an end state arrives.
                if (state.isEnd()) {
                    tmplAdapter?.loadMoreModule?.loadMoreEnd(true)
                    tmplAdapter?.removeAllFooterView()
                    val footerView =
                        LayoutInflater.from(binding.rvTrendTmpl.context)
                            .inflate(
                                R.layout.main_recycler_footer_trend_tmpl,
                                binding.rvTrendTmpl,
                                false
                            )
                    tmplAdapter?.addFooterView(footerView)
                    footerView.findViewById<View>(R.id.fl_footer_more)
                        .setOnDebouncedClickListener {
                            homeViewModel.switchMainPage(1)
                        }

                    DataReportUtils.reportEvent(
                        screenName, "Trending", "SlideAll", mapOf("Label1" to "Null")
                    )
                } else {
                    // When more data remains, load-more is re-armed and any end footer is removed.
                    // A refresh after reaching the end therefore drops the footer.
                    tmplAdapter?.loadMoreModule?.loadMoreComplete()
                    tmplAdapter?.removeAllFooterView()
                }
            }
        }


        launchInFragment {
            // Forwards the activity's notices into trendViewModel, which publishes them back
            // through noticeState.
            homeViewModel.uiStateFlow.collect { state ->
                trendViewModel.updateNotices(state.noticeBos)
                topBinding!!.rvHomeGen.isGone = genStateAdapter.data.isEmpty()
            }
        }

        launchInFragment {
            trendViewModel.noticeState.collect { state ->
                genStateAdapter.updateList(state)
                // The notice list is hidden whenever the adapter has no rows, for example after
                // updateList receives an empty state.
                topBinding!!.rvHomeGen.isGone = genStateAdapter.data.isEmpty()
            }
        }


        LiveEventBus
            .get<Boolean>("APP_OPEN_CLOSE")
            .observe(viewLifecycleOwner) {
                // Replays video only if the carousel is still on the page recorded by
                // onPageSelected, a player exists, and onPause marked that page as a video. All
                // GSY videos are released before the saved page is replayed.
                if (it) {
                    //返回前台 重新播放视频
                    //当前有播放器需要有视频的时候重新播放视频
                    if (binding.bannerTrend.currentItem != currentBannerPage
                        || videoPlayer == null
                        || bannerHasCover != 1
                    ) {
                        return@observe
                    }
                    GSYVideoManager.releaseAllVideos()
                    playBannerVideo(currentBannerPage)
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Installs the loading/success state layout that showLoadingState and showSuccessState
        // switch between.
        setCompatibleStateLayout(TrendLoadHelper())
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbarView)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.spaceTop)
        DataReportUtils.reportShowCategory(screenName, mapOf("Label1" to "null"))
        // Runs only when an earlier onDestroyView saved app bar state; on the first creation
        // listState is null.
        listState?.let {
            binding.ablTrend.behavior.onRestoreInstanceState(
                binding.coordinatorLayout, binding.ablTrend, it
            )
        }
        quickEntryAdapter = TrendButtonAdapter(this)
        genStateAdapter = GenAdapter(this)
        tmplAdapter = TrendTmplAdapter(this)
        binding.rvTrendTmpl.apply {
            // Two columns in a vertical staggered grid.
            layoutManager = SafeStaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            adapter = tmplAdapter
            // Glide pauses image requests during dragging or settling and resumes them when the
            // list is idle. The scrolled flag makes the slide report fire once per downward
            // gesture and resets on idle.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var scrolled = false
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            scrolled = false
                            Glide.with(this@TrendFragment).resumeRequests()
                        }

                        else -> {
                            Glide.with(this@TrendFragment).pauseRequests()
                        }
                    }
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    val down = dy > 0
                    if (!scrolled && down) {
                        DataReportUtils.reportSlide(
                            screenName, "Trending", mapOf("Label1" to "Null")
                        )
                        scrolled = true
                    }
                }
            })
        }
        // The header is inflated with rvTrendTmpl as parent only for layout params and is not
        // attached. It is added as the adapter header, and old headers are removed first so it
        // never appears twice.
        topBinding = MainIncludeTrendTopBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(
                    R.layout.main_include_trend_top,
                    binding.rvTrendTmpl,
                    false
                )
        )
        tmplAdapter?.removeAllHeaderView()
        tmplAdapter?.addHeaderView(topBinding!!.root)

        // Toolbar alpha follows how far the app bar has collapsed: offset 0 gives 0, and offset
        // -300 with a range of 300 gives 1. It is left unchanged when there is no banner.
        binding.ablTrend.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (binding.flBanner.isGone) return@addOnOffsetChangedListener
            val totalScrollRange = appBarLayout.totalScrollRange
            binding.toolbar.alpha = abs(verticalOffset.toFloat() / totalScrollRange)
        }

        topBinding!!.rvTrendBtn.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), 0, false)
            adapter = quickEntryAdapter
            // The first rightward scroll of each gesture is reported once. SlideAll is reported on
            // every scroll callback in which the row can no longer scroll right, so it can fire
            // several times per gesture.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var scrolled = false
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            scrolled = false
                        }
                    }
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    val right = dx > 0
                    if (!scrolled && right) {
                        DataReportUtils.reportSlide(
                            screenName, "QuickEntry", mapOf("Label1" to "Null")
                        )
                        scrolled = true
                    }
                    if (!topBinding!!.rvTrendBtn.canScrollHorizontally(1)) {
                        DataReportUtils.reportEvent(
                            screenName, "QuickEntry", "SlideAll", mapOf("Label1" to "Null")
                        )
                    }
                }
            })
        }
        topBinding!!.rvHomeGen.apply {
            adapter = genStateAdapter
            layoutManager = SafeLinearLayoutManager(requireContext())
        }
        binding.rvTrendTmpl.addItemDecoration(TrendItemDecoration())
        quickEntryAdapter?.setOnItemClickListener { _, _, i ->
            quickEntryAdapter?.getItemOrNull(i)?.let {
                handleJump(it.jumpType, it.jumpParam, it.jumpTitle, "QuickEntry")
                DataReportUtils.reportClick(
                    screenName, "QuickEntry",
                    mapOf("Label1" to it.contentId.toString(), "Label2" to i.toString())
                )
            }
        }

        // MaterialBean items open the material detail directly and WaterfallPoi items go through
        // handleJump. Items of any other type are ignored.
        tmplAdapter?.setOnItemClickListener { _, _, position ->
            val item = tmplAdapter?.getItemOrNull(position)
            if (null != item) {
                when (item) {
                    is MaterialBean -> {
                        RouterManager.navigateToMaterialDetail(
                            this,
                            item.materialId.toString(),
                            from = "Trending",
                        )
                        DataReportUtils.reportClick(
                            "Home", "Trending",
                            mapOf(
                                "Label1" to item.materialId.toString(),
                                "Label2" to position.toString()
                            )
                        )
                    }

                    is WaterfallPoi -> {
                        handleJump(item.jumpType, item.jumpParam, item.jumpTitle, "Trending")
                        DataReportUtils.reportClick(
                            screenName, "Trending",
                            mapOf("Label1" to item.contentId.toString(), "Label2" to position.toString())
                        )
                    }
                }
            }
        }

        // Every click logs the fold event first. Status 2 switches to main tab 2 and clears the
        // notice. Status 1 opens the share/download route with the PhotoDetail serialized to JSON
        // and URI-encoded so it fits one path segment. Status 0 switches to tab 2 and logs
        // processing. Other statuses do nothing more.
        genStateAdapter.setOnItemClickListener { _, _, i ->
            genStateAdapter.getItem(i).also {
                AnalyticsTracker.logFirebaseEvent("trend_producing_fold")
                when (it.status) {
                    //未通过
                    2 -> {
                        //切换Tab
                        homeViewModel.switchMainPage(2)
                        homeViewModel.cleanNotify(it.noticeId, it.type.toString())
                    }

                    //已通过
                    1 -> {
                        navigateWithOptions(
                            "main_share_download/${
                                Uri.encode(
                                    PhotoDetail(it.noticeId).toJson()
                                )
                            }"
                        )
                    }

                    //待处理
                    0 -> {
                        //切换Tab
                        homeViewModel.switchMainPage(2)
                        AnalyticsTracker.logFirebaseEvent("Home_Photo_Processing")
                    }
                }
            }
        }

        genStateAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                // Only the arrow child triggers this; it asks the view model to refresh the notice
                // state.
                R.id.iv_arrow -> {
                    trendViewModel.refreshNoticeState()
                    AnalyticsTracker.logFirebaseEvent("trend_producing")
                }

            }
        }
        // Loads the next page; results come back through pagingState and are appended with the
        // diffing setter.
        tmplAdapter?.loadMoreModule?.setOnLoadMoreListener { trendViewModel.getMoreTrendData() }
    }

    /**
     * Resets pendingRefresh so the next view renders banners again. Saves the banner page and app
     * bar state, then detaches callbacks, headers, footers and the player. Every read of binding
     * happens before super.onDestroyView.
     */
    override fun onDestroyView() {
        pendingRefresh = true
        currentBannerPage = binding.bannerTrend.currentItem
        listState = binding.ablTrend.behavior.onSaveInstanceState(
            binding.coordinatorLayout, binding.ablTrend
        )
        detach()
        binding.bannerTrend.stopLoop()
        binding.bannerTrend.setOnPageChangeCallback(null)
        tmplAdapter?.removeAllHeaderView()
        tmplAdapter?.removeAllFooterView()
        videoPlayer?.setVideoAllCallBack(null)
        videoPlayer?.release()
        topBinding = null
        super.onDestroyView()
    }

    /**
     * Records whether the visible banner's cover is an mp4 so onResume can choose between resuming
     * video and restarting the carousel loop. For banners [image, video] with item 1 showing,
     * bannerHasCover becomes 1; an index out of range gives 0.
     */
    override fun onPause() {
        //记录当前Banner是否是视频
        val currentItem = binding.bannerTrend.currentItem
        val state = trendViewModel.feedState.value
        state.banners.getOrNull(currentItem).also {
            bannerHasCover = if (it != null && it.coverUrl.isMp4()) 1 else 0
        }
        videoPlayer?.onVideoPause()
        pause()
        binding.bannerTrend.stopLoop()
        super.onPause()
    }

    /**
     * A recorded video is resumed and the carousel loop stays stopped; otherwise auto-looping
     * restarts.
     */
    override fun onResume() {
        AnalyticsTracker.logFirebaseEvent("trend_view")
        //恢复播放
        if (bannerHasCover == 1) {
            videoPlayer?.onVideoResume()
        } else {
            binding.bannerTrend.startLoop()
        }
        resume()
        super.onResume()
    }

    /**
     * 播放Banner视频
     */
    private fun playBannerVideo(position: Int) {
        //获得视频播放View
        bannerAdapter?.let {
            // Adapter view type 1 is handled as a video page. Any other type just restarts the
            // carousel loop.
            if (it.getItemViewType(position) == 1) {
                binding.bannerTrend.stopLoop()
                // The inner ViewPager2 is found by the banner library's id. holders is indexed by
                // that pager's own current item, not by the position argument.
                val vp: ViewPager2 =
                    binding.bannerTrend.findViewById<View>(com.zhpan.bannerview.R.id.vp_main) as? ViewPager2
                        ?: return
                val vpCurrentItem: Int = vp.currentItem
                val bannerHolder = bannerAdapter!!.holders[vpCurrentItem] ?: return
                val player = bannerHolder.itemView.findViewById<SimpleVideoPlayer?>(
                    R.id.video_player_banner
                )
                if (player != null) {
                    // If the same player is already playing, it is resumed in place instead of
                    // being restarted.
                    if (player == videoPlayer) {
                        if (player.isInPlayingState) {
                            player.onVideoResume()
                            return
                        }
                    }
                    // The previous player is released before the new one is stored and started, so
                    // videoPlayer refers only to the latest player.
                    videoPlayer?.release()
                    videoPlayer = player
                    player.startPlayLogic()
                    player.setVideoAllCallBack(object : GSYSampleCallBack() {
                        // Stops the carousel once the video is ready, so it does not advance to
                        // the next page during playback.
                        override fun onPrepared(url: String?, vararg objects: Any?) {
                            binding.bannerTrend.stopLoop()
                        }

                        override fun onAutoComplete(url: String?, vararg objects: Any?) {
                            // After a video finishes, the shared GSY manager is set to mute.
                            GSYVideoManager.instance().isNeedMute = true
                        }
                    })
                }
            } else {
                binding.bannerTrend.startLoop()
            }
        }
    }

    /**
     * 渲染Banner数据
     */
    private fun renderBanners(banners: List<FastEnter>) {
        // The adapter receives true when there are zero or one banners. Autoplay and looping below
        // are enabled only for two or more banners.
        bannerAdapter = TrendBannerAdapter(this, banners.size <= 1) { enter ->
            handleJump(
                enter.jumpType,
                enter.jumpParam,
                enter.jumpTitle,
                from = "Banner"
            )
        }
        binding.bannerTrend.apply {
            setPageMargin(DensityUtils.dpToPx(5))
            setRoundCorner(DensityUtils.dpToPxFloat(2.5f))
            setIndicatorSliderWidth(DensityUtils.dpToPx(5), DensityUtils.dpToPx(14))
            setIndicatorMargin(
                DensityUtils.dpToPx(19),
                0,
                0,
                DensityUtils.dpToPx(20)
            )
            setIndicatorRadius(DensityUtils.dpToPx(6))
            setAdapter(bannerAdapter)
            setCanScroll(true)
            setAutoPlay(banners.size > 1)
            setCanLoop(banners.size > 1)
        }
        // Reads the banners from the current feedState rather than the list rendered here, and
        // does nothing when the current item is out of range.
        binding.tvTryNow.setOnClickListener {
            AnalyticsTracker.logFirebaseEvent("trend_topbanner_try")
            val currentItem: Int = binding.bannerTrend.currentItem
            val state = trendViewModel.feedState.value
            val enter = state.banners.getOrNull(currentItem) ?: return@setOnClickListener
            handleJump(
                enter.jumpType,
                enter.jumpParam,
                enter.jumpTitle,
                from = "Banner"
            )
        }
        // Label1 falls back to "-1" when the position has no banner in the rendered list.
        binding.bannerTrend.setOnPageClickListener { _, position ->
            DataReportUtils.reportClick(
                screenName, "Banner",
                mapOf(
                    "Label1" to (banners.getOrNull(position)?.contentId?.toString() ?: "-1"),
                    "Label2" to position.toString()
                )
            )
            (binding.bannerTrend.data[position] as? FastEnter)?.let {
                handleJump(it.jumpType, it.jumpParam, it.jumpTitle, "Banner")
            }
        }
        binding.bannerTrend.setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            var scrolled = false
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // Zero offset and zero pixels mean the page has settled. Video plays only if the
                // settled page equals currentBannerPage. A callback where just one of the two is
                // zero returns without acting.
                if (positionOffset == 0f || positionOffsetPixels == 0) {
                    if (positionOffset == 0f && positionOffsetPixels == 0) {
                        if (currentBannerPage == position) {
                            playBannerVideo(position)
                            scrolled = false
                        }
                    }
                    return
                }
                // During any partial offset the flag is set, and a playing video is paused so it
                // does not keep playing while the page slides.
                scrolled = true
                //滑动的时候 是否需要暂停视频播放
                videoPlayer?.let { vp ->
                    if (vp.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                        vp.onVideoPause()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // This page is read back by onPageScrolled, the foreground observer and the Try
                // Now button.
                currentBannerPage = position
                DataReportUtils.reportShow(
                    screenName, "Banner",
                    mapOf(
                        "Label1" to (banners.getOrNull(position)?.contentId?.toString() ?: "-1"),
                        "Label2" to position.toString(),
                    )
                )
            }

        })
        // After creation the saved page is restored without animation, but only if it is in range;
        // a saved page 3 with two banners is skipped.
        binding.bannerTrend.create(banners)
        if (currentBannerPage in 0 until banners.size) {
            if (binding.bannerTrend.currentItem != currentBannerPage) {
                binding.bannerTrend.setCurrentItem(currentBannerPage, false)
            }
        }
        //判断第一个是不是需要暂停图片轮播
        val trendData = banners.firstOrNull()
        // When the first banner is a video, looping stops so the carousel does not move away from
        // it.
        if (trendData?.coverUrl?.isMp4() == true) {
            //第一个是视频
            binding.bannerTrend.stopLoop()
        }
    }

    /**
     * 根据跳转类型打开对应页面
     */
    private fun handleJump(jumpType: Int, jumpParam: String, jumpTitle: String? = null, from: String) {
        // Type 0 opens material detail. Type 1 opens the hot-all list with the parameter parsed as
        // an Int. Type 2 opens an in-app web page. Type 3 hands the parameter to an external
        // viewer through ACTION_VIEW in a new task. Other types do nothing.
        when (jumpType) {
            0 -> {
                RouterManager.navigateToMaterialDetail(this, jumpParam, from)
            }

            1 -> {
                RouterManager.navigateToHotAll(this, jumpParam.toInt(), jumpTitle ?: "", from)
            }

            2 -> {
                ContainerActivity.startWebPage(requireContext(), jumpParam)
            }

            3 -> {
                //打开外部浏览器
                val intent = Intent("android.intent.action.VIEW").apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(jumpParam)
                }
                startActivity(intent)
            }
        }
    }
}
