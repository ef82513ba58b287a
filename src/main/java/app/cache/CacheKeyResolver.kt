/*
 * Builds a cache strategy for an OkHttp request, letting headers override the mode, lifetime and
 * key and falling back to the defaults from MainViewModel.defaultLoading. Without a key header,
 * the key is the URL, extended with the request body as a query parameter when the body looks like
 * text. The text check samples at most 16 code points from the first 64 body bytes.
 */
package app.cache

import okhttp3.Request
import okio.Buffer
import java.io.EOFException

object CacheKeyResolver {

    fun resolveCacheStrategy(request: Request): CacheStrategy? {
        val defaultMode = MainViewModel.defaultLoading.defaultMode()
        val mode = request.header("Custom-Cache-Mode")?.takeIf { it.isNotBlank() } ?: defaultMode
        // A null strategy tells the caller not to cache this request.
        if (mode == "ONLY_NETWORK") return null

        val defaultTime = MainViewModel.defaultLoading.defaultDuration()
        val timeHeader = request.header("Custom-Cache-Time")?.takeIf { it.isNotBlank() }
        // The header is read as seconds and turned into milliseconds: "60" gives 60000. A
        // non-numeric value makes toLong throw.
        val duration = if (timeHeader != null) timeHeader.toLong() * 1000 else defaultTime

        val cacheKey = request.header("Custom-Cache-Key")?.takeIf { it.isNotBlank() }
            ?: buildCacheKey(request)

        return CacheStrategy(cacheKey, duration, mode)
    }

    /**
     * Cache key: append request body params into query as pseudo-params, format: {method}param=...
     */
    fun buildCacheKey(request: Request): String {
        val body = request.body ?: return request.url.toString()
        val buffer = okio.Buffer()
        body.writeTo(buffer)
        val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

        if (!isPrintable(buffer)) return request.url.toString()

        val bodyString = buffer.readString(charset).also { buffer.close() }
        if (bodyString.isNullOrBlank()) return request.url.toString()

        val url = request.url.newBuilder()
        return runCatching {
            // For example, a POST body a=1 is added as postparam=a%3D1.
            val methodParam = request.method.lowercase() + "param"
            url.addQueryParameter(methodParam, bodyString)
            url.build().toString()
        }.getOrElse { "" }
    }

    fun isPrintable(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = minOf(buffer.size, 64L)
            buffer.copyTo(prefix, 0, byteCount)
            repeat(16) {
                // Once the sample is exhausted, the remaining iterations do nothing.
                if (prefix.exhausted()) return@repeat
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (_: EOFException) {
            false
        }
    }
}
