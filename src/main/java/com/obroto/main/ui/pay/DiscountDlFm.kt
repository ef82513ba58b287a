/*
 * Shows a non-cancelable, centered discount offer built from a DiscountPopupBean passed through
 * the fragment arguments, and shares PayViewModel with its parent fragment. Subscribing starts
 * payment through that view model. Closing or declining opens DiscountMissDlFm on the same
 * fragment manager with the same bean, then dismisses this dialog. Tracking reports use the
 * category "Discount" and the view model's tracking labels.
 */
package com.obroto.main.ui.pay

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.DataReportUtils
import app.common.PreferenceDef
import app.net.setOnDebouncedClickListener
import com.ld.common.R
import com.ld.common.bean.DiscountPopupBean
import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.obroto.main.databinding.MainDlfmDiscountBinding

class DiscountDlFm : BaseVbDialogFragment<MainDlfmDiscountBinding>() {
    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this dialog is not hosted
     * inside a fragment. The follow-up dialog, shown on parentFragmentManager, gets the same
     * PayViewModel instance.
     */
    val viewModel by viewModels<PayViewModel>({ requireParentFragment() })
    override fun setCancelableDialog(): Boolean {
        return false
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val discountPopup =
            arguments?.getParcelable<DiscountPopupBean>("discountPopup")
        // Set before the null check, so the flag is stored even when the dialog closes at once for
        // lack of data.
        PreferenceDef.discountPopup = true
        if (discountPopup == null) {
            dismissAllowingStateLoss()
            return
        }
        DataReportUtils.reportShowCategory("Discount", viewModel.trackingLabels)
        // Vertical gradient from the top to one line height, repeated. With a 60 px line, each
        // line fades from the first color at 0 px to the second at 60 px, then starts over.
        val linearGradient = LinearGradient(
            0f,
            0f,
            0f,
            binding.tvDiscountTitle.lineHeight.toFloat(),
            Color.parseColor("#FEFFFF"),
            Color.parseColor("#FFE8CB"),
            Shader.TileMode.REPEAT
        )
        binding.tvDiscountTitle.paint.setShader(linearGradient)
        // Strike-through is added to the existing paint flags.
        binding.tvOriginal.paint.flags = binding.tvOriginal.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Closing hands the same bean to the retention dialog before this one goes away, so the
        // offer data carries over.
        binding.flClose.setOnDebouncedClickListener {
            DiscountMissDlFm.newInstance(discountPopup).showDialog(parentFragmentManager)
            DataReportUtils.reportClick(
                "Discount", "Close", viewModel.trackingLabels
            )
            // Dismissing with state loss allowed avoids an exception if the click lands after
            // state has been saved.
            dismissAllowingStateLoss()
        }
        binding.tvDiscount.text = discountPopup.discount
        val originalPriceProdBo = discountPopup.originalPriceProdBo
        val perYear = getString(R.string.per_year)
        binding.tvOriginal.text =
            "${originalPriceProdBo?.currencyCode}\n ${originalPriceProdBo?.formatAmount}/$perYear"
        val prodBo = discountPopup.prodBo
        // buttonText is a format pattern with one slot; "Subscribe %s" with "USD" and "9.99" gives
        // "Subscribe USD 9.99".
        binding.tvSubscribe.text =
            discountPopup.buttonText.format("${prodBo.currencyCode} ${prodBo.formatAmount}")
        binding.tvCancelAnytime.text = discountPopup.bottomText
        binding.tvSubscribe.setOnDebouncedClickListener {
            // The source tag separates payments started from this offer from retention-dialog
            // payments.
            viewModel.submitPay(discountPopup.productId, "OFFERPAGE_PAY")
            DataReportUtils.reportClick("Discount", "Subscribe", viewModel.trackingLabels)
            dismissAllowingStateLoss()
        }
        // Same route as close, but without a click report.
        binding.tvCancelAnytime.setOnDebouncedClickListener {
            DiscountMissDlFm.newInstance(discountPopup).showDialog(parentFragmentManager)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * A null bean is accepted here, and initView dismisses the dialog when it finds none.
         */
        fun newInstance(
            discountPopupBean: DiscountPopupBean?
        ): DiscountDlFm = DiscountDlFm().apply {
            arguments = bundleOf("discountPopup" to discountPopupBean)
        }
    }
}
