/*
 * Lists the user's works in a two-column staggered grid fed by MeViewModel. Pull-to-refresh and
 * the adapter's load-more call loadWorks, and onResume reloads the first page. The resulting pages
 * arrive through genState, where a first page replaces the list and later pages are appended. The
 * activity-scoped MainViewModel lets the empty view switch tabs, and meState hides meLayout for
 * guests.
 */
package com.obroto.main.ui.me

import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ext.navigateWithOptions
import app.gen.result.GenResultAdapter
import app.net.launchInFragment
import app.net.toJson
import com.ld.lib_base.base.BaseVbFragment
import com.ld.lib_base.view.SafeStaggeredGridLayoutManager
import com.obroto.main.MainViewModel
import com.obroto.main.databinding.MainFragmentMeBinding
import com.obroto.main.databinding.MainRecyclerEmptyMyGenBinding
import com.obroto.main.entity.PhotoDetail

/**
 * The home screen's third tab (Me): the user's works.
 */
class MeFragment : BaseVbFragment<MainFragmentMeBinding>() {
    private val viewModel: MeViewModel by viewModels()
    private val homeViewModel: MainViewModel by activityViewModels()
    /**
     * The collectors in initObserver use this, so initView must have assigned it before any page
     * arrives.
     */
    private lateinit var genAdapter: GenResultAdapter

    override fun initView(savedInstanceState: Bundle?) {
        genAdapter = GenResultAdapter(this)
        binding.myGenList.layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.myGenList.adapter = genAdapter
        // Inflated against the list but not attached, so it gets the list's layout params while
        // the adapter decides where it goes.
        val empty = MainRecyclerEmptyMyGenBinding.inflate(layoutInflater, binding.myGenList, false)
        // Generate now: the Templates tab, where a work starts.
        empty.tvGoToGen.setOnClickListener { homeViewModel.switchMainPage(1) }
        genAdapter.setEmptyView(empty.root)
        // Paging runs through the adapter's load-more module, so the refresh layout handles only
        // pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.loadWorks(first = true, refresh = true) }
        genAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadWorks(first = false) }
        // A finished work opens its result page, as Trend's notice of a finished one does.
        genAdapter.setOnItemChildClickListener { _, _, position ->
            val item = genAdapter.getItem(position)
            // Items with any status other than 1 ignore the click.
            if (item.status == 1) {
                // The work id is wrapped in PhotoDetail, turned to JSON and URI-encoded so it fits
                // as one path segment of the route.
                navigateWithOptions("main_share_download/${Uri.encode(PhotoDetail(item.workId).toJson())}")
            }
        }
    }

    /** The tab shown again lists the works as they are now (a new one, one finished since). */
    override fun onResume() {
        super.onResume()
        // This reloads page 1 without the refresh flag, so the list is replaced but finishRefresh
        // is not called.
        viewModel.loadWorks(first = true)
    }

    override fun initObserver() {
        launchInFragment {
            viewModel.meState.collect { state ->
                binding.meLayout.isVisible = state !is MeState.Guest
            }
        }
        launchInFragment {
            viewModel.genState.collect { state ->
                val page = state.data
                // Passing the success flag means a failed pull ends as failed.
                if (page.refresh) binding.refreshLayout.finishRefresh(page.request)
                if (!page.request) {
                    // A failed request, even for the first page, marks load-more failed and leaves
                    // the list as it was.
                    genAdapter.loadMoreModule.loadMoreFail()
                    return@collect
                }
                // For example, a page with current 1 replaces the list, and page 2 is appended
                // after it.
                if (page.isFirst) genAdapter.setList(page.getItems()) else genAdapter.addData(page.getItems())
                // When noMore is set, paging stops; otherwise load-more is ready for the next
                // page.
                if (page.noMore) genAdapter.loadMoreModule.loadMoreEnd(true) else genAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
