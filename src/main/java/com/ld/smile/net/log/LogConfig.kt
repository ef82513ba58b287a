package com.ld.smile.net.log

import com.ld.smile.util.LDLog
import okhttp3.Interceptor
import okhttp3.Response

enum class LogLevel { NONE, BASIC }

/**
 * Logs each call of the SDK's client through LDLog: the request line under the request tag and
 * the answer's code and time under the response tag.
 */
class LogConfig private constructor(private val builder: Builder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!builder.enabled || builder.level == LogLevel.NONE) return chain.proceed(request)
        LDLog.d("${builder.requestTag}: ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        LDLog.d("${builder.responseTag}: ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }

    class Builder {
        internal var level = LogLevel.NONE
        internal var enabled = false
        internal var requestTag = "request"
        internal var responseTag = "response"

        fun setLevel(level: LogLevel) = apply { this.level = level }
        fun enable() = apply { enabled = true }
        fun request(tag: String) = apply { requestTag = tag }
        fun response(tag: String) = apply { responseTag = tag }
        fun build() = LogConfig(this)
    }
}
