/*
 * Pairs each failure with a numeric code and a string resource. msg resolves the text every time
 * it is read rather than storing it.
 */
package com.ld.lib_base.net

import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils
import com.ld.lib_base.R

/**
 * Local failures (negative codes) and the server codes the callers test, with their messages.
 */
enum class NetworkError(val code: Int, @StringRes private val msgRes: Int) {
    NO_CONNECT_ERROR(-1001, R.string.no_connection),
    PARSE_ERROR(-1002, R.string.json_parse),
    SOCKET_TIMEOUT_ERROR(-1003, R.string.network_timeout),
    CONNECT_EXCEPTION_ERROR(-1004, R.string.unable_to_connect_to_service),
    DATA_NULL_ERROR(-1005, R.string.network_error),
    /**
     * The positive codes are server codes. They, like DATA_NULL_ERROR, reuse the generic
     * network_error text.
     */
    DEVICE_NOT_SUPPORT(1000, R.string.network_error),
    ERROR_RESTORE_PURCHASE_NOT_EXISTS(1201, R.string.network_error);

    val msg: String get() = StringUtils.getString(msgRes)
}
