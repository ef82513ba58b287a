package cache

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * Stores each successful GET answer, and answers a GET from the store when the network fails and
 * a stored answer is still within the cache time.
 */
class CacheInterceptor(private val cacheManager: CacheManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET") return chain.proceed(request)
        val key = request.url.toString()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            val cached = cacheManager.get(key) ?: throw e
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(cached.toResponseBody("application/json".toMediaTypeOrNull()))
                .build()
        }
        if (response.isSuccessful) {
            cacheManager.put(key, response.peekBody(Long.MAX_VALUE).string())
        }
        return response
    }
}
