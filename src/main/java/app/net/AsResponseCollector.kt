/*
 * Unwraps each ApiResponse for a downstream collector: success with non-null data forwards the
 * data, success with null data throws DATA_NULL_ERROR, and any other response throws ApiException.
 */
package app.net

import com.ld.lib_base.net.ApiException
import com.ld.lib_base.net.ApiResponse
import com.ld.lib_base.net.NetworkError
import kotlinx.coroutines.flow.FlowCollector

class AsResponseCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<ApiResponse<T>> {
    override suspend fun emit(value: ApiResponse<T>) {
        when {
            /**
             * 成功
             */
            value.isSuccess && value.data != null -> {
                collector.emit(value.data!!)
            }

            value.isSuccess && (value.data == null ||
                    (value.data is List<*> && (value.data as? List<*>)?.isEmpty() == true)) -> {
                /**
                 * 数据为空
                 */
                throw ApiException(NetworkError.DATA_NULL_ERROR)
            }

            /**
             * 有错
             */
            else -> {
                // A null msg becomes an empty string, so the exception always carries the code
                // plus some message text.
                throw ApiException(value.code, value.msg ?: "")
            }
        }
    }
}
