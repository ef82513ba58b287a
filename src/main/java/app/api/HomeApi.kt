/*
 * Retrofit declarations for the home, notice, points and account endpoints, each path relative to
 * the client's base URL. Two calling styles are mixed: suspend functions return the response when
 * awaited, while the others return a Flow of it for the caller to collect. A caller therefore
 * picks the style by each function's signature. Bodies go out either as maps turned into the
 * request by the client's converter or as a RequestBody the caller builds.
 */
package app.api

import com.ld.common.bean.DeeplinkPopup
import com.ld.common.bean.HomeConfig
import com.ld.common.bean.InferResultBean
import com.ld.common.bean.MaterialBean
import com.ld.common.bean.ModelNoticeBean
import com.ld.common.bean.PointInfoBean
import com.ld.common.bean.PointsItemBean
import com.ld.common.bean.RestorePurchaseInfo
import com.ld.common.bean.TrendBean
import com.ld.common.bean.UserData
import com.ld.lib_base.net.ApiResponse
import com.ld.lib_base.net.Page
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The backend's home, notice, points and account calls; every answer is wrapped in ApiResponse.
 */
interface HomeApi {

    @GET("home/getHomeConfig")
    fun getHomeConfig(): Flow<ApiResponse<HomeConfig>>

    @GET("home/getModelNotice")
    suspend fun getModelNotice(): ApiResponse<ModelNoticeBean>

    /**
     * Each map entry becomes one query parameter, its Int value sent as decimal text.
     */
    @GET("home/getInferResult")
    suspend fun getInferResult(@QueryMap params: Map<String, Int>): ApiResponse<InferResultBean>

    /** One page of the trend feed's materials. */
    @GET("home/getMaterialPage")
    suspend fun getMaterialPage(@Query("current") current: Int): ApiResponse<Page<MaterialBean>>

    @GET("home/getPointsInfo")
    fun getPointsInfo(): Flow<ApiResponse<PointInfoBean>>

    /**
     * The string map is serialized by the client's body converter, one field per entry.
     */
    @POST("home/updateDeviceIdentity")
    fun updateDeviceIdentity(@Body params: Map<String, String>): Flow<ApiResponse<Any>>

    @GET("home/getTrend")
    suspend fun getTrend(): ApiResponse<TrendBean>

    @POST("home/reportEvent")
    suspend fun reportEvent(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @GET("home/getUserData")
    suspend fun getUserData(): ApiResponse<UserData>

    @GET("home/getUserInfo")
    fun getUserInfo(): Flow<ApiResponse<UserData>>

    /**
     * The body is sent as given, so its media type and content are the caller's choice.
     */
    @POST("home/markNoticeRead")
    suspend fun markNoticeRead(@Body body: RequestBody): ApiResponse<Any>

    @GET("home/getDeeplinkPopup")
    fun getDeeplinkPopup(@QueryMap params: Map<String, String>): Flow<ApiResponse<DeeplinkPopup>>

    /**
     * current is the page number and size the page length, both sent as query parameters.
     */
    @GET("home/getPointsItems")
    suspend fun getPointsItems(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ApiResponse<Page<PointsItemBean>>

    @POST("home/submitFeedback")
    fun submitFeedback(@Body body: RequestBody): Flow<ApiResponse<Any>>

    @POST("home/restorePurchases")
    fun restorePurchases(@Body body: RequestBody): Flow<ApiResponse<RestorePurchaseInfo>>
}
