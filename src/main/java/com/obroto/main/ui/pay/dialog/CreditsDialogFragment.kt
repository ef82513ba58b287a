/*
 * Shows a centered tip dialog with the credits text taken from the parent fragment's pay state;
 * the OK button is its only way out.
 */
package com.obroto.main.ui.pay.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.viewModels
import app.net.setOnDebouncedClickListener
import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.obroto.main.databinding.MainDlfmCreditsTipsBinding
import com.obroto.main.ui.pay.PayEvent2
import com.obroto.main.ui.pay.PayViewModel

/**
 * 积分提示弹窗，与父 Fragment 共用 PayViewModel
 */
class CreditsDialogFragment: BaseVbDialogFragment<MainDlfmCreditsTipsBinding>(){

    /**
     * Scoping to the parent fragment shares its PayViewModel instance, so this dialog must be
     * shown as a child fragment or requireParentFragment throws.
     */
    private val payViewModel by viewModels<PayViewModel>(ownerProducer ={ requireParentFragment() } )

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
       // The cast requires the current state to be ProductData, otherwise it throws.
       val productData=payViewModel.uiState.value as PayEvent2.ProductData
         val pointsNote=productData.creditsContent
        // A null creditsContent shows empty text.
        binding.tipsText.text=pointsNote.orEmpty()


        binding.btnOkGotText.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

    }
    override fun gravity(): Int  =Gravity.CENTER

    /**
     * Back presses and outside taps do not close the dialog.
     */
    override fun setCancelableDialog(): Boolean =false

}
