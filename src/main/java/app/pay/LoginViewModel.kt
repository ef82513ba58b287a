/*
 * Runs a Google login through the pay repository while showing loading state. A successful call is
 * reported to observers as an event on a shared flow.
 */
package app.pay

import app.home.repository.PayRepository
import app.inject.ServiceLocator
import app.loading.LoadingViewModel
import app.net.bindLoading
import app.net.launchInViewModel
import app.net.logMessage
import app.net.onCatch
import com.ld.smile.login.LDLoginResult
import com.ld.smile.login.LoginMode
import com.ld.smile.util.LDLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow

class LoginViewModel : LoadingViewModel() {

    /**
     * The repository is resolved on the first login call without synchronization, so its first
     * access must happen from a single thread.
     */
    private val loginRepository by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.get(PayRepository::class, null, null)
    }

    /**
     * The flow has no replay and no extra buffer. An event emitted while no collector is
     * subscribed is dropped.
     */
    private val loginEvents = MutableSharedFlow<Int>()
    val publicLoginEvents: SharedFlow<Int>

    init {
        publicLoginEvents = loginEvents
    }

    fun googleLogin(type: LoginMode, result: LDLoginResult) {
        launchInViewModel {
            flow {
                emit(loginRepository.googleLogin(type,result))
            }
                .bindLoading(this@LoginViewModel)
                .onCatch {
                    logMessage("googleLogin failed ：$it")
                    LDLog.e("RechargeDialogFragment-> googleLogin failed : $it")
                }
                .collect {
                    // Only 0 is ever sent, and it is sent only after the repository call returns
                    // without a failure that onCatch handled.
                    loginEvents.emit(0)
                }
        }
    }

}
