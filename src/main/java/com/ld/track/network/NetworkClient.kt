/*
 * Builds Retrofit service proxies sharing one Gson converter; fetch makes a new Retrofit instance
 * on every call, so each call yields a separate proxy.
 */
package com.ld.track.network

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkClient private constructor() {

    /**
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    fun <T> fetch(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(service)

    companion object {
        private val gson = Gson()
        private val instance = NetworkClient()

        @JvmStatic
        fun service(): NetworkClient = instance

        @JvmStatic
        fun gson(): Gson = gson
    }
}
