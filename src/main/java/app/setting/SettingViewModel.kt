/*
 * Runs two settings actions, account cancellation and feedback submission, and reports their
 * outcomes through two LiveData streams. Cancellation first fetches the user data and proceeds
 * only for non-VIP users. Feedback checks the email and the user id locally, then sends a flow
 * through loading binding and error handling. The repository is taken from the service locator on
 * first use, and that first access is not synchronised.
 */
package app.setting

import app.common.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.ld.common.R
import com.ld.common.UserManager
import com.ld.smile.login.LDUser
import app.inject.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import app.loading.LoadingViewModel
import app.net.asSuccess
import app.net.bindLoading
import app.net.launchInViewModel
import app.net.onCatch
import app.home.repository.HomeRepository
import app.toast.ToastHelper

class SettingViewModel: LoadingViewModel() {

    private val feedbackSuccess = MutableLiveData<Boolean>()
    val feedbackSuccessLive: LiveData<Boolean> = feedbackSuccess

    private val checkSuccess = MutableLiveData<Boolean>()
    val checkSuccessLive: LiveData<Boolean> = checkSuccess

    private val apiService by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.get(HomeRepository::class, null, null)
    }

    /**
     * If the fetch fails or returns null data, the method just hides the loading indicator. VIP
     * users get a toast instead of a cancellation.
     */
    fun checkUserInfo() {
        launchInViewModel {
            showLoading()
            val result = apiService.fetchUserData()
            if (result.isSuccess) {
                result.data?.let {
                    if (!it.userInfoBo.isVip()) {
                        // checkSuccess is set only when the callback reports code 0, and any other
                        // code shows its message as an error toast. Because this uses setValue,
                        // the callback must run on the main thread.
                        UserManager.getInstance().cancelAccount { code, msg->
                            if (code == 0) {
                                checkSuccess.value = true
                            } else {
                                ToastHelper.showErrorToast(msg)
                            }
                        }
                    } else {
                        ToastHelper.showToast(R.string.cancel_account_by_subs)
                    }
                }
            }
            hideLoading()
        }
    }

    fun feedBack(
        contactEmail: String,
        feedbackDesc: String,
        imgUrls: List<String>,
        questionTypes: List<String>,
        source: String
    ) {
        // An invalid email or a blank user id returns early, before any analytics event is logged
        // or request is started.
        if (!RegexUtils.isEmail(contactEmail)) {
            return ToastHelper.showToast(R.string.email_format_error)
        }
        val userId = LDUser.getUserId()
        if (userId.isBlank()) {
            ToastHelper.showTextToast("userId is null")
            return
        }
        // The event is logged before the request runs, so it counts submit attempts whatever their
        // outcome.
        AnalyticsTracker.logFirebaseEvent("Feedback_Submit")
        launchInViewModel {
            // The request runs on the IO dispatcher with loading tied to this view model. On
            // failure it posts false and shows the error message as a toast.
            apiService.submitFeedback(
                userId,
                contactEmail,
                feedbackDesc,
                imgUrls.toMutableList(),
                source,
                questionTypes.toMutableList()
            )
                .asSuccess()
                .flowOn(Dispatchers.IO)
                .bindLoading(this@SettingViewModel)
                .onCatch {
                    feedbackSuccess.postValue(false)
                    ToastHelper.showTextToast(it.msg)
                }
                .collect(FeedbackSuccessCollector(this@SettingViewModel))
        }
    }

    /**
     * For each successful emission it shows a success toast and posts true. As a nested class it
     * can reach the outer view model's private feedbackSuccess field.
     */
    class FeedbackSuccessCollector(private val viewModel: SettingViewModel): FlowCollector<Unit?> {
        override suspend fun emit(value: Unit?) {
            handleSuccess(value)
        }

        private suspend fun handleSuccess(data: Unit?) {
            ToastHelper.showToast(R.string.success)
            viewModel.feedbackSuccess.postValue(true)
        }
    }

}
