/* Stand-in for the LINE SDK's login API (see com/linecorp/linesdk/LineSdk.kt). */
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LoginResult
import com.linecorp.linesdk.Scope

class LineAuthenticationParams private constructor(val scopes: List<Scope>) {
    class Builder {
        private var scopes: List<Scope> = emptyList()
        fun scopes(scopes: List<Scope>) = apply { this.scopes = scopes }
        fun build() = LineAuthenticationParams(scopes)
    }
}

object LineLoginApi {
    private const val ACTION_LOGIN = "com.linecorp.linesdk.LOGIN"

    /** An intent for the LINE app's sign-in screen; this device has no LINE app to answer it. */
    @JvmStatic
    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent(ACTION_LOGIN).putExtra("channel_id", channelId)
            .putExtra("scopes", params.scopes.joinToString(" ") { it.code })

    /** No LINE app signs in here: a missing intent is the SDK's "no callback" error, any other fails. */
    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LoginResult = LoginResult(
        LineApiResponseCode.INTERNAL_ERROR, null, null, null,
        LineApiError(if (intent == null) "Callback intent is null" else "LINE is not available on this device")
    )
}
