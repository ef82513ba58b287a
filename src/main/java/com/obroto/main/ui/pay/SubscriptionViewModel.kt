/*
 * Backs the subscription screen: it loads the page config and its product list, picks the default
 * selection, localizes prices from Play Billing product details, and sends purchase results to the
 * screen. At init it polls until the app state is ready, then runs queryProducts, which writes
 * uiState twice: first with server data, then with local prices if billing details came back.
 * submitPay and checkOrderInfo reach the screen through the events flow. pageFrom and materialId
 * come from the saved state and are sent with the click report.
 */
package com.obroto.main.ui.pay

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DataReportUtils
import app.home.repository.HomeRepository
import app.home.repository.PayRepository
import app.loading.LoadingViewModel
import app.net.bindLoading
import app.net.asResponse
import app.net.launchInViewModel
import app.net.onCatch
import app.net.requireData
import app.pay.UpgradeState
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.LogUtils
import com.ld.common.AppStateHolder
import com.ld.common.bean.ProdBo
import com.ld.common.bean.ProdItem
import com.ld.common.bean.SubPageConfig
import app.ext.inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class SubscriptionViewModel(savedStateHandle: SavedStateHandle) : LoadingViewModel() {

    private val repository by inject<PayRepository>()

    private val pointInfoSource by inject<HomeRepository>()

    /**
     * Missing points info reads as 0. Eager sharing starts collecting when the view model is
     * built, so value is current before any screen subscribes.
     */
    val points: StateFlow<Int> = pointInfoSource.pointsInfo
        .map { it?.pointsCount ?: 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val mutableUiState: MutableStateFlow<UpgradeState> = MutableStateFlow(UpgradeState())
    val uiState: StateFlow<UpgradeState> = mutableUiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<PayResult>()
    val events = mutableEvents.asSharedFlow()

    init {
        launchInViewModel {
            // Wait until the app state is ready before loading the products.
            while (!AppStateHolder.state.isReady()) {
                delay(200)
            }
            queryProducts()
        }
    }

    /**
     * PaySuccess is emitted after the checkOrder call returns; no result from that call is read
     * here.
     */
    fun checkOrderInfo(payToken: String, otherOrderId: String) {
        repository.checkOrder(payToken,otherOrderId)
        launchInViewModel {
            mutableEvents.emit(PayResult.PaySuccess)
        }
    }

    fun queryProducts() {
        launchInViewModel {
            val config: SubPageConfig =
                repository.getSubPageConfig().requireData() as SubPageConfig
            val prodBos: List<ProdItem>? = config.prodBos
            if (prodBos != null) {
                LogUtils.i(prodBos)
                // An item with isSelect == 1 is checked first; if none is checked after that, the
                // first item is. Example: isSelect [0,1,0] checks the second item, [0,0] checks
                // the first.
                prodBos.find { it.isSelect == 1 }?.let { first ->
                    first.isChecked = true
                }
                if (!prodBos.any { it.isChecked }) {
                    prodBos.firstOrNull().let { last ->
                        last?.isChecked = true
                    }
                }
                // The billing query needs every id whose price may be shown: each product, its
                // related product, and the discount and original-price items. distinct drops
                // repeats.
                val codes: MutableList<String> = mutableListOf()
                prodBos.forEach {
                    codes.add(it.prodBo.otherProductId)
                    it.relateProdBo?.otherProductId?.let { id -> codes.add(id) }
                }
                config.textBo?.discountProdBo?.otherProductId?.let { id -> codes.add(id) }
                config.textBo?.originalPriceProdBo?.otherProductId?.let { id -> codes.add(id) }
                // A failed billing query yields null, so the screen keeps the server prices only.
                val localInfo = runCatching {
                    repository.queryProductDetails(codes.distinct())
                }.getOrNull()
                // The server data is published at once so the screen can render before local
                // prices are applied.
                mutableUiState.update {
                    it.copy(
                        data = prodBos,
                        textBo = config.textBo,
                        videoBo = config.videoBo,
                        pointsNoteText = config.pointsNoteText
                    )
                }
                if (localInfo != null) {
                    val listData = ArrayList(prodBos)
                    // Every offer from every returned product is tried on every product;
                    // applyOfferDetails only acts when basePlanId matches otherPlanId.
                    listData.forEach { product ->
                        localInfo.flatMap {
                            it.subscriptionOfferDetails ?: listOf()
                        }.forEach {
                            product.prodBo.applyOfferDetails(it)
                            config.textBo?.originalPriceProdBo?.applyOfferDetails(it)
                            config.textBo?.discountProdBo?.applyOfferDetails(it)
                            product.relateProdBo?.applyOfferDetails(it)
                        }
                    }
                    mutableUiState.update {
                        it.copy(
                            data = listData,
                            textBo = config.textBo,
                            videoBo = config.videoBo,
                            isLocal = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Takes the first pricing phase with a positive price, so zero-price phases are skipped.
     * localPrice = micros / amount * price / 1,000,000; e.g. micros 9,990,000, amount 10, price 5
     * gives 4.995.
     */
    private fun ProdBo?.applyOfferDetails(offerDetails: ProductDetails.SubscriptionOfferDetails?) {
        if (this == null) return
        if (offerDetails == null) return
        if (offerDetails.basePlanId == otherPlanId) {
            val priceAmountMicros =
                offerDetails.pricingPhases.pricingPhaseList.find { it.priceAmountMicros > 0 }
            if (priceAmountMicros != null) {
                this.localAmount = priceAmountMicros.priceAmountMicros
                this.localPrice = (priceAmountMicros.priceAmountMicros.toDouble() / amount) *
                        price.toDouble() / 1E6.toInt()
                this.currencyCode = priceAmountMicros.priceCurrencyCode
            }
        }
    }

    /**
     * Loading state is bound to this request, the empty onCatch swallows errors, and each response
     * is emitted as OrderData.
     */
    fun submitPay(type: Int) {
        launchInViewModel {
            val resultFlow = repository.submitPay(type)
                .bindLoading(this@SubscriptionViewModel)
                .asResponse()
                .onCatch { }
            resultFlow.collect { mutableEvents.emit(PayResult.OrderData(it)) }

        }
        // The click report is sent as soon as the call starts, without waiting for the order
        // result.
        DataReportUtils.reportClick(
            category = "UpgradeCredits",
            function = "Subscribe",
            label = mapOf(
                "Label1" to pageFrom,
                "Label2" to materialId,
                "Label3" to "Subscriptions",
                "Label4" to type.toString()
            )
        )
    }

    /**
     * A missing key becomes an empty string, so the report labels are never null.
     */
    val pageFrom: String = savedStateHandle.get<String>("page_from") ?: ""
    val materialId: String = savedStateHandle.get<String>("material_id") ?: ""
}
