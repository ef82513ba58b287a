package app.api

import com.ld.common.bean.AliYunStsResult
import com.ld.common.bean.UpdateBean
import com.ld.lib_base.net.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.http.GET

/**
 * The backend's config calls: STS credentials for feedback and log uploads, and the update check.
 */
interface StsApi {

    /** Called on the OSS SDK's own thread, so it is a plain blocking Call. */
    @GET("sts/getStsToken")
    fun getStsToken(): Call<ApiResponse<AliYunStsResult>>

    @GET("sts/checkUpdate")
    fun checkUpdate(): Flow<ApiResponse<UpdateBean>>
}
