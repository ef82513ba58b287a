/*
 * Retrofit declarations for the pay endpoints: pay-page configs, credits products, subscription
 * and credits orders, result reports, order checks and binding, and a Google login exchange.
 * PayRepository calls them. Order creation returns a Flow for the screen to collect. The reports,
 * checks and binding are suspend calls it launches without waiting on them.
 */
package app.api

import com.ld.common.bean.CreditsProductBean
import com.ld.common.bean.DiscountPopupBean
import com.ld.common.bean.OrderBean
import com.ld.common.bean.PayOrderBean
import com.ld.common.bean.SubPageConfig
import com.ld.common.bean.UserData
import com.ld.lib_base.net.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's subscription and credits calls: pay pages, products, orders and their results.
 */
interface PayApi {

    @GET("pay/getSubPageConfig")
    suspend fun getSubPageConfig(@Query("subPageId") subPageId: Int): ApiResponse<SubPageConfig>

    @GET("pay/getGenerateSubPage")
    suspend fun getGenerateSubPage(): ApiResponse<SubPageConfig>

    @GET("pay/getDiscountPopup")
    suspend fun getDiscountPopup(@Query("tabId") tabId: Int): ApiResponse<DiscountPopupBean>

    @GET("pay/getCreditsProducts")
    suspend fun getCreditsProducts(): ApiResponse<List<CreditsProductBean>>

    @POST("pay/createOrder")
    fun createOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<OrderBean>>

    @POST("pay/createPointsOrder")
    fun createPointsOrder(@Body params: Map<String, String>): Flow<ApiResponse<PayOrderBean>>

    @POST("pay/reportPayResult")
    suspend fun reportPayResult(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("pay/checkOrder")
    suspend fun checkOrder(@Body params: Map<String, String>): ApiResponse<Any>

    @POST("pay/bindOrder")
    suspend fun bindOrder(@Body params: Map<String, String>): ApiResponse<Any>

    /**
     * Sends a login type and token and gets back the app's UserData.
     */
    @POST("pay/googleLogin")
    suspend fun googleLogin(@Body params: Map<String, String>): ApiResponse<UserData>
}
