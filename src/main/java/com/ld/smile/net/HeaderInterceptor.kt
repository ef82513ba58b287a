package com.ld.smile.net

import com.ld.smile.LDApi
import com.ld.smile.LDConst
import com.ld.smile.LDSdk
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the SDK's headers to each request: app id, platform, protocol version and the device's
 * session id. A request marked SKIP_SID (sdk/initSdk, which asks for the sid) goes without it.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header("app_id", LDApi.getInstance().appId)
            .header("sdk_platform", LDConst.DEFAULT_SDK_PLATFORM)
            .header("protocol_version", LDConst.DEFAULT_PROTOCOL_VERSION)
        if (request.header(SKIP_SID) != null) {
            builder.removeHeader(SKIP_SID)
        } else {
            LDSdk.getSid()?.let { builder.header("sid", it) }
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val SKIP_SID = "SKIP_SID"
    }
}
