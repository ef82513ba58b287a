/*
 * Builds the OkHttp and Retrofit plumbing behind a process-wide singleton that getInstance creates
 * on first call. The main client is assembled lazily on first use, reading interceptors and an
 * event listener from LDApi at that moment. Every service that createService builds shares that
 * client, each against a caller-supplied base URL. A second, lighter client carries only logging
 * and timeouts, and companion helpers supply the Gson setup and logging configuration.
 */
package com.ld.smile.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ld.smile.LDApi
import com.ld.smile.LDConst
import com.ld.smile.bean.CaptchaBean
import com.ld.smile.internal.LDValidate
import com.ld.smile.net.converter.LDConverterFactory
import com.ld.smile.net.log.LogConfig
import com.ld.smile.net.log.LogLevel
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class LDApiClient private constructor() {

    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        // Added first, so any headers it sets are already on the request when the logger and the
        // custom interceptors after it run.
        builder.addInterceptor(HeaderInterceptor())

        builder.addInterceptor(createLogConfig())

        // Read only once, when this lazy client is first built; interceptors registered on LDApi
        // after that point are not picked up.
        val interceptors = LDApi.instance.interceptors
        interceptors?.let {
            for (interceptor in it)
                builder.addInterceptor(interceptor)
        }

        val eventListener = LDApi.instance.eventListener
        eventListener?.let { builder.eventListener(it) }

        builder.connectTimeout(LDConst.DEFAULT_CONNECT_TIME_OUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.dns(LDDns())
        builder.build()
    }

    // Client without the header interceptor, custom interceptors, event listener or DNS
    val plainOkHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(createLogConfig())
        builder.connectTimeout(LDConst.DEFAULT_CONNECT_TIME_OUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.build()
    }

    private val retrofitBuilder: Retrofit.Builder by lazy {
        Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(LDConverterFactory.create())
    }

    private lateinit var retrofit: Retrofit

    fun <T> createService(url: String, clazz: Class<T>): T {
        LDValidate.notEmpty(url, "url")

        // The one shared builder is reused, so each call replaces its base URL, and the retrofit
        // field keeps only the most recently built instance.
        retrofit = retrofitBuilder.baseUrl(url).build()
        return retrofit.create(clazz)
    }

    companion object {

        @Volatile
        private lateinit var instance: LDApiClient

        var captcha: CaptchaBean? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): LDApiClient {
            // The check and the creation both run under @Synchronized, so concurrent first calls
            // still produce a single instance.
            if (!::instance.isInitialized) {
                instance = LDApiClient()
            }

            return instance
        }

        fun createGson(): Gson {
            return GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setPrettyPrinting()
                .serializeNulls()
                .disableHtmlEscaping()
                .create()
        }

        /**
         * Each call returns a new LogConfig, so the two clients never share one logging
         * interceptor object.
         */
        fun createLogConfig(): LogConfig {
            return LogConfig.Builder()
                .setLevel(LogLevel.BASIC)
                .enable()
                .request("request")
                .response("response")
                .build()
        }
    }
}
