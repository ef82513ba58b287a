/*
 * Reduces a user-centre Retrofit answer to a success flag and an error. Any data in the body is
 * ignored.
 */
package com.ld.smile.internal

import com.ld.smile.LDConst
import com.ld.smile.bean.LDResult
import com.ld.smile.net.LDNetErrorHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * For calls whose answer carries no data: done(true, null) on code 200, else done(false, e).
 */
abstract class LDApiOkCallback<T> : Callback<LDResult<T>> {

    abstract fun done(success: Boolean, e: LDException?)

    override fun onResponse(call: Call<LDResult<T>>, response: Response<LDResult<T>>) {
        val result = response.body()
        when {
            // With no parsed body, for example after an HTTP error, the HTTP status and message
            // become the error.
            result == null -> done(false, LDException(response.code(), response.message()))
            // A missing server message becomes an empty message.
            result.code != LDConst.DEFAULT_SUCCESS_CODE -> done(false, LDException(result.code, result.msg ?: ""))
            else -> done(true, null)
        }
    }

    override fun onFailure(call: Call<LDResult<T>>, t: Throwable) {
        // An IOException becomes code -1 with a "network error" prefix.
        done(false, LDNetErrorHandler.onError(t))
    }
}
