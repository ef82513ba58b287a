package com.obroto.main.ui.detail

import android.os.Bundle
import android.view.Gravity
import app.net.setOnDebouncedClickListener
import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.obroto.main.databinding.MainDlfmPayCountLimitBinding

/**
 * Told when the server refuses a generation over the pay-count limit (codes 808, 809).
 */
class PayCountLimitDlFm : BaseVbDialogFragment<MainDlfmPayCountLimitBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.tvConfirm.setOnDebouncedClickListener { dismissAllowingStateLoss() }
    }

    override fun gravity(): Int = Gravity.CENTER
}
