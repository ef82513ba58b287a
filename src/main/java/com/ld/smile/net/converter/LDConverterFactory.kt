package com.ld.smile.net.converter

import com.ld.smile.net.LDApiClient
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/** JSON bodies and answers through the SDK's Gson. */
object LDConverterFactory {
    @JvmStatic
    fun create(): Converter.Factory = GsonConverterFactory.create(LDApiClient.createGson())
}
