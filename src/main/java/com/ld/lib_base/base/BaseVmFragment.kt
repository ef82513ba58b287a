/*
 * Base fragment that creates its ViewModel and shows the ViewModel's loading state. In
 * onViewCreated it gets the ViewModel, subscribes to the loading LiveData, and only then calls the
 * superclass, so mViewModel is already set there.
 */
package com.ld.lib_base.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ld.lib_base.bean.LoadWrapper
import contract.BaseView
import androidx.viewbinding.ViewBinding
import util.ViewModelUtil

/**
 * 说明：包含ViewModel的Fragment
 */
abstract class BaseVmFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseVbFragment<VB>(), BaseView {
    lateinit var mViewModel: VM
    /**
     * The class comes from ViewModelUtil.getViewModelClass(this), and the provider is scoped to
     * this fragment.
     */
    fun createViewModel(): VM = ViewModelProvider(this).get(ViewModelUtil.getViewModelClass(this))
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        observeLoading()
        super.onViewCreated(view, savedInstanceState)
    }


    fun observeLoading() {
        mViewModel.loadingChange().loadingData().apply {
            // Subscribes only when the LiveData has no observer yet, so repeated calls do not
            // stack duplicate handlers.
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    // Each value is cast to LoadWrapper; when isShow is true the loading UI shows
                    // its message, otherwise it is dismissed.
                    if ((it as LoadWrapper).isShow) {
                        showLoading(it.message)
                    } else {
                        dismissLoading()
                    }
                }
            }
        }
    }
}
