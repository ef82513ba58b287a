/* Stand-in for the LINE SDK's API client (see com/linecorp/linesdk/LineSdk.kt). */
package com.linecorp.linesdk.api

import android.content.Context
import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiResponse
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineProfile

/** A client with no stored access token: every call that needs one answers an error. */
class LineApiClient internal constructor(val channelId: String) {
    val currentAccessToken: LineApiResponse<LineAccessToken>
        get() = noToken()

    val profile: LineApiResponse<LineProfile>
        get() = noToken()

    fun verifyToken(): LineApiResponse<Any> = noToken()

    fun logout(): LineApiResponse<Any> = noToken()

    private fun <R> noToken() = LineApiResponse.error<R>(LineApiResponseCode.INTERNAL_ERROR, "no access token")
}

class LineApiClientBuilder(private val context: Context, private val channelId: String) {
    fun build() = LineApiClient(channelId)
}
