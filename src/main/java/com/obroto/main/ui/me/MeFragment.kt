package com.obroto.main.ui.me

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.net.launchInFragment
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.databinding.MainFragmentMeBinding

/**
 * The home screen's third tab (Me).
 */
class MeFragment : BaseVbFragment<MainFragmentMeBinding>() {
    private val viewModel: MeViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener { it.finishRefresh() }
    }

    override fun initObserver() {
        launchInFragment {
            viewModel.meState.collect { state ->
                binding.meLayout.isVisible = state !is MeState.Guest
            }
        }
    }
}
