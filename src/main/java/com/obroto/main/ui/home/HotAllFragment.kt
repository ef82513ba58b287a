/*
 * Shows one category's templates in a two-column staggered grid, with pull-to-refresh and paging
 * driven by HotTemplateViewModel. initView wires the adapter and listeners: a refresh calls
 * loadTemplates(true), and load-more calls loadTemplates() with no argument. initObserver collects
 * the view model state to drive the loading indicator, the list and the load-more footer. It also
 * collects the activity's home config to put a banner at the top of llClassification. A tap opens
 * the material detail and reports the click through the shared MainViewModel.
 */
package com.obroto.main.ui.home

import ads.BannerAd
import ads.BannerAdImpl
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.net.launchInFragment
import app.router.RouterManager
import com.ld.common.AppStateHolder
import com.ld.lib_base.base.BaseVbFragment
import com.ld.lib_base.view.SafeStaggeredGridLayoutManager
import com.obroto.main.MainViewModel
import com.obroto.main.databinding.MainHotAllFragmentBinding
import home.HotTemplateViewModel
import ui.home.adapter.StyleAdapter

class HotAllFragment : BaseVbFragment<MainHotAllFragmentBinding>(), BannerAd by BannerAdImpl() {
    /**
     * activityViewModels shares this instance with the host activity, while viewModels below gives
     * this fragment its own HotTemplateViewModel.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val hotAllViewModel: HotTemplateViewModel by viewModels()
    private lateinit var styleAdapter: StyleAdapter

    override fun initView(savedInstanceState: Bundle?) {
        styleAdapter = StyleAdapter(this)

        // A missing "subject_name" argument gives an empty toolbar title through orEmpty.
        val categoryName = arguments?.getString("subject_name")
        setToolbar(categoryName.orEmpty()) {
            setLeftIcon { findNavController().navigateUp() }
        }
        binding.rvAllHot.run {
            layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = styleAdapter
        }

        binding.refreshLayout.setOnRefreshListener {
            hotAllViewModel.loadTemplates(true)
        }

        styleAdapter.setOnItemClickListener { _, _, position ->
            val item = styleAdapter.getItem(position) ?: return@setOnItemClickListener
            RouterManager.navigateToMaterialDetail(
                fragment = this@HotAllFragment,
                materialId = item.materialId.toString(),
                from = hotAllViewModel.getPageFrom()
            )
            // The report carries the material id and the view model's categoryId.
            mainViewModel.appCollect(
                "5T9Q3B",
                item.materialId,
                hotAllViewModel.categoryId
            )
        }
        styleAdapter.loadMoreModule.setOnLoadMoreListener {
            hotAllViewModel.loadTemplates()
        }

        // Stays visible until a collected state clears loading.
        showLoading()
    }

    override fun initObserver() {
        launchInFragment {
            hotAllViewModel.state.collect { state ->
                if (state.loading) {
                    showLoading()
                } else {
                    dismissLoading()
                }

                // state.templates holds every page loaded so far (a refresh starts it again), so
                // the adapter contents are replaced by it.
                styleAdapter.setList(state.templates)

                // Only a pull in progress is finished, so states from the first load or from
                // load-more leave the refresh header alone.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }

                // loadMoreEnd shows the end footer and stops paging, while loadMoreComplete lets
                // the next scroll to the bottom request another page.
                if (state.noMoreData) {
                    styleAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    styleAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        launchInFragment {
            mainViewModel.homeConfigFlow.collect { config ->
                config ?: return@collect
                // Banner is shown only when an advert switch of type 1001 at position 1006 exists
                val advertSwitch = config.advertSwitch?.find {
                    it.advertType == 1001 && it.advertPosition == 1006
                }
                // An ad-free state skips the banner even when the switch is present.
                if (advertSwitch == null || AppStateHolder.getInstance().isAdFree()) {
                    return@collect
                }
                val adView = getBannerAdView(requireContext(), "Classification")
                // The config flow can emit again, so the first child is compared with the returned
                // view to avoid inserting the same view a second time.
                if (binding.llClassification.getChildAt(0) != adView) {
                    binding.llClassification.addView(adView, 0)
                }
            }
        }
    }

    /**
     * The banner calls run before the matching superclass lifecycle method.
     */
    override fun onDestroyView() {
        detach()
        super.onDestroyView()
    }

    override fun onPause() {
        pause()
        super.onPause()
    }

    override fun onResume() {
        resume()
        super.onResume()
    }
}
