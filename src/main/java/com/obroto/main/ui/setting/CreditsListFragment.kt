/*
 * Displays the paged credit history for a parent fragment that owns the shared view model.
 * newInstance stores where the page was opened from. initView reads that value for a show report
 * and builds the adapter. initObserver renders each paging state that the view model emits, and
 * reaching the list end calls loadData, whose results come back through pagingState.
 */
package com.obroto.main.ui.setting

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DataReportUtils
import app.net.launchInFragment
import app.setting.CreditHistoryAdapter
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.R
import com.obroto.main.databinding.MainFragmentCreditsListBinding

internal class CreditsListFragment : BaseVbFragment<MainFragmentCreditsListBinding>() {
  companion object Factory {
    fun newInstance(from: String) = CreditsListFragment().apply {
      arguments = Bundle().apply {
        putString("page_from", from)
      }
    }
  }

  // Shares the view model of the parent fragment
  private val viewModel: CreditHistoryViewModel by viewModels(ownerProducer = { requireParentFragment() })
  private var pageFrom: String = ""
  private lateinit var mAdapter: CreditHistoryAdapter


  override fun initObserver() {
    launchInFragment {
      viewModel.pagingState.collect { state ->
        if (state.isRefresh) {
          mAdapter.setList(state.list)
        } else {
          mAdapter.addData(state.list)
        }
        // loadMoreEnd stops further load-more calls after the last page, while loadMoreComplete
        // lets the next page be requested.
        if (state.noMore) {
          mAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
          mAdapter.loadMoreModule.loadMoreComplete()
        }
      }
    }
  }

  fun onDataChanged() {
  }

  override fun initView(bundle: Bundle?) {
    pageFrom = arguments?.getString("page_from") ?: ""
    DataReportUtils.reportShowCategory("CreditsDetail", mapOf("Label1" to pageFrom))

    mAdapter = CreditHistoryAdapter()
    binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
    binding.rvHistory.adapter = mAdapter
    mAdapter.setEmptyView(R.layout.main_recycler_empty_credits_list)
    mAdapter.loadMoreModule.setOnLoadMoreListener {
      viewModel.loadData()
    }
  }
}
