/*
 * Turns failures into one exception type that carries an integer code and a message. Constructors
 * given a cause append its message in brackets, and those with no explicit code or NetworkError
 * use -1; handleException maps common network and parsing exceptions onto NetworkError entries.
 */
package com.ld.lib_base.net

import com.google.gson.JsonParseException
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ApiException : RuntimeException {

    val code: Int
    val msg: String

    constructor(e: Throwable) : super(e) {
        e.printStackTrace()
        msg = e.message ?: "未知异常"
        code = -1
    }

    constructor(code: Int, msg: String, e: Throwable? = null) : super(msg, e) {
        this.code = code
        // With msg "fail" and a cause whose message is "x", msg becomes "fail [ x ] "; with no
        // cause it stays "fail".
        this.msg = msg + if (e == null) "" else " [ ${e.message} ] "
    }

    constructor(msg: String, e: Throwable? = null) : super(msg, e) {
        this.code = -1
        this.msg = msg + if (e == null) "" else " [ ${e.message} ] "
    }

    constructor(err: NetworkError, e: Throwable? = null) : super(e) {
        code = err.code
        msg = err.msg + if (e == null) "" else " [ ${e.message} ] "
    }

    override fun toString(): String {
        return "$code : $msg"
    }

    companion object {
        fun handleException(e: Throwable): ApiException {
            // An ApiException passes through unchanged, so handling it twice keeps its code.
            return when (e) {
                is ApiException -> e
                is UnknownHostException -> ApiException(NetworkError.NO_CONNECT_ERROR)
                is JSONException, is JsonParseException -> ApiException(NetworkError.PARSE_ERROR, e)
                is SocketTimeoutException -> ApiException(NetworkError.SOCKET_TIMEOUT_ERROR, e)
                is ConnectException -> ApiException(NetworkError.CONNECT_EXCEPTION_ERROR, e)
                else -> ApiException(e)
            }
        }
    }
}
