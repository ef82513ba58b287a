/*
 * Base ViewModel that runs suspend work on the IO dispatcher inside viewModelScope. It turns any
 * thrown error into an LDException through LDNetErrorHandler and passes it to a callback.
 */
package com.ld.smile.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ld.smile.internal.LDException
import com.ld.smile.net.LDNetErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class LDBaseViewModel : ViewModel() {
    /**
     * errorBlock runs on the IO coroutine, not the main thread, and by default does nothing.
     */
    fun launchIO(
        responseBlock: suspend () -> Unit,
        errorBlock: (LDException) -> Unit = {}
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            safeApiCall(responseBlock, errorBlock)
        }
    }

    /**
     * 捕获异常
     */
    private inline fun runCatch(block: () -> Unit, onError: (Throwable) -> Unit) {
        kotlin.runCatching { block() }
            .exceptionOrNull()?.let { onError(it) }
    }


    private suspend fun <T> safeApiCall(
        responseBlock: suspend () -> T, errorBlock: suspend (LDException) -> Unit
    ): T? {
        runCatch({
            // This non-local return leaves safeApiCall with the block's result, so return null is
            // reached only after the block throws and errorBlock has run.
            return responseBlock.invoke()
        }) {
            errorBlock.invoke(LDNetErrorHandler.onError(it))
        }
        return null
    }
}
