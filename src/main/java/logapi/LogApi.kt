package logapi

import com.ld.lib_base.net.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reports the URLs of uploaded log files to the backend.
 */
interface LogApi {

    @POST("log/uploadLogs")
    suspend fun uploadLogs(@Body body: RequestBody): ApiResponse<Any>
}
