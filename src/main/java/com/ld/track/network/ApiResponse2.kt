/*
 * Exception carrying an error code: given explicitly, taken from a Retrofit HttpException cause,
 * or -1 otherwise.
 */
package com.ld.track.network

import retrofit2.HttpException

/**
 * 请求失败：code 为接口或 HTTP 的错误码，未知时为 -1
 */
class ApiResponse2 : Exception {
    val code: Int

    constructor(code: Int, message: String) : super(message) {
        this.code = code
    }

    constructor(message: String) : this(-1, message)

    constructor(cause: Throwable) : super(cause.message, cause) {
        code = (cause as? HttpException)?.code() ?: -1
    }
}
