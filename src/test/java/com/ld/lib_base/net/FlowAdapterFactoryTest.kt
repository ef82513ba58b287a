/*
 * Checks FlowAdapterFactory, the Retrofit call adapter that returns service results as Kotlin
 * Flows. An OkHttp interceptor answers each path from a fixed table, so the whole Retrofit and
 * Gson stack runs without a network. A success body yields its data through asResponse, and a body
 * with code 1103 ends the flow with an ApiException carrying that code and message. An HTTP 500
 * fails a body-typed flow, while a Response-typed flow emits the response.
 */
package com.ld.lib_base.net

import app.net.asResponse
import app.net.onCatch
import com.ld.lib_base.net.adapter.FlowAdapterFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response as HttpResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class FlowAdapterFactoryTest {

    interface Api {
        @GET("ok") fun ok(): Flow<ApiResponse<String>>
        @GET("refused") fun refused(): Flow<ApiResponse<String>>
        @GET("broken") fun broken(): Flow<ApiResponse<String>>
        /**
         * Calls the same broken path as broken() but declares Response as its element, so the 500
         * arrives as a value instead of a failure.
         */
        @GET("broken") fun brokenResponse(): Flow<Response<ApiResponse<String>>>
    }

    // Answers each path with a fixed status and body, without a network.
    private val replies = mapOf(
        "/ok" to (200 to """{"code":0,"msg":"","data":"hello"}"""),
        "/refused" to (200 to """{"code":1103,"msg":"later","data":null}"""),
        "/broken" to (500 to "oops"),
    )

    /**
     * The interceptor never calls chain.proceed, so every reply is built here; a path missing from
     * replies throws from getValue.
     */
    private val api = Retrofit.Builder()
        .baseUrl("http://backend.test/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val (status, body) = replies.getValue(chain.request().url.encodedPath)
            HttpResponse.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(status).message("reply").body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(FlowAdapterFactory.create(true))
        .build().create(Api::class.java)

    @Test
    fun successBodyEmitsItsData() = runBlocking {
        assertEquals("hello", api.ok().asResponse().first())
    }

    @Test
    fun errorBodyEndsTheFlowWithTheServerCode() = runBlocking {
        var error: ApiException? = null
        // collect runs the flow to its end, and onCatch hands the failure over as an ApiException,
        // so error is set once collect returns.
        api.refused().asResponse().onCatch { error = it }.collect()
        assertEquals(1103, error?.code)
        assertEquals("later", error?.msg)
    }

    @Test
    fun httpErrorFailsTheBodyFlowButTheResponseFlowEmitsIt() = runBlocking {
        var error: ApiException? = null
        api.broken().onCatch { error = it }.collect()
        assertEquals(-1, error?.code)
        // The ApiException keeps Retrofit's HttpException as its cause. Its code is -1, the code
        // ApiExceptionTest expects for exceptions with no mapping of their own.
        assertEquals(500, (error?.cause as HttpException).code())
        val response = api.brokenResponse().first()
        assertEquals(500, response.code())
        // For a non-2xx reply Retrofit leaves body() null and puts the "oops" text in errorBody
        // instead.
        assertNull(response.body())
    }
}
