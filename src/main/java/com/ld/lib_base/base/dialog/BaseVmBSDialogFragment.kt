/*
 * Base for BaseVbBSDialogFragment subclasses that own a ViewModel and show its loading state. In
 * onViewCreated the ViewModel is fetched first, then the loading LiveData is observed, and only
 * then does the superclass run, so mViewModel is usable there.
 */
package com.ld.lib_base.base.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ld.lib_base.base.BaseViewModel
import com.ld.lib_base.bean.LoadWrapper
import androidx.viewbinding.ViewBinding
import util.ViewModelUtil

/**
 * 说明：包含ViewModel的Fragment
 */
abstract class BaseVmBSDialogFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseVbBSDialogFragment<VB>() {
    lateinit var mViewModel: VM
    /**
     * Scoped to this dialog fragment, and the class is resolved by
     * ViewModelUtil.getViewModelClass(this).
     */
    fun createViewModel(): VM = ViewModelProvider(this).get(ViewModelUtil.getViewModelClass(this))
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        observeLoading()
        super.onViewCreated(view, savedInstanceState)
    }


    fun observeLoading() {
        mViewModel.loadingChange().loadingData().apply {
            // Adds an observer only if none exists, so calling again does not duplicate
            // showLoading or dismissLoading.
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    // A true isShow calls the inherited showLoading with the wrapper's message,
                    // and false calls dismissLoading.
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
