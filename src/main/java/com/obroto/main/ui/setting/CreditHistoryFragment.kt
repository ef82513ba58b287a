/*
 * Shows the user's credit balances above a two-page ViewPager2: page 0 holds the credits purchase
 * fragment and page 1 the credits history list. Swiping is disabled, so only the header buttons
 * change pages. initView reads page_from from the arguments, wires the clicks, builds the adapter
 * and registers a page callback that swaps the header buttons and title. initObserver collects
 * creditState from the view model and fills in the total, subscription and purchased counts. The
 * question icon reads the latest state again to show a bubble tip, and the header and tip taps
 * report analytics clicks tagged with pageFrom.
 */
package com.obroto.main.ui.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.DataReportUtils
import app.ext.gmt8ToLocal
import app.ext.navigateBackToRoot
import app.net.dpToPx
import app.net.launchInFragment
import app.net.setGone
import app.net.setOnDebouncedClickListener
import app.net.setVisible
import com.blankj.utilcode.util.BarUtils
import com.ld.common.R
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.databinding.MainFragmentCreditHistoryBinding
import com.obroto.main.ui.pay.CreditsPayFragment
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout

class  CreditHistoryFragment : BaseVbFragment<MainFragmentCreditHistoryBinding>() {
    private val viewModel: CreditHistoryViewModel by viewModels()
    /**
     * Set in initView from the "page_from" argument and empty when that is missing. It drives the
     * Get More visibility, the starting page, the child fragment arguments and the Label1 value of
     * every report.
     */
    var pageFrom = ""

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        launchInFragment {
            // Loading and any other state leave the current texts and icon unchanged.
            viewModel.creditState.collect {
                when (it) {
                    // 加载状态
                    is CreditState.Loading -> {
                    }

                    // 加载成功
                    is CreditState.CreditData -> {
                        val pointInfoBean = it.data
                        // Null data or null counts fall back to 0, so a CreditData without data
                        // shows "0" in all three fields.
                        val totalCount = pointInfoBean?.pointsCount ?: 0
                        binding.tvCreditsCount.text = "$totalCount"
                        val subCount = pointInfoBean?.subscribePointsKindBo
                        val servicesCount = pointInfoBean?.buyPointsKindBo
                        val subCountNum = subCount?.pointsCount ?: 0
                        val servicesCountNum = servicesCount?.pointsCount ?: 0
                        binding.tvSubCredits.text = "$subCountNum"
                        binding.tvPurchaseCredits.text = "$servicesCountNum"
                        // The check is true only when nextGrantTime is non-null and not blank. A
                        // null subCount gives null rather than false, so the icon is hidden.
                        binding.ivPurchaseQuestion.visibility = if (subCount?.nextGrantTime?.isNullOrBlank() == false) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }



    override fun initView(savedInstanceState: Bundle?) {
        // This must be read first, because the adapter, the Get More visibility and the initial
        // page all depend on it.
        pageFrom = arguments?.getString("page_from") ?: ""
        BarUtils.addMarginTopEqualStatusBarHeight(binding.flTitle)
        binding.ivBack.setOnDebouncedClickListener {
            navigateBackToRoot()
        }
        binding.ivRight.setOnDebouncedClickListener {
            CreditQuestionDlFm().showDialog(childFragmentManager)
            DataReportUtils.reportClick(
                "CreditsDetail","Rule",
                mapOf("Label1" to pageFrom)
            )
        }
        binding.tvRightDetail.setOnDebouncedClickListener {
            // Jumps to page 1, the history list, without animation.
            binding.vp2Credit.setCurrentItem(1,false)
            DataReportUtils.reportClick(
                "CreditsPurchase","Details",
                mapOf("Label1" to pageFrom)
            )
        }
        // Sets only the initial visibility. onPageSelected hides the button on page 0 and
        // recomputes it on page 1.
        binding.tvGetMore.visibility = if (pageFrom == "Setting") View.VISIBLE else View.GONE
        binding.tvGetMore.setOnDebouncedClickListener {
            binding.vp2Credit.setCurrentItem(0,false)
            DataReportUtils.reportClick(
                "CreditsDetail","Getmore",
                mapOf("Label1" to pageFrom)
            )
        }
        binding.ivPurchaseQuestion.setOnDebouncedClickListener {
            // Reads the flow's current value rather than a collected copy. No tip appears unless
            // CreditData has arrived.
            val state = viewModel.creditState.value
            if (state is CreditState.CreditData) {
                val pointInfoBean = state.data
                val subCount = pointInfoBean?.subscribePointsKindBo
                val timeTxt = (subCount?.nextGrantTime ?: "").gmt8ToLocal()
                // pointsDesc is the format pattern and the local grant time is its argument. An
                // empty description gives empty text, which showTips ignores.
                val formatStr = String.format(subCount?.pointsDesc ?: "", timeTxt)
                showTips(formatStr)
            }
        }
        // Uses childFragmentManager and the view lifecycle, so the pages belong to this fragment's
        // view.
        binding.vp2Credit.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> CreditsPayFragment.newInstance(pageFrom)
                    else -> CreditsListFragment.newInstance(pageFrom)
                }
            }

            override fun getItemCount(): Int {
                return 2
            }
        }
        // With swiping off, pages change only through the setCurrentItem calls below and in the
        // click handlers.
        binding.vp2Credit.isUserInputEnabled = false
        // Registered before the jump at the end of initView, so the header for page 1 is applied
        // when the fragment opens from Setting.
        binding.vp2Credit.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.tvRightDetail.setVisible()
                        binding.ivRight.setGone()
                        binding.tvGetMore.setGone()
                        binding.tvTitle.text = getString(R.string.credits_packs)
                    }

                    else -> {
                        binding.tvRightDetail.setGone()
                        binding.ivRight.setVisible()
                        binding.tvGetMore.visibility = if (pageFrom == "Setting") View.VISIBLE else View.GONE
                        binding.tvTitle.text = getString(R.string.credits_detail_page)
                    }
                }
            }
        })
        // Opening from Setting starts on the history list. Any other source stays on page 0, the
        // purchase page.
        if (pageFrom == "Setting")
        {
            binding.vp2Credit.setCurrentItem(1,false)
        }
    }

    private fun showTips(text: String) {
        // Blank text neither shows a bubble nor sends a report.
        if (text.isBlank()) return
        val bubbleLayout = BubbleLayout(requireContext())
        bubbleLayout.setBubbleColor(Color.parseColor("#23272D"))
        bubbleLayout.setShadowColor(Color.TRANSPARENT)
        bubbleLayout.setLookLength(6.dpToPx())
        bubbleLayout.setLookWidth(6.dpToPx())
        bubbleLayout.setBubbleRadius(15.dpToPx())
        bubbleLayout.setLookPosition(1)

        val textView = TextView(requireContext())
        textView.text = text
        textView.textSize = 10f
        textView.setTextColor(Color.WHITE)

        // Bubble tip shown below the purchase question icon
        val bubblePopup = BubbleDialog(requireContext())
        bubblePopup.addContentView(textView)
        bubblePopup.setBubbleLayout(bubbleLayout)
        bubblePopup.setTransParentBackground()
        bubblePopup.setClickedView(binding.ivPurchaseQuestion)
        bubblePopup.setOffsetY(65)
        bubblePopup.setPosition(BubbleDialog.Position.BOTTOM)
        bubblePopup.show()
        // The report category follows the visible page: page 0 gives "CreditsPurchase" and page 1
        // gives "CreditsDetail".
        DataReportUtils.reportClick(
            if (binding.vp2Credit.currentItem == 0) "CreditsPurchase"
            else "CreditsDetail", "Tips",
            mapOf("Label1" to pageFrom)
        )
    }
}
