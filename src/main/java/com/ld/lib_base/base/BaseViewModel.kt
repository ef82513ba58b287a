package com.ld.lib_base.base

import androidx.lifecycle.LiveData
import app.loading.LoadingViewModel
import com.ld.lib_base.bean.LoadWrapper

/**
 * ViewModel of the BaseVm* screens: showLoading/hideLoading post the state their screen observes.
 */
open class BaseViewModel : LoadingViewModel() {
    private val loadingChange = LoadingChange()

    fun loadingChange(): LoadingChange = loadingChange

    inner class LoadingChange {
        fun loadingData(): LiveData<LoadWrapper> = getLoadLiveData()
    }
}
