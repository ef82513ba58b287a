/*
 * Turns each ApiResponse into a bare completion signal: a successful response emits Unit
 * downstream whatever its data holds, and a failed one throws ApiException built from its code and
 * message.
 */
package app.net

import com.ld.lib_base.net.ApiException
import com.ld.lib_base.net.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class AsSuccessCollector<T>(private val collector: FlowCollector<Unit>) : FlowCollector<ApiResponse<T>> {
    override suspend fun emit(value: ApiResponse<T>) {
        when {
            /**
             * 成功
             */
            value.isSuccess -> {
                collector.emit(Unit)
            }

            /**
             * 有错
             */
            else -> {
                throw ApiException(value.code, value.msg ?: "")
            }
        }
    }
}
