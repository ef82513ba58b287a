package com.ld.lib_base.net

/**
 * The own backend's reply envelope {code, msg, data}; code 0 is success.
 */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T?) {
    val isSuccess: Boolean get() = code == 0

    val responseCode: Int get() = code
}
