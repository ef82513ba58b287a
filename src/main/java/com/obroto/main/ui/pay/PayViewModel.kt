/*
 * Backs a subscription pay screen. It loads a sub-page product configuration, reprices it from
 * Play Billing product details, and publishes the result on a StateFlow. One-off outcomes, such as
 * orders, payment success, discount data and navigation, go out on a SharedFlow. Construction
 * waits until AppStateHolder is ready and then calls queryProducts. pageFrom, subPageId and
 * materialId choose the configuration and fill the analytics labels, and the paying flag and
 * pendingEventName set by submitPay are read later by shouldShowOffer and reportPageView.
 */
package com.obroto.main.ui.pay

import androidx.lifecycle.SavedStateHandle
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.LogUtils
import com.ld.common.AppStateHolder
import com.ld.common.bean.ProdBo
import app.ext.inject
import com.ld.smile.internal.LDException
import app.common.AnalyticsTracker
import app.common.DataReportUtils
import app.common.PreferenceDef
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.loading.LoadingViewModel
import app.net.asResponse
import app.net.bindLoading
import kotlinx.coroutines.Dispatchers
import app.net.launchInViewModel
import app.net.onCatch
import app.net.requireData
import app.home.repository.PayRepository
import app.toast.ToastHelper

class PayViewModel(savedStateHandle: SavedStateHandle) : LoadingViewModel() {
    private val requireRepository: PayRepository by inject()

    private val _uiStateFlow = MutableStateFlow(PayEvent2.ProductData())
    val uiState: StateFlow<PayEvent2.ProductData> = _uiStateFlow

    /**
     * No replay or buffer: emit suspends until every current collector has taken the event, and
     * events emitted while nothing collects are dropped.
     */
    private val _eventFlow = MutableSharedFlow<PayEvent2>()
    val events: SharedFlow<PayEvent2> = _eventFlow

    /**
     * Stays empty when the argument is absent, and logSubscribeEvent and reportPageView then
     * return without logging.
     */
    val pageFrom = savedStateHandle["page_from"] ?: ""
    /**
     * Stays -1 unless init or queryProducts(force = true) copies the stored discount sub-page id;
     * reportPageView treats only values above 0 as an offer page.
     */
    var subPageId = -1
        private set
    /**
     * A missing id is reported as the literal text "null".
     */
    private var materialId = savedStateHandle["material_id"] ?: "null"

    /**
     * 是否正在支付
     */
    private var paying = false

    /**
     * 上报收费时埋点页面EventName
     */
    private var pendingEventName = ""

    private val openTime = System.currentTimeMillis()

    init {
        // The stored discount sub-page applies only while its countdown deadline, compared in
        // epoch millis, has not passed.
        if (System.currentTimeMillis() < PreferenceDef.instance.discountCountdown) {
            subPageId = PreferenceDef.instance.discountSubpageId
        }
        launchInViewModel {
            // Polls every 200 ms so that the first product query runs only after the app state is
            // ready.
            while (!AppStateHolder.state.isReady()) {
                delay(200)
            }

            queryProducts()
        }
    }

    val trackingLabels: Map<String, String>
        get() {
            return mapOf(
                "Label1" to pageFrom.removeSuffix("2"),
                "Label2" to materialId,
            )
        }

    fun logSubscribeEvent(funType: String) {
        if (pageFrom.isBlank()) return
        val params = mutableMapOf(
            "Label1" to pageFrom,
            "Label2" to subPageId.toString(),
            "Label3" to materialId,
        )
        if (funType == "Continue") {
            // For Continue, the checked product's id goes into Label4; if no item is checked, the
            // event is not reported at all.
            val id = _uiStateFlow.value.data.find { it.isChecked }?.prodBo?.id ?: return
            params["Label4"] = id.toString()
        }
        DataReportUtils.reportClick("Subscribe", funType, params)
    }

    fun logSubscribeResult(category: String) {
        val params = mutableMapOf(
            "Label1" to pageFrom,
            "Label2" to subPageId.toString(),
            "Label3" to materialId,
        )
        if (category == "SubscribeSuccees") {
            // If no item is checked, the label becomes the text "null" and the report still goes
            // out.
            params["Label4"] = _uiStateFlow.value.data.find { it.isChecked }?.prodBo?.id.toString()
        }
        DataReportUtils.reportShowCategory(category, params)
    }

    fun submitPay(type: Int, from: String = "") {
        launchInViewModel {
            // Nothing in this class resets paying, so after any pay attempt shouldShowOffer treats
            // the Generate page as paying.
            paying = true
            pendingEventName = from
            requireRepository.createOrder(type)
                .bindLoading(this@PayViewModel)
                .asResponse()
                .onCatch {
                    // On failure, the error code and message are reported and the message is shown
                    // as a toast, and no event is emitted.
                    requireRepository.reportPayResult(type, exception = LDException(it.code, it.msg))
                    ToastHelper.showToast(it.msg)
                }
                .collect {
                    // The order event is emitted before the result report, so a slow collector
                    // delays the report.
                    _eventFlow.emit(PayEvent2.OrderData(it))
                    requireRepository.reportPayResult(type, it.appOrderId, it.orderId.toString())
                }
        }
    }

    fun checkOrderInfo(payToken: String, otherOrderId: String) {
        // PaySuccess is emitted right after checkOrder is called, without waiting for any check
        // result.
        requireRepository.checkOrder(payToken, otherOrderId)
        launchInViewModel {
            _eventFlow.emit(PayEvent2.PaySuccess)
        }
    }

    fun getDiscountDialog(tabId: Int) {
        launchInViewModel(Dispatchers.IO) {
            val discountPopupResponse = requireRepository.getDiscountPopup(tabId)
            // A non-zero code or missing data still emits DiscountData with null, so the caller
            // gets an answer for this tab.
            if (discountPopupResponse.code != 0 || discountPopupResponse.data == null) {
                _eventFlow.emit(PayEvent2.DiscountData(tabId, null))
                return@launchInViewModel
            }
            val prodBo = discountPopupResponse.data!!.prodBo
            val originalPriceProdBo = discountPopupResponse.data!!.originalPriceProdBo
            // Local prices are looked up only when an original-price product exists. A failed
            // billing query is swallowed and the server prices stay.
            if (originalPriceProdBo != null) {
                val p = listOf(
                    originalPriceProdBo.otherProductId,
                    prodBo.otherProductId
                )

                runCatching { requireRepository.queryProductDetails(p) }.getOrNull()?.let {
                    val offers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
                    it.forEach { details -> offers.addAll(details.subscriptionOfferDetails ?: emptyList()) }
                    offers.forEach { offer ->
                        val prod = when (offer.basePlanId) {
                            prodBo.otherPlanId -> prodBo
                            originalPriceProdBo.otherPlanId -> originalPriceProdBo
                            else -> null
                        } ?: return@forEach
                        applyPhasePrice(prod, offer)
                    }
                }
            }
            // Tab 0 stores the popup's related sub-page id, or 0 when absent. queryProducts(force
            // = true), or init while the countdown runs, reads it back.
            if (tabId == 0) {
                PreferenceDef.instance.discountSubpageId = discountPopupResponse.data?.relateSubPageId ?: 0
                AnalyticsTracker.logFirebaseEvent("OFFER_PAGE_VIEW")
            }
            _eventFlow.emit(PayEvent2.DiscountData(tabId, discountPopupResponse.data))
        }
    }

    fun getMaterialId(): String = materialId

    /**
     * The offer's price is written onto prod only when its base plan id matches prod.otherPlanId.
     * localPrice scales price by priceAmountMicros over amount: 9_990_000 micros, amount 2 and
     * price 10 give 9_990_000 / 2 * 10 / 1_000_000 = 49.95.
     */
    private fun applyPhasePrice(prod: ProdBo?, selected: ProductDetails.SubscriptionOfferDetails?) {
        if (prod == null) return
        if (selected == null) return
        if (selected.basePlanId == prod.otherPlanId) {
            // Free phases have priceAmountMicros 0, so the first paid phase is used; if no phase
            // is paid, prod is left unchanged.
            selected.pricingPhases.pricingPhaseList.find { it.priceAmountMicros > 0 }
                ?.let {
                    prod.localAmount = it.priceAmountMicros
                    prod.localPrice = it.priceAmountMicros.toDouble() / prod.amount * prod.price / 1_000_000
                    prod.currencyCode = it.priceCurrencyCode
                }
        }
    }

    fun nextPage() {
        launchInViewModel {
            _eventFlow.emit(PayEvent2.NextPage)
        }
    }

    fun updateCheckedItems(tryOut: Boolean) {
        // The list is copied but its items are mutated in place. All items are unchecked and the
        // first one with a relateProdBo is checked; if none has one, nothing stays checked.
        _uiStateFlow.update {
            if (tryOut) {
                it.copy(
                    data = ArrayList(it.data).apply {
                        forEach { v -> v.isChecked = false }
                        find { v -> v.relateProdBo != null }?.isChecked = true
                    },
                    tryOutEnabled = true
                )
            } else {
                it.copy(tryOutEnabled = false)
            }
        }
    }

    fun reportPageView() {
        if (pageFrom.isBlank()) return
        AnalyticsTracker.logFirebaseEvent("${pageFrom}_View")

        if (subPageId > 0) {
            AnalyticsTracker.logFirebaseEvent("OFFER_PAGE_PAY")
        }

        // The name that submitPay received as from is logged once and then cleared.
        if (pendingEventName.isNotBlank()) {
            AnalyticsTracker.logFirebaseEvent(pendingEventName)
            pendingEventName = ""
        }
    }

    fun queryProducts(force: Boolean = false) {
        if (force) subPageId = PreferenceDef.instance.discountSubpageId
        LogUtils.d("subPageId$subPageId")
        launchInViewModel {
            // Generate2 and GetMore use the generate sub-page; every other page uses subPageId.
            val config = if (pageFrom in listOf("Generate2", "GetMore")) {
                requireRepository.getGenerateSubPage().requireData()
            } else {
                requireRepository.getSubPageConfig(subPageId).requireData()
            }
            val prodBo = config.prodBos ?: return@launchInViewModel
            LogUtils.i(prodBo)
            // The item whose isSelect is 1 is checked, falling back to the first. Ids of all
            // items, their related products and both text products are then gathered,
            // deduplicated, for one billing query.
            prodBo.find {
                it.isSelect == 1
            }?.isChecked = true
            if (prodBo.none { it.isChecked }) {
                prodBo.firstOrNull()?.isChecked = true
            }
            val p = ArrayList<String>()
            prodBo.forEach {
                p.add(it.prodBo.otherProductId)
                it.relateProdBo?.otherProductId?.let { id -> p.add(id) }
            }
            config.textBo?.discountProdBo?.otherProductId?.let {
                p.add(it)
            }
            config.textBo?.originalPriceProdBo?.otherProductId?.let {
                p.add(it)
            }

            val localProducts = runCatching {
                requireRepository.queryProductDetails(p.distinct())
            }.getOrNull()
            // Server prices are published first, so the list shows even when the billing query
            // fails; the localized copy follows with isLocal = true.
            _uiStateFlow.update {
                it.copy(data = prodBo, text = config.textBo, video = config.videoBo, creditsContent = config.pointsNoteText)
            }
            localProducts ?: return@launchInViewModel
            val retProdBos = ArrayList(prodBo).apply {
                // Every offer from every product detail is tried against each item and both text
                // products; applyPhasePrice writes only where the plan ids match.
                forEach {
                    val offers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
                    localProducts.forEach { details ->
                        offers.addAll(details.subscriptionOfferDetails ?: emptyList())
                    }
                    offers.forEach { offer ->
                        applyPhasePrice(it.prodBo, offer)
                        applyPhasePrice(config.textBo?.originalPriceProdBo, offer)
                        applyPhasePrice(config.textBo?.discountProdBo, offer)
                        applyPhasePrice(it.relateProdBo, offer)
                    }
                }
            }
            _uiStateFlow.update {
                it.copy(data = retProdBos, text = config.textBo, video = config.videoBo, isLocal = true)
            }
        }
    }

    fun shouldShowOffer(): Boolean {
        // A true result means a discount dialog was requested. Start requests tab 1 while
        // threeDayFreeTrial is false.
        if (pageFrom == "Start") {
            if (!PreferenceDef.instance.threeDayFreeTrial) {
                getDiscountDialog(1)
                return true
            }
        } else if (pageFrom == "Pro") {
            // Pro requests the popup only after the page has been open for 3000 ms, for non-VIP
            // users whose discountPopup preference is false.
            val havePassDuration = System.currentTimeMillis() - openTime >= 3000
            if (!AppStateHolder.state.isVip() && havePassDuration && !PreferenceDef.instance.discountPopup) {
                getDiscountDialog(0)
                AnalyticsTracker.logFirebaseEvent("SUBSCRIBE_PRO_OFFERPAGE_VIEW")
                return true
            }
        } else if (pageFrom == "Generate") {
            if (paying && !PreferenceDef.instance.discountPopup) {
                getDiscountDialog(0)
                AnalyticsTracker.logFirebaseEvent("SUBSCRIBE_OFFERPAGE_VIEW")
                return true
            }
        }
        return false
    }

}
