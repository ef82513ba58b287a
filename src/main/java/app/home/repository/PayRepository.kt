package app.home.repository

import app.api.PayApi
import com.android.billingclient.api.ProductDetails
import com.ld.common.bean.CreditsProductBean
import com.ld.common.bean.DiscountPopupBean
import com.ld.common.bean.OrderBean
import com.ld.common.bean.PayOrderBean
import com.ld.common.bean.SubPageConfig
import com.ld.common.bean.UserData
import com.ld.common.net.NetWorkClient
import com.ld.lib_base.net.ApiResponse
import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.login.LDLoginResult
import com.ld.smile.login.LoginMode
import com.ld.smile.pay.LDGooglePay
import com.ld.smile.pay.ProductType
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subscription and credits requests: pay pages, store prices, orders and their results. A checked
 * order reloads the points info that [home] keeps.
 */
class PayRepository(private val home: HomeRepository) {

    private val payApi: PayApi by lazy { NetWorkClient.instance.create(PayApi::class.java) }

    /** Reports and checks whose answer no caller waits for run here; a failed one is dropped. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun getSubPageConfig(subPageId: Int = 0): ApiResponse<SubPageConfig> = payApi.getSubPageConfig(subPageId)

    suspend fun getGenerateSubPage(): ApiResponse<SubPageConfig> = payApi.getGenerateSubPage()

    suspend fun getDiscountPopup(tabId: Int): ApiResponse<DiscountPopupBean> = payApi.getDiscountPopup(tabId)

    suspend fun fetchCreditsProducts(): ApiResponse<List<CreditsProductBean>> = payApi.getCreditsProducts()

    /** A subscription order for the product [type]. */
    fun createOrder(type: Int): Flow<ApiResponse<OrderBean>> = payApi.createOrder(mapOf("productId" to type))

    fun submitPay(type: Int): Flow<ApiResponse<OrderBean>> = createOrder(type)

    /** A credits order for the points product [pointsProductId], sold in the store as [otherProductId]. */
    fun createOrder(pointsProductId: String, otherProductId: String): Flow<ApiResponse<PayOrderBean>> =
        payApi.createPointsOrder(mapOf("pointsProductId" to pointsProductId, "otherProductId" to otherProductId))

    fun reportPayResult(type: Int, appOrderId: String? = null, orderId: String? = null, exception: LDException? = null) {
        report(mapOf("type" to type, "appOrderId" to appOrderId, "orderId" to orderId), exception)
    }

    fun notifyPayResult(credits: Int, appOrderId: String? = null, otherOrderId: String? = null, error: LDException? = null) {
        report(mapOf("credits" to credits, "appOrderId" to appOrderId, "orderId" to otherOrderId), error)
    }

    /** Hands the store's purchase token of the subscription order [otherOrderId] to the server. */
    fun checkOrder(payToken: String, otherOrderId: String) {
        check(mapOf("payToken" to payToken, "otherOrderId" to otherOrderId))
    }

    /** Asks the server to settle the credits order [appOrderId]. */
    fun startOrderCheck(appOrderId: String) {
        check(mapOf("appOrderId" to appOrderId))
    }

    fun bindOrder(purchaseToken: String, orderId: String) {
        scope.launch { runCatching { payApi.bindOrder(mapOf("purchaseToken" to purchaseToken, "orderId" to orderId)) } }
    }

    suspend fun googleLogin(type: LoginMode, result: LDLoginResult): ApiResponse<UserData> =
        payApi.googleLogin(mapOf("loginType" to type.value, "token" to result.token.orEmpty()))

    /** Store details of [ids], subscriptions and credits packs alike. */
    suspend fun queryProductDetails(ids: List<String>): List<ProductDetails> =
        query(ProductType.SUBS, ids) + query(ProductType.INAPP_CONSUME, ids)

    private suspend fun query(type: ProductType, ids: List<String>): List<ProductDetails> =
        suspendCancellableCoroutine { continuation ->
            LDGooglePay.queryProductDetails(type, ids, LDCallback { data, error ->
                if (error != null) continuation.resumeWithException(error) else continuation.resume(data.orEmpty())
            })
        }

    private fun report(params: Map<String, Any?>, error: LDException?) {
        val body = params.filterValues { it != null }.mapValues { it.value!! }.toMutableMap()
        if (error != null) {
            body["errorCode"] = error.errorCode
            body["errorMsg"] = error.message.orEmpty()
        }
        scope.launch { runCatching { payApi.reportPayResult(body) } }
    }

    private fun check(params: Map<String, String>) {
        scope.launch {
            runCatching { payApi.checkOrder(params) }
            home.loadPointsInfo()
        }
    }
}
