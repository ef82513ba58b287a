package app.net

import app.loading.CoroutineCanceller
import com.ld.lib_base.base.LoadingView
import com.ld.lib_base.net.ApiException
import com.ld.lib_base.net.ApiResponse
import com.ld.lib_base.net.NetworkError
import e5.i
import e5.j
import e5.k_2

/**
 * 对ApiResponse类型的Flow进行扩展
 */
fun <T> i<ApiResponse<T>>.asResponse(): i<T> {
    return k_2.I0 {
        // Each response goes through AsResponseCollector, so a failed or null-data response ends
        // the flow with ApiException.
        collect(AsResponseCollector(this))
    }
}

/**
 * 对ApiResponse类型的Flow进行扩展
 */
fun <T> i<ApiResponse<T>>.asSuccess():i<Unit> {
    return k_2.I0 {
        // Data is ignored, so a successful response emits Unit even when data is null.
        collect(AsSuccessCollector(this))
    }
}

fun <T> i<T>.bindLoading(
    model: CoroutineCanceller,
    text: String = ""
): i<T> {
    return k_2.d1(
        k_2.l1(this) {
            model.showLoading(text)
        }
    ) {
        model.hideLoading()
    }
}

fun <T> i<T>.bindLoading(view: LoadingView, text: String = ""): i<T> {
    return k_2.d1(
        k_2.l1(this) {
            view.showLoading(text)
        }
    ) {
        view.dismissLoading()
    }
}

infix fun <T> i<T>.onCatch(action: suspend j<T>.(e: ApiException) -> Unit): i<T> {
    return k_2.u(this) { e ->
        action(ApiException.handleException(e))
    }
}

fun <T : Any> ApiResponse<T>.checkSuccess() {
    // Only isSuccess is checked here; null data is accepted.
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
        // Any non-null value is returned, including an empty list.
        isSuccess && data != null -> {
            data!!
        }

        isSuccess && data == null -> {
            throw ApiException(NetworkError.DATA_NULL_ERROR)
        }

        else -> {
            // A null msg becomes an empty message; the server code is kept.
            throw ApiException(code, msg ?: "")
        }
    }
}
