/*
 * Models an API call outcome as success with non-null data, failure with an ApiException plus
 * optional data, or failure with the exception alone.
 */
package app.core

import com.ld.lib_base.net.ApiException

/**
 * 接口普通返回值简单封装.
 */
sealed class ApiResult<out T> {
    /**
     * 请求成功, 返回的数据
     */
    data class Success<out T : Any>(val data: T) : ApiResult<T>()

    /**
     * 请求失败, 携带错误的数据
     */
    data class ErrorData<T>(val error: ApiException, val data: T?) : ApiResult<T>()

    /**
     * 请求失败, 返回的错误原因
     */
    data class Error(val error: ApiException) : ApiResult<Nothing>()
    override fun toString(): String {
        /**
         * An ErrorData with null data prints exactly like an Error, so the two can't be told apart
         * in logs.
         */
        val value = when (this) {
            is Success<*> -> "Success[data=$data]"
            is ErrorData<T> -> if (data == null) {
                "Error[error=$error]"
            } else {
                "Error[error=$error,data=$data]"
            }
            is Error -> "Error[error=$error]"
        }
        return value
    }
}
