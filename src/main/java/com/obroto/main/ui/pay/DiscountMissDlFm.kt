/*
 * Shows the retention dialog that follows a declined discount offer. It reuses the
 * DiscountPopupBean from its arguments to show the title, button and footer texts, and shares
 * PayViewModel with its parent fragment. Subscribing starts payment with the retention source tag.
 * Closing or declining just dismisses it. Tracking reports use the category "Retain".
 */
package com.obroto.main.ui.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.DataReportUtils
import app.net.setOnDebouncedClickListener
import com.ld.common.bean.DiscountPopupBean
import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.obroto.main.databinding.MainDlfmDiscountMissBinding

class DiscountMissDlFm : BaseVbDialogFragment<MainDlfmDiscountMissBinding>() {
    /**
     * Resolves to the same PayViewModel that DiscountDlFm uses, because both dialogs are shown on
     * the same fragment manager under the same parent fragment.
     */
    private val viewModel by viewModels<PayViewModel>({ requireParentFragment() })
    override fun setCancelableDialog(): Boolean {
        return false
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Reported before the null check, so a show is counted even when the dialog dismisses
        // itself at once.
        DataReportUtils.reportShowCategory("Retain", viewModel.trackingLabels)
        val discountPopup =
            arguments?.getParcelable<DiscountPopupBean>("discountPopup")
        if (discountPopup == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.flClose.setOnDebouncedClickListener {
            DataReportUtils.reportClick("Retain", "Close", viewModel.trackingLabels)
            dismissAllowingStateLoss()
        }
        binding.tvMissTips.text = discountPopup.popupTitle
        val prodBo = discountPopup.prodBo
        binding.tvSubscribe.text =
            discountPopup.buttonText.format("${prodBo.currencyCode} ${prodBo.formatAmount}")
        binding.tvCancelAnytime.text = discountPopup.bottomText
        binding.tvSubscribe.setOnDebouncedClickListener {
            DataReportUtils.reportClick("Retain", "Subscribe", viewModel.trackingLabels)
            // The source tag marks payments started from the retention dialog.
            viewModel.submitPay(discountPopup.productId, "OFFERPAGE_RETENT_PAY")
            dismissAllowingStateLoss()
        }
        // Declining only dismisses, with no click report and no further dialog.
        binding.tvCancelAnytime.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(
            discountPopupBean: DiscountPopupBean?
        ): DiscountMissDlFm = DiscountMissDlFm().apply {
            arguments = bundleOf("discountPopup" to discountPopupBean)
        }
    }
}
