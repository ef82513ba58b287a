/*
 * Rebuilds the home screen from each emitted subject. It stops a running pull-to-refresh and
 * recreates the top tab strip from the tab data, trying to keep the tab that was selected. It then
 * hands the list data to the adapter and sets its load-more and loading/success state from the
 * subject's flags.
 */
package com.obroto.main.ui.home

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.obroto.main.R
import app.net.DensityUtils
import home.HomeSubject
import kotlinx.coroutines.flow.FlowCollector
import viewutil.inflateItemView

internal class TabsCollector(private val fragment: TemplateFragment) :
    FlowCollector<HomeSubject> {

    override suspend fun emit(value: HomeSubject) {
        if (fragment.templateBinding.refreshLayout.isRefreshing()) {
            fragment.templateBinding.refreshLayout.finishRefresh()
        }

        // Captured before the tabs are cleared, so the selection can be restored on the rebuilt
        // strip.
        val oldIndex = fragment.templateBinding.dslTabLayout.currentItemIndex
        fragment.templateBinding.dslTabLayout.removeAllViews()
        value.topTabData.forEachIndexed { index, data ->
            val view = fragment.templateBinding.dslTabLayout.inflateItemView(
                R.layout.main_recycler_item_top_tab
            )
            view.findViewById<TextView>(R.id.tv_top_tab).text = data.name

            if (index == 0) {
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = DensityUtils.dp(11)
                }
            }

            fragment.templateBinding.dslTabLayout.addView(view)
        }

        // Restores the tab only if the old index still exists; for example, old index 4 with 3 new
        // tabs keeps the default selection.
        if (oldIndex != -1 && oldIndex >= 0 && oldIndex < value.topTabData.size) {
            fragment.templateBinding.dslTabLayout.setCurrentItem(oldIndex, false)
        }

        // The adapter is null after the fragment's view is destroyed, so these calls are skipped
        // then.
        fragment.adapter?.setNewList(value.data)
        if (value.noMore) {
            fragment.adapter?.loadMoreModule()?.loadMoreEnd()
        } else fragment.adapter?.loadMoreModule()?.loadMoreComplete()

        if (value.loading) {
            fragment.showLoadingState()
        } else fragment.showSuccessState()
    }
}
