/*
 * A generic confirm dialog with an optional title and message and two buttons. The texts, and
 * whether the left button is hidden, travel in the arguments Bundle built by newInstance. Click
 * callbacks and cancelability are set through chained setters that return the same instance; these
 * are kept only in fields, not in the arguments. initView applies each non-blank text and wires
 * both buttons to run their callback and then dismiss.
 */
package com.ld.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import app.net.setVisible

import com.ld.common.databinding.CommonDlfmTipsBinding
import com.ld.lib_base.base.dialog.BaseVbDialogFragment

class TipsDialogFragment : BaseVbDialogFragment<CommonDlfmTipsBinding>() {
    private var title: String = ""
    private var message: String = ""

    private var btnRightText: String = ""
    private var btnLeftText: String = ""
    private var cancelable: Boolean = true
    private var leftClickListener: View.OnClickListener? = null
    private var rightClickListener: View.OnClickListener? = null
    /**
     * Read back by setCancelableDialog; defaults to true.
     */
    fun setDialogCancelable(cancelable: Boolean): TipsDialogFragment {
        this.cancelable = cancelable
        return this
    }

    fun setOnLeftClickListener(onClickListener: View.OnClickListener): TipsDialogFragment {
        this.leftClickListener = onClickListener
        return this
    }

    fun setOnRightClickListener(onClickListener: View.OnClickListener): TipsDialogFragment {
        this.rightClickListener = onClickListener
        return this
    }

    override fun initView(bundle: Bundle?) {
        // A missing key falls back to an empty string, which counts as blank below.
        title = arguments?.getString(TITLE_KEY) ?: ""
        message = arguments?.getString(MESSAGE_KEY) ?: ""
        btnRightText = arguments?.getString(BTN_RIGHT_TEXT_KEY) ?: ""
        btnLeftText = arguments?.getString(BTN_LEFT_TEXT_KEY) ?: ""
        val leftBtnGone = arguments?.getBoolean(LEFT_BTN_GONE_KEY) ?: false
        // The title and message views are made visible only when their text is not blank;
        // otherwise their visibility is left untouched.
        if (title.isNotBlank()) {
            binding.tvTipsTitle.text = title
            binding.tvTipsTitle.setVisible()
        }
        if (message.isNotBlank()) {
            binding.tvTipsMessage.text = message
            binding.tvTipsMessage.setVisible()
        }
        // A blank button text leaves the button's existing text unchanged.
        if (btnRightText.isNotBlank()) {
            binding.buttonRight.text = btnRightText
        }
        binding.buttonLeft.visibility = if (leftBtnGone) View.GONE else View.VISIBLE
        if (btnLeftText.isNotBlank()) {
            binding.buttonLeft.text = btnLeftText
        }
        // The callback runs before dismissal, and the dialog dismisses even when no listener was
        // set.
        binding.buttonLeft.setOnClickListener {
            leftClickListener?.onClick(binding.buttonLeft)
            dismissAllowingStateLoss()
        }
        binding.buttonRight.setOnClickListener {
            rightClickListener?.onClick(binding.buttonRight)
            dismissAllowingStateLoss()
        }
    }

    override fun setCancelableDialog(): Boolean {
        return cancelable
    }

    override fun gravity() = Gravity.CENTER

    companion object {
        const val TITLE_KEY = "tips_title"
        const val MESSAGE_KEY = "tips_message"
        const val BTN_RIGHT_TEXT_KEY = "tips_btn_right_text"
        const val BTN_LEFT_TEXT_KEY = "tips_btn_left_text"
        const val LEFT_BTN_GONE_KEY = "tips_left_btn_gone"
        /**
         * Every parameter defaults to empty or false, so newInstance() alone gives a dialog with
         * both buttons shown and no texts applied.
         */
        fun newInstance(
            title: String = "",
            message: String = "",
            btnRightText: String = "",
            btnLeftText: String = "",
            leftBtnGone: Boolean = false,
        ): TipsDialogFragment {
            val dialog = TipsDialogFragment()
            dialog.arguments = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(MESSAGE_KEY, message)
                putString(BTN_RIGHT_TEXT_KEY, btnRightText)
                putString(BTN_LEFT_TEXT_KEY, btnLeftText)
                putBoolean(LEFT_BTN_GONE_KEY, leftBtnGone)
            }
            return dialog
        }
    }
}
