package com.ld.smile.internal

import com.ld.smile.LDConst
import com.ld.smile.bean.LDResult
import com.ld.smile.net.LDNetErrorHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers a user-centre call with its data, or with an LDException carrying the server's code and
 * message when the code is not 200, or with the transport error.
 */
abstract class LDApiCallback<T> : Callback<LDResult<T>> {

    abstract fun done(o: Any?, e: LDException?)

    override fun onResponse(call: Call<LDResult<T>>, response: Response<LDResult<T>>) {
        val result = response.body()
        when {
            result == null -> done(null, LDException(response.code(), response.message()))
            result.code != LDConst.DEFAULT_SUCCESS_CODE -> done(null, LDException(result.code, result.msg ?: ""))
            else -> done(result.data, null)
        }
    }

    override fun onFailure(call: Call<LDResult<T>>, t: Throwable) {
        done(null, LDNetErrorHandler.onError(t))
    }
}
