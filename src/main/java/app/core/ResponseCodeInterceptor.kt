/*
 * Peeks at HTTP 200 response bodies without consuming them. It shows a toast when the API code
 * marks the device as unsupported and reports bodies that fail to parse. The original response is
 * returned unchanged in every case.
 */
package app.core

import app.net.NetErrorReporter
import app.toast.ToastHelper
import com.blankj.utilcode.util.GsonUtils
import com.ld.common.R
import com.ld.lib_base.net.ApiResponse
import com.ld.lib_base.net.NetworkError
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset

class ResponseCodeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        if (originalResponse.code == 200) {
            val source = originalResponse.body?.source()
            // Buffers the whole body; reading a clone leaves the original buffer unread for the
            // real consumer.
            source?.request(Long.MAX_VALUE)
            val buffer = source?.buffer?.clone()
            val responseBodyString = buffer?.readString(Charset.defaultCharset())
            // Any exception thrown while parsing or checking the code is caught here.
            val result = runCatching {
                val response = GsonUtils.fromJson(
                    responseBodyString,
                    ApiResponse::class.java
                )
                if (response.responseCode.toInt() == NetworkError.DEVICE_NOT_SUPPORT.code) {
                    ToastHelper.show(R.string.device_not_support)
                }
            }
            // The raw body goes to NetErrorReporter only when that handling threw.
            if (result.exceptionOrNull() != null) {
                NetErrorReporter.report(responseBodyString)
            }
        }
        return originalResponse
    }
}
