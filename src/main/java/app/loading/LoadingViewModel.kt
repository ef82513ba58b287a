/*
 * Publishes a loading indicator's state: showLoading and hideLoading post LoadWrapper values to
 * one lazily created LiveData that observers obtain from getLoadLiveData.
 */
package app.loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ld.lib_base.bean.LoadWrapper

open class LoadingViewModel : ViewModel(), CoroutineCanceller {
    private val loadState = lazy {
        MutableLiveData<LoadWrapper>()
    }

    fun getLoadLiveData(): MutableLiveData<LoadWrapper> = loadState.value

    override fun showLoading(text: String) {
        getLoadLiveData().postValue(LoadWrapper(text, true))
    }

    override fun hideLoading() {
        getLoadLiveData().postValue(LoadWrapper("", false))
    }
}
