/*
 * Bridges a Retrofit Call into a suspend function: each call() enqueues a fresh clone so the
 * original can be reused, then resumes with the response or rethrows the failure.
 */
package com.ld.lib_base.net.adapter

import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ASyncCall<T>(private val originalCall: Call<T>) : CallResponse {
    override suspend fun call(): Response<T> {
        return suspendCancellableCoroutine { continuation ->

            val cloneCall = originalCall.clone()
            // Cancelling the coroutine cancels the in-flight clone.
            continuation.invokeOnCancellation { cloneCall.cancel() }
            cloneCall.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Non-2xx responses resume normally too; callers decide what the status means.
                    continuation.resume(response)
                }
            })
        }
    }
}
