package app.api

import com.ld.common.bean.AliYunStsResult
import com.ld.common.bean.HomeInsContents
import com.ld.common.bean.MaterialBean
import com.ld.common.bean.MaterialDetailBean
import com.ld.common.bean.MaterialGenBean
import com.ld.common.bean.MaterialItemBean
import com.ld.common.bean.SubmitTrainBean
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
 * The backend's template (material) calls: lists, detail, upload credentials and generation works.
 */
interface MaterialApi {

    @GET("material/getStsToken")
    suspend fun getStsToken(@QueryMap params: Map<String, String>): ApiResponse<AliYunStsResult>

    @POST("material/submitTrain")
    fun submitTrain(@Body body: RequestBody): Flow<ApiResponse<SubmitTrainBean>>

    @GET("material/getHomeInsContents")
    suspend fun getHomeInsContents(): ApiResponse<List<HomeInsContents>>

    /** One page of categories, each with its materials. */
    @GET("material/getMaterialItems")
    suspend fun getMaterialItems(@Query("current") current: Int): ApiResponse<Page<MaterialItemBean>>

    /** Deletes the generation work with this id. */
    @POST("material/getWorkStatus")
    suspend fun getWorkStatus(@Query("id") id: String): ApiResponse<Any>

    @GET("material/getMaterialGen")
    suspend fun getMaterialGen(@QueryMap params: Map<String, String>): ApiResponse<MaterialGenBean>

    /** One page of the signed-in user's works, newest first. */
    @GET("material/getMaterialGenPage")
    suspend fun getMaterialGenPage(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ApiResponse<Page<MaterialGenBean>>

    /** One page of a category's materials. */
    @GET("material/getMaterialPage")
    fun getMaterialPage(
        @Query("categoryId") categoryId: Int,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Flow<ApiResponse<Page<MaterialBean>>>

    @GET("material/getMaterialDetail")
    suspend fun getMaterialDetail(@Query("id") id: String): ApiResponse<MaterialDetailBean>
}
