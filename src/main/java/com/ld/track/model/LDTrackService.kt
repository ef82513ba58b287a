/*
 * Retrofit API for the tracking backend: getConfig fetches per-event attribute lists by app key,
 * and uploadData posts JSON records with caller-supplied headers.
 */
package com.ld.track.model

import com.google.gson.JsonObject
import com.ld.track.LDEventConfig
import com.ld.track.LDResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface LDTrackService {

    @GET("track/getConfig")
    fun getConfig(@Query("key") key: String): Call<LDResponse<List<LDEventConfig>>>

    @POST("track/uploadData")
    fun uploadData(@HeaderMap headers: Map<String, String>, @Body data: List<JsonObject>): Call<LDResponse<Any>>
}
