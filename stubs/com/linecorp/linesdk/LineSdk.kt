/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry here serves. Only the
 * members the SDK's LineManager calls. This device has no LINE app or account: no token is ever
 * stored, so verifyToken fails and an interactive sign-in answers an error; the calling code's own
 * failure paths then run.
 */
package com.linecorp.linesdk

import android.net.Uri

enum class LineApiResponseCode { SUCCESS, CANCEL, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR, AUTHENTICATION_AGENT_ERROR }

class LineApiError(val message: String?) {
    override fun toString() = "LineApiError{message=$message}"
}

class LineApiResponse<R> private constructor(
    val responseCode: LineApiResponseCode,
    private val data: R?,
    val errorData: LineApiError,
) {
    val isSuccess: Boolean get() = responseCode == LineApiResponseCode.SUCCESS

    /** The answer of a successful call; a failed one has none. */
    val responseData: R get() = data ?: throw IllegalStateException("response has no data: $errorData")

    override fun toString() = "LineApiResponse{$responseCode, $errorData}"

    companion object {
        fun <R> success(data: R) = LineApiResponse(LineApiResponseCode.SUCCESS, data, LineApiError(null))
        fun <R> error(code: LineApiResponseCode, message: String) = LineApiResponse<R>(code, null, LineApiError(message))
    }
}

class LineAccessToken(val tokenString: String)

class LineCredential(val accessToken: LineAccessToken?)

class LineProfile(val userId: String, val displayName: String, val pictureUrl: Uri?)

class LineIdToken(val picture: String?)

class LoginResult(
    val responseCode: LineApiResponseCode,
    val lineProfile: LineProfile?,
    val lineIdToken: LineIdToken?,
    val lineCredential: LineCredential?,
    val errorData: LineApiError,
) {
    override fun toString() = "LineLoginResult{$responseCode, $errorData}"
}

class Scope private constructor(val code: String) {
    companion object {
        @JvmField
        val PROFILE = Scope("profile")
    }
}
