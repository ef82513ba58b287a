/*
 * Adapts Retrofit callbacks for LDResponse-wrapped replies into a single onResult call that
 * carries either the data or an ApiResponse2 error. Each branch calls onResult once, wrapping the
 * call so an exception thrown by the subclass is printed and logged instead of escaping into
 * Retrofit's callback.
 */
package com.ld.track.network

import com.ld.track.LDResponse
import com.ld.track.utils.Logger2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class ResultCallback<T> : Callback<LDResponse<T>> {

    //body为空，data也为空，都会回调失败
    abstract fun onResult(data: T?, error: ApiResponse2?)

    override fun onResponse(call: Call<LDResponse<T>>, response: Response<LDResponse<T>>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // A missing message becomes empty and a missing code becomes -1 for the errors
                // built below.
                val msg = body.message ?: ""
                val code = body.code ?: -1
                if (body.isSuccess) {
                    val data = body.data
                    if (data != null) {
                        try {
                            onResult(data, null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger2.logException(e)
                        }
                    } else {
                        // For example, message "expired" gives "data is null(expired)", and an
                        // empty message gives just "data is null".
                        val text = "data is null" + (if (msg.isEmpty()) "" else "($msg)")
                        try {
                            onResult(null, ApiResponse2(code, text))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger2.logException(e)
                        }
                    }


                } else {
                    try {
                        onResult(null, ApiResponse2(code, msg))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger2.logException(e)
                    }

                }
            } else {
                try {
                    // A 2xx reply with no parsed body has no code, so only a text error is passed.
                    onResult(null, ApiResponse2("body is null"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger2.logException(e)
                }
            }
        } else {
            try {
                // A non-2xx status is wrapped as an HttpException built from this response.
                onResult(null, ApiResponse2(HttpException(response)))
            } catch (e: Exception) {
                e.printStackTrace()
                Logger2.logException(e)
            }
        }
    }

    override fun onFailure(call: Call<LDResponse<T>>, t: Throwable) {
        try {
            // Transport or conversion failures land here with the throwable wrapped.
            onResult(null, ApiResponse2(t))
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.logException(e)
        }
    }
}
