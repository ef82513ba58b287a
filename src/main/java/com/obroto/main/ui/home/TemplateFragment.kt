/*
 * Shows the home template list with a tab strip above it and a banner ad container. A
 * fragment-scoped view model supplies the tab subject, and an activity-scoped one supplies
 * deeplink popups and home config. Three collectors write those into this fragment's binding and
 * adapter. Clicks on materials, POI banners and "see all" are routed through RouterManager and
 * logged. Tab clicks scroll the list, and list scrolling moves the tab selection. Adapter child
 * states survive view recreation through savedStates.
 */
package com.obroto.main.ui.home

import ads.BannerAd
import ads.BannerAdImpl
import app.common.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.ld.common.base.ContainerActivity
import com.ld.common.bean.MaterialBean
import com.ld.common.bean.MaterialItemBean
import com.ld.common.bean.PoiContent
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.MainActivity
import com.obroto.main.MainViewModel
import com.obroto.main.R
import com.obroto.main.databinding.MainFragmentTemplateBinding
import app.net.DensityUtils
import app.net.launchFlowInFragment
import app.core.LoadingStateDelegate
import home.SubscriptionManager
import ui.home.adapter.MaterialAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.router.RouterManager

class TemplateFragment : BaseVbFragment<MainFragmentTemplateBinding>(), BannerAd by BannerAdImpl() {
    /**
     * Set in setupAdapter and nulled in onDestroyView, so callers use null-safe access.
     */
    internal var adapter: MaterialAdapter? = null
    /**
     * Taken from the adapter when the view is destroyed and passed to the next adapter when the
     * view is rebuilt. It is dropped in onDestroy so it does not outlive the fragment.
     */
    private var savedStates: Map<String, Parcelable?>? = null
    private val templateViewModel by viewModels<SubscriptionManager>()
    internal val homeViewModel by activityViewModels<MainViewModel>()

    // Gives the flow collectors of this screen access to the protected binding.
    internal val templateBinding: MainFragmentTemplateBinding
        get() = binding

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.root)
        setCompatibleStateLayout(LoadingStateDelegate())

        // Runs after the state layout is set and before the refresh listener, which reloads into
        // this adapter.
        this.setupAdapter()

        // Forces a reload; TabsCollector ends the refresh animation when the next subject arrives.
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun initObserver() {
        // Each flow gets its own launch because collect suspends until its flow ends, so one
        // launch would never reach the next flow.
        launchFlowInFragment {
            templateViewModel.homeSubjectFlow
                .collect(TabsCollector(this@TemplateFragment))
        }

        launchFlowInFragment {
            homeViewModel.deeplinkPopupFlow
                .collect(DeeplinkCollector(this@TemplateFragment))
        }

        launchFlowInFragment {
            homeViewModel.homeConfigFlow
                .collect(AdvertCollector(this@TemplateFragment))
        }

    }

    override fun onDestroy() {
        savedStates = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Saved before the adapter is dropped so setupAdapter can restore item states in the
        // recreated view.
        savedStates = adapter?.saveChildStates()
        detach()

        this.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resume()
        AnalyticsTracker.logFirebaseEvent(eventName = "tamplates_view")
        AnalyticsTracker.logFirebaseEvent(eventName = "Home_View")
    }

    private fun dispatchPoiContent(data: PoiContent) {
        handleJump(data)
        AnalyticsTracker.logFirebaseEvent(eventName = "templates_horizontal_banner")
        AnalyticsTracker.logFirebaseEvent(eventName = "templates_go")
    }

    /**
     * Chooses the target by jumpType. Types 0 to 3 map to material detail, the hot-all list, an
     * in-app web page and an external view intent. Any other value does nothing.
     */
    private fun handleJump(poi: PoiContent) {
        when (poi.jumpType) {
            0 -> {
                RouterManager.navigateToMaterialDetail(
                    this,
                    poi.jumpParam,
                    "Template"
                )
            }

            1 -> {
                // jumpParam must be a decimal integer here, because toInt throws on any other
                // text.
                RouterManager.navigateToHotAll(
                    fragment = this,
                    poi.jumpParam.toInt(),
                    title = poi.jumpTitle.orEmpty(),
                    from = "Template"
                )
            }

            2 -> {
                ContainerActivity.startWebPage(
                    context = requireContext(),
                    url = poi.jumpParam
                )
            }

            3 -> {
                // If no installed activity handles the URI, nothing opens.
                MainActivity.safeStartActivity(requireContext(), Intent(Intent.ACTION_VIEW).apply {
                    // NEW_TASK lets the intent start outside this app's task, for example in a
                    // browser or another app.
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(poi.jumpParam)
                })
            }
        }
    }

    private fun loadMore() {
        templateViewModel.loadMoreTemplates()
    }

    private fun onRefresh() = templateViewModel.loadTemplates(true)

    private fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position outside the list gives null, and the click is ignored.
        val item = adapter?.getItemOrNull(position) ?: return

        when (view.id) {
            R.id.tv_hot_all -> {
                AnalyticsTracker.logFirebaseEvent(eventName = "templates_seeall")

                // Only category items carry the id and name that the hot-all screen needs.
                if (item is MaterialItemBean) {
                    RouterManager.navigateToHotAll(
                        fragment = this,
                        id = item.categoryId,
                        title = item.categoryName,
                        from = "Template"
                    )
                }
            }
        }
    }

    /**
     * Scrolls only on a user click on a different tab. The tab index is used directly as the list
     * position, so toIndex 3 puts item 3 at 10dp from the top. Reselection and non-click
     * selections leave the list where it is.
     */
    private fun onTabSelected(
        linearLayoutManager: LinearLayoutManager,
        fromIndex: Int,
        selectIndexList: List<Int>,
        reselect: Boolean,
        fromClick: Boolean
    ) {
        val toIndex = selectIndexList.firstOrNull()
        if (toIndex != null && !reselect && fromClick) {
            linearLayoutManager.scrollToPositionWithOffset(toIndex, DensityUtils.dp(10))
            AnalyticsTracker.logFirebaseEvent(eventName = "templates_tab")
        }
    }

    private fun setupAdapter() {
        // Receives savedStates so items restored after view recreation get back their earlier
        // child state.
        this.adapter = MaterialAdapter(
            this,
            savedStates,
        ).apply {
            setOnMaterialClickListener(
                object : MaterialAdapter.OnMaterialClickListener {
                    override fun onItemClick(item: MaterialBean) {
                        RouterManager.navigateToMaterialDetail(
                            this@TemplateFragment,
                            item.materialId.toString(),
                            "Template"
                        )

                        // Reports the clicked material id with the given code through the shared
                        // view model.
                        homeViewModel.appCollect("5T9Q3B", item.materialId)
                        AnalyticsTracker.logFirebaseEvent(eventName = "templates_style")
                        AnalyticsTracker.logFirebaseEvent(eventName = "templates_go")
                    }

                    override fun onPoiClick(data: PoiContent) {
                        this@TemplateFragment.dispatchPoiContent(data = data)
                    }
                }
            )

            setOnItemChildClickListener(::onItemChildClick)

            // Reaching the list end asks the view model for the next page; TabsCollector then
            // marks loading as complete or ended.
            loadMoreModule()?.setOnLoadMoreListener(::loadMore)
        }

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvHome.let {
            it.layoutManager = linearLayoutManager
            it.adapter = adapter
        }

        // Pauses Glide image loading while the list moves and resumes it once scrolling stops.
        binding.rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(this@TemplateFragment).resumeRequests()
                } else {
                    Glide.with(this@TemplateFragment).pauseRequests()
                }
            }
        })

        binding.dslTabLayout.configTabLayoutConfig {
            onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromClick ->
                onTabSelected(linearLayoutManager, fromIndex, selectIndexList, reselect, fromClick)
            }
        }

        // Keeps the tab strip in step with the list's scroll position.
        binding.rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(this@TemplateFragment).resumeRequests()
                } else {
                    Glide.with(this@TemplateFragment).pauseRequests()
                }
                // Forwards the scroll state so the tab strip can follow the list as a pager would.
                binding.dslTabLayout.onPageScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Returns RecyclerView.NO_POSITION (-1) when no item fits fully on screen.
                val currentIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                // Selects a tab only when the list position differs from the current tab, which
                // avoids re-selecting on every scroll step.
                if (currentIndex != binding.dslTabLayout.currentItemIndex) {
                    binding.dslTabLayout.onPageSelected(currentIndex)
                }
            }
        })
    }
}
