/*
 * Adapts Retrofit calls into cold Flows that run the request only when collected. adapt picks
 * enqueue-based or blocking execution by isAsync, then either emits the whole Response or, when
 * isBody is set, emits just the body after checking the status.
 */
package com.ld.lib_base.net.adapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

class FlowCallAdapter<R>(
    private val responseBodyType: R,
    private val isBody: Boolean,
    private val isAsync: Boolean
) : CallAdapter<R, Flow<*>> where R : Type {

    private fun bodyFlow(call: CallResponse): Flow<Any> = flow {
        val response = call.call()
        // Non-2xx responses throw HttpException instead of emitting, so collectors see them only
        // as errors.
        if (response.isSuccessful.not()) {
            throw HttpException(response)
        }
        emit(response.body()!!)
    }

    private fun responseFlow(call: CallResponse): Flow<Response<*>> = flow {
        emit(call.call())
    }

    override fun responseType(): R {
        return responseBodyType
    }

    override fun adapt(call: Call<R>): Flow<*> {
        val callResponse = if (isAsync) {
            ASyncCall(call)
        } else {
            SyncCall(call)
        }
        return if (isBody) {
            bodyFlow(callResponse)
        } else {
            responseFlow(callResponse)
        }
    }
}
