/*
 * Shows a centered dialog after a successful subscription, which the user cannot cancel, and lists
 * benefit lines read from the parent fragment's PayViewModel state. initView takes the
 * interestContents list and builds one styled RTextView row per entry. Any "[pointsLogo]" token in
 * a row's text is drawn as an image span. The confirm button moves the shared view model to its
 * next page and then dismisses the dialog, and each initView call logs the result event.
 */
package com.obroto.main.ui.pay.dialog

import span.RoundedImageSpan
import app.net.DensityUtils
import app.net.setOnDebouncedClickListener
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.obroto.main.R
import com.obroto.main.databinding.MainDlfmSubscriptionSuccessTipsBinding
import com.obroto.main.ui.pay.PayEvent2
import com.obroto.main.ui.pay.PayViewModel
import com.ruffian.library.widget.RTextView
import java.util.regex.Pattern

class SubscriptionSuccessfulDlFm : BaseVbDialogFragment<MainDlfmSubscriptionSuccessTipsBinding>() {

    /**
     * The dialog uses its parent fragment's PayViewModel, so it must be shown as a child of that
     * fragment, and requireParentFragment throws otherwise.
     */
    private val viewModel by viewModels<PayViewModel>(ownerProducer = { requireParentFragment() })

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun setCancelableDialog(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Expects uiState to hold ProductData at this point; a null text or list leaves the tips
        // container empty.
        val interestContents = (viewModel.uiState.value as PayEvent2.ProductData).text?.interestContents

        // Clears earlier rows so that building the view again does not duplicate the entries.
        binding.llTips.removeAllViews()
        interestContents?.forEach {
            val interestViews = createInterestView()
            interestViews.text = buildInterestText(it)
            binding.llTips.addView(interestViews)
        }
        binding.btnOkGot.setOnDebouncedClickListener {
            viewModel.nextPage()
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
        viewModel.logSubscribeResult("SubscribeSuccees")
    }

    /**
     * Returns empty text for null or blank input; otherwise it keeps the text as is and lays image
     * spans over known bracket tokens. For example, in "Get 100 [pointsLogo]" the span covers
     * indices 8 to 20, so the whole token, brackets included, shows as the gold icon.
     */
    fun buildInterestText(interestName: String?): CharSequence {
        if (interestName == null || interestName.isBlank()) {
            return ""
        }
        return SpannableStringBuilder(interestName)
            .also { spannable ->
                // 匹配 [ ] 中的内容（包括方括号本身）
                val pattern = Pattern.compile("\\[(\\S+?)]")
                val matcher = pattern.matcher(interestName)
                // The lazy pattern needs at least one non-space character, so "[a][b]" gives two
                // matches, and unknown tokens stay as plain text.
                while (matcher.find()) {
                    val replacement = matcher.group()
                    val replaceBitmap = when (replacement) {
                        "[pointsLogo]" -> ImageUtils.getBitmap(R.drawable.main_ic_gold)
                        else -> null
                    }
                    if (replaceBitmap != null) {
                        spannable.setSpan(
                            RoundedImageSpan(requireContext(), replaceBitmap),
                            matcher.start(),
                            matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
    }

    /**
     * Each row fills the width, has a 10dp top margin and grey 12sp text, and draws a rounded 10dp
     * background with a left check icon 8dp from the text.
     */
    fun createInterestView(): RTextView {
        return RTextView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, DensityUtils.dpToPx(10), 0, 0)
            }
            setTextColor(Color.parseColor("#525860"))
            helper.apply {
                setCornerRadius(DensityUtils.dpToPxFloat(10))
                setGradientOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                setIconNormalLeft(ResourceUtils.getDrawable(R.drawable.main_svg_text_start_dui_hao))
            }
            compoundDrawablePadding = DensityUtils.dpToPx(8)
            textSize = 12f
        }
    }
}
