/*
 * Builds one shared Retrofit instance whose base URL, log level and timeouts come from companion
 * settings, and hands out API service proxies from it. The companion values must be set before the
 * first read of instance, because SingletonHolder constructs the client on first access and the
 * init block reads baseUrl and logLevel only then. Later calls to setBaseUrl or setLogLevel do not
 * reach a client that is already built. Each request passes through the header, response-code,
 * logging and cache interceptors in that order of registration.
 */
package com.ld.common.net

import cache.CacheInterceptor
import cache.CacheManager
import com.blankj.utilcode.util.Utils
import com.ld.lib_base.net.adapter.FlowAdapterFactory
import app.core.HeaderInterceptor
import app.core.ResponseCodeInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit请求网络管理类
 */
class NetWorkClient private constructor() {

    private var retrofit: Retrofit

    init {
        // A blank base URL aborts construction with a RuntimeException, and so does the empty
        // string left when setBaseUrl was never called.
        if (baseUrl.isBlank()) {
            throw RuntimeException("baseUrl is null!")
        }
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(FlowAdapterFactory.create(true))
            .client(okhttpClient())
            .build()
    }

    private fun okhttpClient(): OkHttpClient {
        CacheManager.setCacheTime(180000)
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeOut, TimeUnit.SECONDS)
            .readTimeout(timeOut, TimeUnit.SECONDS)
            .writeTimeout(timeOut, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ResponseCodeInterceptor())
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = logLevel
            })

        val cacheDir = Utils.getApp().cacheDir
        return builder.addInterceptor(CacheInterceptor(CacheManager(cacheDir)))
            .build()
    }

    /**
     * 获取网络请求Api service
     */
    fun <T> create(cls: Class<T>): T {
        return retrofit.create(cls) ?: throw RuntimeException("Api service is null!")
    }

    object SingletonHolder {
        val INSTANCE = NetWorkClient()
    }

    companion object {
        /** The setting that names the backend's address on this machine; set at start. */
        const val SERVER_URL_SETTING = "app.server.url"

        private var logLevel = HttpLoggingInterceptor.Level.NONE // 是否开启日志打印
        var isProductEnvironment = false
        private var baseUrl = "" // BASE_URL
        const val timeOut = 60L // 超时时间

        @JvmStatic
        val instance: NetWorkClient
            get() = SingletonHolder.INSTANCE

        fun setBaseUrl(url: String) {
            baseUrl = url
        }

        /** Points the client at the backend that the [SERVER_URL_SETTING] setting names. */
        fun setBaseUrlFromSetting() {
            // System.getProperty returns null when the setting is absent, and orEmpty turns that
            // into an empty string, which makes the first instance access throw.
            setBaseUrl(System.getProperty(SERVER_URL_SETTING).orEmpty())
        }

        fun setLogLevel(level: HttpLoggingInterceptor.Level) {
            logLevel = level
        }
    }
}
