/*
 * Shows an upgrade screen with two tab-driven pages: page 0 holds subscriptions and page 1 a
 * credits pack. A close button returns to the root, and a gold button opens credit history. The
 * SubscriptionViewModel points flow is collected into the gold label. Click and show reports share
 * labelParams, which combines the view model's pageFrom and materialId with the page shown when
 * the report is made.
 */
package com.obroto.main.ui.pay

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.DataReportUtils
import app.ext.navigateBackToRoot
import app.ext.navigateWithOptions
import app.net.launchInFragment
import app.net.setOnDebouncedClickListener
import com.blankj.utilcode.util.BarUtils
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.databinding.MainFragmentSubscriptionUpBinding

class SubscriptionUpFragment : BaseVbFragment<MainFragmentSubscriptionUpBinding>() {
    private val viewModel by viewModels<SubscriptionViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // Adds a top margin equal to the status bar height so the close button sits below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.flClose)
        binding.flClose.setOnDebouncedClickListener {
            DataReportUtils.reportClick("UpgradeCredits", "Close", labelParams)
            this.navigateBackToRoot()
        }
        binding.flGold.setOnDebouncedClickListener {
            DataReportUtils.reportClick("UpgradeCredits", "Gold", labelParams)
            this.navigateWithOptions("credit_history?from=UpgradeCredits")
        }
        // The adapter uses childFragmentManager and the view lifecycle, so this fragment owns the
        // page fragments and they follow its view.
        binding.vp2Subscription.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    SubscriptionInjectFragment()
                } else {
                    // Every position other than 0 lands here, and getItemCount limits positions to
                    // 0 and 1.
                    CreditsPayFragment.newInstance("CreditsRunout")
                }
            }
        }
        // Swiping is off, so the tab layout is the only way to change pages.
        binding.vp2Subscription.isUserInputEnabled = false

        // Only user-driven tab changes move the pager, and the false argument jumps there without
        // animation.
        binding.tlSubscription.observeIndexChange { _, toIndex, _, fromUser ->
            if (fromUser) {
                binding.vp2Subscription.setCurrentItem(toIndex, false)
            }
        }

        // On a fresh view the pager starts at item 0, so Label3 reads Subscriptions in this
        // report.
        DataReportUtils.reportShowCategory("UpgradeCredits", labelParams)
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        launchInFragment {
            viewModel.points
                .collect {
                    // The points value is shown in its raw string form, which is why the
                    // SetTextI18n lint check is suppressed.
                    binding.tvGold.text = "$it"
                }
        }
    }

    /**
     * Recomputed on every read, so each click report carries the page current at that moment. It
     * reads binding, so it is only usable while the view exists.
     */
    private val labelParams: Map<String, String>
        get() = mapOf(
            "Label1" to viewModel.pageFrom,
            "Label2" to viewModel.materialId,
            "Label3" to if (binding.vp2Subscription.currentItem == 0) "Subscriptions" else "CreditsPack"
        )
}
