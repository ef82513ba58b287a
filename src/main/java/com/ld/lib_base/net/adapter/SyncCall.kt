/*
 * Runs a clone of the Retrofit call with blocking execute inside a suspend function, resuming with
 * the response or rethrowing any exception the request raises.
 */
package com.ld.lib_base.net.adapter

import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SyncCall<T>(private val originalCall: Call<T>) : CallResponse {
    override suspend fun call(): Response<T> {
        return suspendCancellableCoroutine { continuation ->
            val cloneCall = originalCall.clone()
            // Cancellation cancels the executing clone.
            continuation.invokeOnCancellation { cloneCall.cancel() }
            try {
                continuation.resume(cloneCall.execute())
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }
}
