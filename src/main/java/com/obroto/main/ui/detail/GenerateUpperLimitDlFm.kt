package com.obroto.main.ui.detail

import android.os.Bundle
import android.view.Gravity
import app.net.setOnDebouncedClickListener
import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.obroto.main.databinding.MainDlfmGenerateUpperLimitBinding

/**
 * Told when the server refuses a generation over the upper limit (code 804); both buttons close it.
 */
class GenerateUpperLimitDlFm : BaseVbDialogFragment<MainDlfmGenerateUpperLimitBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.tvCancel.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        binding.tvConfirm.setOnDebouncedClickListener { dismissAllowingStateLoss() }
    }

    override fun gravity(): Int = Gravity.CENTER
}
