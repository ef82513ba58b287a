/*
 * Loads the credit products for a purchase screen, adds store prices to them and creates payment
 * orders. On construction it fetches the products, marks a default selection, copies Play Billing
 * formatted prices onto matching products and publishes the list through a state flow. submitOrder
 * creates an order, keeps it as pending and emits StartPay. checkOrder later uses that pending
 * order's id. Events go through a shared flow with no replay, so only collectors active when an
 * event is emitted receive it.
 */
package com.obroto.main.ui.pay

import app.loading.LoadingViewModel
import com.android.billingclient.api.ProductDetails
import com.ld.common.bean.CreditsProductBean
import com.ld.common.bean.PayOrderBean
import app.ext.inject
import com.ld.smile.internal.LDException
import app.net.asResponse
import app.net.bindLoading
import app.net.launchInViewModel
import app.net.onCatch
import app.net.requireData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import app.home.repository.PayRepository

class CreditsPayViewModel : LoadingViewModel() {

    private val service by inject<PayRepository>()

    private val creditsProductsState = MutableStateFlow<List<CreditsProductBean>>(emptyList())
    val creditsProducts: StateFlow<List<CreditsProductBean>> = creditsProductsState.asStateFlow()

    private val payEvents = MutableSharedFlow<PayEvent>()
    val payEventFlow = payEvents.asSharedFlow()

    /**
     * Set only in submitOrder's collect. While it is null, checkOrder does nothing.
     */
    private var pendingOrder: PayOrderBean? = null

    init {
        loadCreditsProducts()
    }

    fun loadCreditsProducts() {
        launchInViewModel {
            val products = service.fetchCreditsProducts().requireData()
            // Preselect the first product when none is checked yet.
            if (!products.any { it.isCheck }) {
                // Changes the bean itself, so the published list carries the selection.
                products.firstOrNull()?.isCheck = true
            }
            // Products with no store id are skipped and keep no price.
            val productIds = products.map { it.otherProductId }.filterNotNull()
            // If the price query fails, the error is dropped and the list is still published
            // without store prices.
            runCatching { service.queryProductDetails(productIds) }
                .getOrNull()
                ?.forEach { details: ProductDetails ->
                    products.firstOrNull { it.otherProductId == details.productId }
                        ?.formattedPrice = details.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
                }
            creditsProductsState.update { products }
        }
    }

    fun checkOrder() {
        pendingOrder?.appOrderId?.let {
            service.startOrderCheck(it)
            // Success is emitted as soon as the check starts, without waiting for its outcome.
            launchInViewModel {
                payEvents.emit(PayEvent.PayResult(success = true))
            }
        }
    }

    fun submitOrder(credits: Int, otherProductId: String, amount: String) {
        launchInViewModel {
            // On failure, the error code and message are reported. On success, the order is
            // stored, StartPay is emitted, and then the order ids are reported.
            service.createOrder(credits.toString(), otherProductId)
                .flowOn(Dispatchers.IO)
                .bindLoading(this@CreditsPayViewModel)
                .asResponse()
                .onCatch { throwable ->
                    service.notifyPayResult(credits, error = LDException(throwable.code, throwable.msg))
                }
                .collect { order ->
                    pendingOrder = order
                    payEvents.emit(PayEvent.StartPay(order, amount))
                    service.notifyPayResult(credits, appOrderId = order.appOrderId, otherOrderId = order.orderId)
                }
        }
    }
}
