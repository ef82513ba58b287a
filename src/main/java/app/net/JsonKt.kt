/*
 * Serializes values to JSON with GsonUtils, and wraps a serialized map directly into an OkHttp
 * request body tagged with a UTF-8 JSON media type.
 */
package app.net

import com.blankj.utilcode.util.GsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun Any?.toJson(): String {
    return GsonUtils.toJson(this)
}

fun Map<*, *>.toJsonRequestBody(): RequestBody {
    return GsonUtils.toJson(this).toRequestBody(
        "application/json; charset=utf-8".toMediaTypeOrNull()
    )
}
