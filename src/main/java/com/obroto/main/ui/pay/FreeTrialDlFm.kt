/*
 * Shows a centered free-trial offer dialog whose texts and product come from a DiscountPopupBean
 * that newInstance stores in the arguments. initView reads the bean back, sets the trial
 * preference flag and fills the labels. It also wires three buttons that each end by dismissing
 * the dialog. Subscribing hands the product id to the parent fragment's PayViewModel, so the
 * dialog must be shown as a child of a fragment.
 */
package com.obroto.main.ui.pay

import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.AnalyticsTracker
import app.common.PreferenceDef
import app.net.setOnDebouncedClickListener
import com.ld.common.bean.DiscountPopupBean
import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.obroto.main.databinding.MainDlfmFreeTrialBinding

class FreeTrialDlFm : BaseVbDialogFragment<MainDlfmFreeTrialBinding>() {
    /**
     * Scoped to requireParentFragment, so this shares the parent's PayViewModel instance, and the
     * first access throws if the dialog has no parent fragment.
     */
    private val viewModel by viewModels<PayViewModel>({ requireParentFragment() })

    companion object {
        fun newInstance(discountPopup: DiscountPopupBean?): FreeTrialDlFm {
            val fragment = FreeTrialDlFm()
            fragment.arguments = Bundle().apply {
                putParcelable("discountPopup", discountPopup)
            }
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val discountPopup = arguments?.getParcelable<DiscountPopupBean?>("discountPopup")
        // Set before the null check, so the flag is recorded even when the dialog closes at once
        // for lack of a bean.
        PreferenceDef.threeDayFreeTrial = true
        // A null bean leaves nothing to display, so the dialog dismisses itself and skips all
        // wiring.
        if (discountPopup == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.flClose.setOnDebouncedClickListener {
            AnalyticsTracker.logFirebaseEvent("TRIALPAGE_CLOSE")
            dismissAllowingStateLoss()
        }
        binding.tvSubscribe.setOnDebouncedClickListener {
            // Payment is started on the parent-scoped view model before dismissing, so the request
            // is not tied to this dialog's lifetime.
            viewModel.submitPay(discountPopup.productId, "TRIALPAGE_PAY")
            AnalyticsTracker.logFirebaseEvent("TRIALPAGE_GO")
            dismissAllowingStateLoss()
        }
        binding.tvCancelAnytime.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        binding.tvFreeTips.text = discountPopup.popupTitle
        binding.tvFreeInfo.text = discountPopup.centerText ?: ""
        // A null or blank centerText hides the info view instead of showing an empty label.
        binding.tvFreeInfo.isVisible = !discountPopup.centerText.isNullOrBlank()
        binding.tvSubscribe.text = discountPopup.buttonText
        binding.tvCancelAnytime.text = discountPopup.bottomText
    }

    override fun setCancelableDialog(): Boolean = false

    override fun gravity(): Int = Gravity.CENTER
}
