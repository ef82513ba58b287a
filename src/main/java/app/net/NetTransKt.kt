/*
 * Flow operators for network calls: asResponse and asSuccess unwrap ApiResponse streams through
 * the matching collectors, bindLoading shows an indicator on start and hides it on completion, and
 * onCatch turns caught errors into ApiException. checkSuccess and requireData apply the same
 * success rules to a single response.
 */
package app.net

import app.loading.CoroutineCanceller
import com.ld.lib_base.base.LoadingView
import com.ld.lib_base.net.ApiException
import com.ld.lib_base.net.ApiResponse
import com.ld.lib_base.net.NetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 对ApiResponse类型的Flow进行扩展
 */
fun <T> Flow<ApiResponse<T>>.asResponse(): Flow<T> {
    return flow {
        // Upstream is collected inside the new flow, so an exception thrown by the collector ends
        // the returned flow, where onCatch can handle it.
        collect(AsResponseCollector(this))
    }
}

/**
 * 对ApiResponse类型的Flow进行扩展
 */
fun <T> Flow<ApiResponse<T>>.asSuccess():Flow<Unit> {
    return flow {
        collect(AsSuccessCollector(this))
    }
}

fun <T> Flow<T>.bindLoading(
    model: CoroutineCanceller,
    text: String = ""
): Flow<T> {
    return onStart {
        model.showLoading(text)
    }.onCompletion {
        model.hideLoading()
    }
}

fun <T> Flow<T>.bindLoading(view: LoadingView, text: String = ""): Flow<T> {
    return onStart {
        view.showLoading(text)
    }.onCompletion {
        view.dismissLoading()
    }
}

infix fun <T> Flow<T>.onCatch(action: suspend FlowCollector<T>.(e: ApiException) -> Unit): Flow<T> {
    return catch { e ->
        action(ApiException.handleException(e))
    }
}

fun <T : Any> ApiResponse<T>.checkSuccess() {
    when (isSuccess) {
        /**
         * 成功
         */
        true -> {}
        /**
         * 有错
         */
        false -> throw ApiException(code, msg ?: "")
    }
}

fun <T> ApiResponse<T>.requireData(): T {
    return when {
        isSuccess && data != null -> {
            data!!
        }

        isSuccess && data == null -> {
            throw ApiException(NetworkError.DATA_NULL_ERROR)
        }

        else -> {
            throw ApiException(code, msg ?: "")
        }
    }
}
