/*
 * Shows a centered dialog with the credit points detail note from the view model it shares with
 * its parent fragment. initView sets the text only when creditState is CreditData, and a missing
 * data object or note gives empty text.
 */
package com.obroto.main.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import androidx.fragment.app.viewModels
import app.net.setOnDebouncedClickListener
import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.obroto.main.databinding.MainDlfmCreditsQuestionBinding
import com.obroto.main.ui.setting.CreditState.CreditData

internal class CreditQuestionDlFm : BaseVbDialogFragment<MainDlfmCreditsQuestionBinding>() {
  // Shares the view model of the parent fragment
  private val viewModel: CreditHistoryViewModel by viewModels(ownerProducer = { requireParentFragment() })

  @SuppressLint("SetTextI18n")
  override fun initView(bundle: Bundle?) {
    binding.questionCloseImage.setOnDebouncedClickListener { dismissAllowingStateLoss() }
    // This reads the current value once instead of collecting it, so later state changes do not
    // update an open dialog.
    val creditData = viewModel.creditState.value
    if (creditData is CreditData) {
      binding.questionTipsText.text = creditData.data?.pointsDetailNote.orEmpty()
      binding.questionTipsText.movementMethod = ScrollingMovementMethod.getInstance()
    }
  }

  override fun gravity(): Int {
    return Gravity.CENTER
  }
}
