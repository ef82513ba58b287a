/*
 * Drives Google Play Billing payments and the re-notification of unfinished orders, one payment at
 * a time. startPay stores the order and callback, checks feature support, looks up the product
 * with either queryProductDetails or querySkuDetails, and then starts the billing flow. Play
 * delivers the outcome to onPurchasesUpdated, which either reports success directly or passes the
 * purchase to PayCoordinator for notification. Every intermediate event goes to stateListener, but
 * only onPaySuccess and onPayError reach the caller's LDPayCallback, and both of them clear
 * payInfo. initClient must run before any other call, and connect before queries or payments.
 */
package com.ld.smile.pay.internal

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.ld.smile.LDApi
import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDNotifyInfo
import com.ld.smile.pay.LDPay
import com.ld.smile.pay.LDPayCallback
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.LDPayListener
import com.ld.smile.pay.LDSaveInfo
import com.ld.smile.pay.PayErrorCode
import com.ld.smile.pay.PayType
import com.ld.smile.pay.ProductType
import com.ld.smile.pay.cache.OrderCache
import com.ld.smile.util.LDLog
import com.ld.smile.util.LDUtil
import com.ld.smile.util.runMain

/**
 * stateListener gets every step, including launches, purchase updates, notify results and repairs,
 * while the LDPayCallback passed to startPay gets only the final success or error.
 */
class GooglePayHelper(private val stateListener: LDGooglePayHandler.PayStateListener) {
    /**
     * lateinit, so initClient must be called before any method that touches the client, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Only one order is in flight at a time: startPay sets it, onPurchasesUpdated reads it, and
     * onPaySuccess and onPayError clear it, so a second startPay before the first finishes
     * replaces it.
     */
    private var payInfo: LDPayInfo? = null
    private var payCallback: LDPayCallback? = null

    /**
     * 支付结果回调
     */
    private val purchasesListener: PurchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }

    /**
     * 当前设备是否支持 PRODUCT_DETAILS
     */
    fun isProductDetailsSupported(): Pair<Boolean, BillingResult> {
        // The BillingResult is returned with the flag so that startPay can log its debug message
        // when it falls back to querySkuDetails.
        val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            LDLog.e("your devices does not support PRODUCT_DETAILS：$billingResult")
            return Pair(false, billingResult)
        }
        return Pair(true, billingResult)
    }

    /**
     * 初始化BillingClient，同时设置购买事件监听器
     */
    fun initClient(context: Context) {
        // Every purchase update from Play, successful or not, is routed through purchasesListener
        // into onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(purchasesListener)
                .build()
    }

    /**
     * 检测未成功核销订单
     */
    fun queryCacheOrders() {
        // When the cache returns null, nothing happens; otherwise each stored order goes through
        // repairCachedOrder, which itself skips orders with a blank token or product id.
        val orderList = OrderCache.getInstance().orders
        orderList?.let {
            LDLog.e("GooglePayHelper -> queryCacheOrder: local orders = ${it.size}")
            for (order in it) repairCachedOrder(order)
        }
    }

    /**
     * 查询商品的详细信息
     * @param productTypes != ProductType.SUBS 请使用 @ProductType.INAPP_CONSUME 或 ProductType.INAPP_NON_CONSUME
     */
    fun queryProductDetails(
            productTypes: ProductType, products: List<String>, billingCallback: BillingCallback
    ) {
        // All ids share the one productTypes value, so mixed-type lookups need separate calls.
        val productList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
        for (id in products) {
            val item = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(productTypes.value)
                    .build()
            productList.add(item)
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        // The async result is forwarded through dispatchProductDetails, which calls
        // billingCallback on the main thread.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            dispatchProductDetails(billingCallback, productTypes, billingResult, productDetailsList)
        }
    }

    /**
     * 建立Google服务的连接
     */
    fun connect(listener: LDGooglePayHandler.ConnectionListener): Boolean {
        // startConnection runs only when the client is not ready, so an already-connected client
        // triggers no BillingStateListener callback; the return value is true in both cases.
        if (!billingClient.isReady) {
            billingClient.startConnection(BillingStateListener(listener, stateListener))
        }
        return true
    }

    /**
     * 释放资源
     */
    fun release() {
        LDLog.e("GooglePayHelper -> release")
        // Only the pay callback is dropped; payInfo and billingClient are left as they are, and
        // later events still reach stateListener.
        payCallback = null
    }

    /**
     * 发起支付：检测支付类型，查询商品信息后拉起支付流程
     * orderInfo.useQueryProductDetails true：使用 queryProductDetails 查询商品信息；false：使用querySkuDetails查询商品信息
     */
    fun startPay(activity: Activity, orderInfo: LDPayInfo, payCallback: LDPayCallback?) {
        // Callback and order are stored first so that any error raised by the checks below reaches
        // this caller through onPayError.
        this.payCallback = payCallback
        payInfo = orderInfo
        val productId = orderInfo.productId

        // 支付参数监测
        if (!isTypeSupported(orderInfo.productType)) {
            // Code -15 is used only when a SUBS order runs on a device without subscription
            // support; INAPP types always pass isTypeSupported.
            notifyPayError(
                    orderInfo,
                    LDException(-15, "your devices does not support SUBSCRIPTIONS ")
            )
            return
        }

        // A single id is queried, and the result lists are later searched for exactly this id.
        val paySkuIdList: MutableList<String> = mutableListOf(productId)
        val detailsPair = isProductDetailsSupported()
        // 是否使用新接口查询商品信息
        val payByQueryProductDetails =
                orderInfo.useQueryProductDetails && detailsPair.first
        // The newer API is used only when the order asks for it and the device reports
        // PRODUCT_DETAILS support; if either is false, the SKU path runs.
        if (payByQueryProductDetails) {
            LDLog.e("GooglePayHelper -> use queryProductDetails")
            queryProductDetails(
                    orderInfo.productType, paySkuIdList, object : BillingCallback {
                        override fun onProductDetailsResult(
                                billingResult: BillingResult,
                                productTypes: ProductType,
                                productDetailsList: List<ProductDetails>
                        ) {
                            // Both checks are needed: an OK response can still carry an empty
                            // list, which is treated as a failure below.
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                                // 参数监测
                                val productDetails = productDetailsList
                                        .firstOrNull { productId == it.productId }
                                // Code -13 means the lookup succeeded but none of the returned
                                // products matches productId.
                                if (productDetails == null) {
                                    notifyPayError(
                                            orderInfo,
                                            LDException(-13, "Payment failed")
                                    )
                                    return
                                }

                                // launchProductDetailsFlow reports its own launch error or success
                                // to stateListener, and onLaunchFlowResult then reports the same
                                // result again as a launch event.
                                val result = launchProductDetailsFlow(
                                        activity, orderInfo, productTypes, productDetails
                                )
                                onLaunchFlowResult(orderInfo, productDetails, result)
                            } else {
                                // The error code is chosen by list state first. An empty list
                                // gives -12 even when the response is OK, and a non-empty list
                                // with a non-OK response passes Play's own response code through.
                                notifyPayError(
                                        orderInfo,
                                        LDException(
                                                if (productDetailsList.isEmpty()) -12 else billingResult.responseCode,
                                                if (productDetailsList.isEmpty()) "Payment failed : productDetails is empty"
                                                else "Payment failed : ${billingResult.debugMessage}"
                                        )
                                )
                            }
                        }
                    }
            )
        } else {
            // The fallback is logged with the reason: the feature-check message and the order's
            // useQueryProductDetails flag.
            LDLog.e(
                    "GooglePayHelper -> use querySkuDetails: ${detailsPair.second.debugMessage} : ${orderInfo.useQueryProductDetails}"
            )
            querySkuDetails(orderInfo.productType, paySkuIdList, object : BillingCallback {
                override fun onSkuDetailsResult(
                        billingResult: BillingResult,
                        productTypes: ProductType,
                        skuDetailsList: List<SkuDetails>?
                ) {
                    // The SKU list may be null, so isNullOrEmpty covers both null and empty.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                        // 参数监测
                        val skuDetails = skuDetailsList.firstOrNull { productId == it.sku }
                        // Code -8 is the SKU-path counterpart of -13: the SKU query succeeded but
                        // none of the results has this sku.
                        if (skuDetails == null) {
                            notifyPayError(
                                    orderInfo,
                                    LDException(-8, "Payment failed")
                            )
                            return
                        }

                        // launchSkuFlow sends no offer token or subscription update parameters;
                        // those exist only on the product-details path.
                        val result = launchSkuFlow(activity, orderInfo, skuDetails)
                        onLaunchFlowResult(orderInfo, skuDetails, result)
                    } else {
                        // A null or empty SKU list gives -7; otherwise Play's response code is
                        // used, mirroring the -12 rule above.
                        notifyPayError(
                                orderInfo,
                                LDException(
                                        if (skuDetailsList.isNullOrEmpty()) -7 else billingResult.responseCode,
                                        if (skuDetailsList.isNullOrEmpty()) "Payment failed : skusList is empty"
                                        else "Payment failed : ${billingResult.debugMessage}"
                                )
                        )
                    }
                }
            })
        }
    }

    private fun dispatchProductDetails(
            billingCallback: BillingCallback,
            productTypes: ProductType,
            billingResult: BillingResult,
            productDetailsList: List<ProductDetails>
    ) {
        // 切换线程
        runMain {
            // The callback receives productTypes back, so a single BillingCallback can tell apart
            // results from different queries.
            billingCallback.onProductDetailsResult(
                    billingResult, productTypes, productDetailsList
            )
        }
    }


    /**
     * --------------------------- 分割线 支付流程 ---------------------------
     */

    /**
     * 检测支付类型是否支持
     * @param productTypes != ProductType.SUBS 请使用 @ProductType.INAPP_CONSUME 或 ProductType.INAPP_NON_CONSUME
     */
    fun isTypeSupported(productTypes: ProductType): Boolean {
        // Only SUBS needs a feature check; any other product type returns true without calling the
        // client.
        if (productTypes == ProductType.SUBS) {
            val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                LDLog.e("your devices does not support SUBSCRIPTIONS：$billingResult")
                return false
            }
        }
        return true
    }

    /**
     * 使用 querySkuDetails 查询商品信息
     * @param productTypes != ProductType.SUBS 请使用 @ProductType.INAPP_CONSUME 或 ProductType.INAPP_NON_CONSUME
     */
    fun querySkuDetails(
            productTypes: ProductType, products: List<String>, billingCallback: BillingCallback
    ) {
        // The SKU query takes the same type string as the product-details query, through
        // productTypes.value.
        val params: SkuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(products)
                .setType(productTypes.value)
                .build()

        // Results go through dispatchSkuDetails, so callers receive them on the main thread.
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            dispatchSkuDetails(billingCallback, productTypes, billingResult, skuDetailsList)
        }
    }

    private fun dispatchSkuDetails(
            billingCallback: BillingCallback,
            productTypes: ProductType,
            billingResult: BillingResult,
            skuDetailsList: MutableList<SkuDetails>?
    ) {
        // The list is passed on as received, so the callback must handle null.
        runMain {
            billingCallback.onSkuDetailsResult(
                    billingResult, productTypes, skuDetailsList
            )
        }
    }

    /**
     * 显示应用内信息
     */
    fun showInAppMessage(
            activity: Activity, displyMessageListener: LDGooglePayHandler.InAppMessageListener
    ) {
        // Only TRANSACTIONAL in-app messages are requested.
        val inAppMessageParams = InAppMessageParams
                .newBuilder()
                .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
                .build()

        // The listener is passed on as a BillingCallback, and its onInAppMessageResult is invoked
        // through dispatchInAppMessage.
        billingClient.showInAppMessages(
                activity, inAppMessageParams
        ) { inAppMessageResult -> dispatchInAppMessage(displyMessageListener, inAppMessageResult) }
    }

    /**
     * runMain moves the message result onto the main thread before the callback sees it.
     */
    private fun dispatchInAppMessage(
            billingCallback: BillingCallback, inAppMessageResult: InAppMessageResult
    ) = runMain { billingCallback.onInAppMessageResult(inAppMessageResult) }

    /**
     * 查询用户购买过的内容
     * @param productTypes != ProductType.SUBS 请使用 @ProductType.INAPP_CONSUME 或 ProductType.INAPP_NON_CONSUME
     */
    fun queryPurchaseHistory(
            productTypes: ProductType, purchaseHistoryListener: LDGooglePayHandler.PurchaseHistoryListener
    ) {
        // History is queried for one product type per call.
        val params = QueryPurchaseHistoryParams.newBuilder().setProductType(productTypes.value).build()

        // The listener is handed to dispatchPurchaseHistory as a BillingCallback and receives
        // onPurchaseHistoryResult on the main thread.
        billingClient.queryPurchaseHistoryAsync(params) { billingResult, purchaseHistoryList ->
            dispatchPurchaseHistory(
                    purchaseHistoryListener, productTypes, billingResult, purchaseHistoryList
            )
        }
    }

    private fun dispatchPurchaseHistory(
            billingCallback: BillingCallback,
            productTypes: ProductType,
            billingResult: BillingResult,
            purchaseHistoryList: MutableList<PurchaseHistoryRecord>?
    ) {
        // productTypes is accepted here but not forwarded; onPurchaseHistoryResult receives only
        // the result and the list.
        runMain {
            billingCallback.onPurchaseHistoryResult(
                    billingResult, purchaseHistoryList
            )
        }
    }

    /**
     * 查询购买过的内容
     * @param productTypes != ProductType.SUBS 请使用 @ProductType.INAPP_CONSUME 或 ProductType.INAPP_NON_CONSUME
     */
    fun queryPurchases(
            productTypes: ProductType, onPurchaseHistoryListener: BillingCallback
    ) {
        // Only purchases Play currently holds for this product type are returned.
        val params: QueryPurchasesParams =
                QueryPurchasesParams.newBuilder().setProductType(productTypes.value).build()

        // Results flow through dispatchPurchases, so repairOrders and other callers handle them on
        // the main thread.
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            dispatchPurchases(onPurchaseHistoryListener, productTypes, billingResult, purchases)
        }
    }

    private fun dispatchPurchases(
            billingCallback: BillingCallback,
            productTypes: ProductType,
            billingResult: BillingResult,
            purchases: List<Purchase>
    ) {
        // The product type is forwarded so that repairOrders can apply its per-type repair rules.
        runMain {
            billingCallback.onPurchasesResult(
                    billingResult, productTypes, purchases
            )
        }
    }

    /**
     * 检测未核销订单(Google支付：只PurchaseState == Purchase.PurchaseState.PURCHASED 核销)
     *
     * @param productTypes ProductType.INAPP_CONSUME, ProductType.INAPP_NON_CONSUME, ProductType.SUBS
     * @param callback 查询结果回调
     */
    fun repairOrders(productTypes: ProductType, callback: LDCallback<List<Purchase>>?) {
        // Repair is a query followed by per-purchase handling: each returned purchase is checked
        // by handleRepairOrder, which may start a notify through repairCachedOrder.
        queryPurchases(productTypes, object : BillingCallback {
            override fun onPurchasesResult(
                    result: BillingResult, productTypes: ProductType, purchases: List<Purchase>
            ) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    LDLog.e("GooglePayHelper -> $productTypes repairOrder list: $purchases")
                    // Each purchase is checked before the callback runs, but the notifies it
                    // starts finish later and asynchronously.
                    for (p in purchases) handleRepairOrder(productTypes, p)
                    // The callback receives every queried purchase, including those that
                    // handleRepairOrder skipped because they were pending or already acknowledged.
                    callback?.done(purchases, null)
                } else {
                    LDLog.e("GooglePayHelper ->  $productTypes repairOrder fail: $result")
                    // A failed query gives the callback a null list and an LDException carrying
                    // the BillingResult text.
                    callback?.done(null, LDException("repairOrder fail: $result"))
                }
            }
        })
    }

    /**
     * --------------------------- 分割线 核销订单 ---------------------------
     */

    /**
     * 补单核销
     */
    private fun repairCachedOrder(orderInfo: LDSaveInfo) {
        LDLog.e("GooglePayHelper -> checkAndNotify: info = $orderInfo")
        // Null fields become empty strings, so the single isBlank check below covers null, empty
        // and whitespace-only values.
        val token = orderInfo.purchaseToken ?: ""
        val pid = orderInfo.productId ?: ""
        if (token.isBlank() || pid.isBlank()) {
            LDLog.e("GooglePayHelper -> checkAndNotify: token or productId is null")
            return
        }
        LDLog.e("GooglePayHelper -> postRepairOrder info: $orderInfo")
        // stateListener learns of the repair before the notify starts, so it sees the attempt even
        // if the notify fails.
        stateListener.onRepairOrder(orderInfo)
        // Two callbacks are passed: RepairNotifyCallback handles cache removal, and the anonymous
        // one forwards the result to stateListener through onRepairNotify.
        PayCoordinator.getInstance().notifyWithRetry(
            3, orderInfo, RepairNotifyCallback(orderInfo, token), null, object : LDCallback<LDNotifyInfo> {
                override fun done(notifyInfo: LDNotifyInfo?, e: LDException?) {
                    onRepairNotify(orderInfo, notifyInfo, e)
                }
            })
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // A null error tells stateListener that Play returned OK; any other code is wrapped with
        // Play's response code.
        val data =
            if (result.responseCode == BillingClient.BillingResponseCode.OK) null
            else LDException(result.responseCode, "onPurchases fail：$result")
        // stateListener hears the raw update first, on the main thread, before the per-purchase
        // handling below.
        runMain { stateListener.onPurchasesUpdated(payInfo, purchases, data) }

        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.let {
                    for (purchase in it) {
                        // With no order in flight, such as one already cleared by an earlier
                        // error, each purchase is skipped; onPayError clears payInfo, so after an
                        // error the remaining purchases in the same batch are skipped too.
                        val orderInfo = payInfo ?: continue
                        LDLog.e("GooglePayHelper -> mOrderInfo: " + LDUtil.toJson(orderInfo))
                        LDLog.e("GooglePayHelper -> handlePurchase: $purchase")
                        // Consumable orders go to handlePurchase whatever their purchaseState;
                        // only the other types are checked for state and acknowledgement.
                        if (orderInfo.productType == ProductType.INAPP_CONSUME) {
                            handlePurchase(orderInfo, purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            if (!purchase.isAcknowledged) {
                                // 尚未核销
                                handlePurchase(orderInfo, purchase)
                            } else {
                                // 已经核销
                                notifyPurchaseError(orderInfo, purchase, LDException(-10, "Payment failed"))
                            }
                        } else {
                            // 待定支付
                            notifyPurchaseError(
                                    orderInfo, purchase, LDException(-11, "${purchase.purchaseState}:Payment failed")
                            )
                        }
                    }
                }
            }
            in listOf(BillingClient.BillingResponseCode.USER_CANCELED) -> {
                // Handle an error caused by a user cancelling the purchase flow.
                notifyPurchaseError(
                        payInfo, null, LDException(result.responseCode, "Cancel payment")
                )
            }
            else -> {
                // Handle any other error codes.
                notifyPurchaseError(
                        payInfo,
                        null,
                        LDException(result.responseCode, "Payment fail:${result.debugMessage}")
                )
            }
        }
    }

    /**
     * 处理本次支付的购买：回调购买结果后通知核销，或直接结束支付
     */
    private fun handlePurchase(orderInfo: LDPayInfo, purchase: Purchase) {
        LDLog.e("GooglePayHelper -> mOrderInfo: " + LDUtil.toJson(orderInfo))
        LDLog.e("GooglePayHelper -> handlePurchase: $purchase")
        // A null error reports the purchase to stateListener as successful, and onPayError does
        // nothing for null.
        notifyPurchaseError(orderInfo, purchase, null)
        // The save info built from the order and purchase is what gets notified, or what is
        // returned inside LDNotifyInfo on the direct path.
        val saveInfo = PayCoordinator.createSaveInfo(orderInfo, purchase)
        // With callNotify set, the final outcome comes from PurchaseNotifyCallback, which calls
        // onPaySuccess or onPayError when notifyWithRetry reports back.
        if (orderInfo.callNotify) {
            // Besides that callback, the anonymous callback forwards the notify result to
            // stateListener through onPayNotify.
            PayCoordinator.getInstance().notifyWithRetry(
                3, saveInfo, PurchaseNotifyCallback(purchase, this), null, object : LDCallback<LDNotifyInfo> {
                    override fun done(notifyInfo: LDNotifyInfo?, e: LDException?) {
                        onPayNotify(orderInfo, purchase, notifyInfo, e)
                    }
                })
            return
        }
        // Without notify, success is reported at once on the main thread; a missing amount becomes
        // an empty string and a missing currency becomes USD.
        runMain {
            val amount = orderInfo.amount ?: ""
            val currency = orderInfo.payCurrency ?: "USD"
            val basePlanId = orderInfo.basePlanId
            onPaySuccess(LDNotifyInfo(amount, currency, saveInfo, basePlanId))
        }
    }

    /**
     * 发起支付
     */
    private fun launchProductDetailsFlow(
            activity: Activity,
            orderInfo: LDPayInfo,
            productTypes: ProductType,
            productDetails: ProductDetails
    ): BillingResult {
        // One ProductDetailsParams entry is built, since startPay always launches a single
        // product.
        val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams> =
                mutableListOf()
        // retrieve the offer tokens only for subs, optional for iaps.
        val paramBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        // Offer tokens are set only for SUBS; for other types the params carry just the product
        // details.
        if (productTypes == ProductType.SUBS) {
            val basePlanId = orderInfo.basePlanId
            val subscriptionOfferDetails = productDetails.subscriptionOfferDetails
            // choose first item
            val offerToken: String
            if (subscriptionOfferDetails != null) {
                // Offer choice: a given basePlanId picks the first offer on that plan, an
                // unmatched or absent basePlanId picks the cheapest offer, and a null offer list
                // leaves the token unset.
                offerToken = if (basePlanId != null) {
                    subscriptionOfferDetails
                            .filter { it.basePlanId == basePlanId }
                            .let {
                                if (it.isNotEmpty()) it[0].offerToken
                                else cheapestOfferToken(subscriptionOfferDetails)
                            }
                } else {
                    cheapestOfferToken(subscriptionOfferDetails)
                }
                paramBuilder.setOfferToken(offerToken)
            }
        }
        // Product details are set after the optional offer token, so both end up in the same
        // params entry.
        paramBuilder.setProductDetails(productDetails)
        // Send in the details object.
        productDetailsParamsList.add(paramBuilder.build())

        // set params
        val billingFlowParamBuilder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(appendSdkInfo(orderInfo.userId))
                .setObfuscatedProfileId(orderInfo.orderId)
                .setIsOfferPersonalized(true)

        // set params for subs
        val oldPurchaseToken = orderInfo.oldPurchaseToken
        // Update params are attached only when a SUBS order carries oldPurchaseToken, so the flow
        // becomes a change of the existing subscription.
        if (productTypes == ProductType.SUBS && oldPurchaseToken != null) {
            // 升降级模式
            val updateParamsBuilder =
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(oldPurchaseToken)
            val replacementMode = orderInfo.replacementMode
            // The replacement mode is set only when the order supplies one; otherwise the builder
            // keeps its own default.
            val mode = replacementMode?.toInt()
            mode?.let {
                LDLog.e("GooglePayHelper -> launchBillingFlow mode: $it")
                updateParamsBuilder.setSubscriptionReplacementMode(it)
            }
            // 参数传上来 externalTransactionId
            orderInfo.externalTransactionId?.let { updateParamsBuilder.setOriginalExternalTransactionId(it) }
            // The update params are added only on this SUBS path; plain purchases launch without
            // them.
            billingFlowParamBuilder.setSubscriptionUpdateParams(updateParamsBuilder.build())
        }

        // launch the billing flow
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParamBuilder.build())
        // Code -14 wraps Play's response code and message in the text, so the original reason
        // survives in the message.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            notifyPayError(
                    orderInfo, LDException(-14, "${billingResult.responseCode}:Payment failed：${billingResult.debugMessage}")
            )
        } else {
            // A null error means stateListener hears of a successful launch, and payCallback is
            // not called.
            notifyPayError(orderInfo, null)
        }
        return billingResult
    }

    private fun onLaunchFlowResult(
        info: LDPayInfo, detailsObj: Any?, result: BillingResult
    ) {
        // Only an OK launch is a success; any other code becomes an LDException with Play's code.
        val e = if (result.responseCode == BillingClient.BillingResponseCode.OK) null
        else LDException(result.responseCode, "onLaunchBillingFlow fail: ${result.debugMessage}")
        // detailsObj is either ProductDetails or SkuDetails, depending on which lookup path
        // startPay took.
        runMain { stateListener.onLaunchResult(info, detailsObj, e) }
    }

    private fun launchSkuFlow(
            activity: Activity, orderInfo: LDPayInfo, skuDetails: SkuDetails
    ): BillingResult {
        // The account field carries userId plus the SDK info from appendSdkInfo, and the profile
        // field carries the orderId, as in the product-details flow.
        val builder =
            BillingFlowParams.newBuilder().setSkuDetails(skuDetails).setObfuscatedAccountId(appendSdkInfo(orderInfo.userId))
                .setObfuscatedProfileId(orderInfo.orderId).build()

        val billingResult = billingClient.launchBillingFlow(activity, builder)
        // Code -9 is the SKU-path counterpart of -14.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            notifyPayError(
                orderInfo, LDException(-9, "${billingResult.responseCode}:Payment failed：${billingResult.debugMessage}")
            )
        } else {
            notifyPayError(orderInfo, null)
        }
        return billingResult
    }

    /**
     * 支付流程结束
     */
    private fun onPaySuccess(data: LDNotifyInfo?) {
        // payInfo is cleared before the callback, so late purchase updates for this order are
        // skipped in onPurchasesUpdated.
        payInfo = null
        payCallback?.onSuccess(PayType.GOOGLE, data)
    }

    /**
     * 支付失败流程立即结束
     */
    private fun onPayError(error: LDException?) {
        // A null error means an intermediate success, so the order stays in flight and no callback
        // fires.
        if (error != null) {
            payInfo = null
            // The error callback is posted to the main thread, while the stateListener calls in
            // the notify helpers run on the caller's thread.
            runMain { payCallback?.onError(error) }
        }
    }

    /**
     * 支付请求回调
     * @param info 订单信息
     * @param error 渠道或者CP的错误信息
     */
    private fun notifyPayError(info: LDPayInfo?, error: LDException?) {
        // Used both for real errors and, with a null error, to report a successful launch; only a
        // non-null error ends the payment.
        LDLog.e("GooglePayHelper -> postPayRequest info: $info , error: $error")
        stateListener.onPayError(info, error)
        onPayError(error)
    }

    /**
     * 购买回调
     * @param purchase 渠道返回信息
     * @param error 渠道或者CP的错误信息
     */
    private fun notifyPurchaseError(info: LDPayInfo?, purchase: Purchase?, error: LDException?) {
        // Reports purchase-stage events with the Play purchase attached when there is one;
        // cancellations and generic failures pass null.
        LDLog.e("GooglePayHelper -> postPayCallback info: $info , purchase: $purchase , error: $error")
        stateListener.onPurchaseError(info, purchase, error)
        onPayError(error)
    }

    /**
     * 核销通知回调
     */
    private fun onPayNotify(info: LDPayInfo, purchase: Purchase, data: LDNotifyInfo?, error: LDException?) {
        // stateListener receives the notify result; an error also ends the payment, while success
        // is finished by PurchaseNotifyCallback.
        LDLog.e("GooglePayHelper -> postPayNotify info: $info , purchase: $purchase , data: $data , error: $error")
        stateListener.onPayNotify(info, purchase, data, error)
        onPayError(error)
    }

    /**
     * 补单：已购买且需要核销的订单重新通知核销
     * @param productTypes 商品类型
     * @param purchase purchase
     */
    private fun handleRepairOrder(productTypes: ProductType, purchase: Purchase) {
        // Only PURCHASED purchases are repaired; pending or other states are just logged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val token = purchase.purchaseToken
            // Only the first product id is used, and a purchase with no products gets an empty id
            // and is skipped below.
            val pid = if (purchase.products.size > 0) (purchase.products)[0] else ""
            if (token.isBlank() || pid.isBlank()) {
                LDLog.e("GooglePayHelper -> handleRepairOrder: token or productId is null")
                return
            }
            // Consumables are always re-notified, even when acknowledged; non-consumables and
            // subscriptions only when not yet acknowledged. For example, an acknowledged SUBS
            // purchase is only logged.
            if (productTypes == ProductType.INAPP_CONSUME ||
                    (productTypes == ProductType.INAPP_NON_CONSUME && !purchase.isAcknowledged) ||
                    (productTypes == ProductType.SUBS && !purchase.isAcknowledged)) {
                // 需要核销
                repairCachedOrder(PayCoordinator.createSaveInfo(productTypes, purchase))
            } else {
                // 已核销直接返回
                LDLog.e("GooglePayHelper -> handleRepairOrder: $pid is Acknowledged (purchaseToken = $token )")
            }
        } else {
            LDLog.e("GooglePayHelper -> no repair order , purchaseState : ${purchase.purchaseState}")
        }
    }

    private fun onRepairNotify(info: LDSaveInfo, data: LDNotifyInfo?, error: LDException?) {
        LDLog.e("GooglePayHelper -> postRepairNotify info: $info , data: $data , error: $error")
        // Repair results only reach stateListener; payCallback is not involved, since repairs are
        // not tied to a startPay call.
        stateListener.onRepairNotifyResult(info, data, error)
    }

    companion object {
        /**
         * 取价格最低的订阅优惠的 offerToken
         */
        private fun cheapestOfferToken(offerDetailsList: List<ProductDetails.SubscriptionOfferDetails>): String {
            // Starts as an empty token, which is what is returned when the list is empty.
            var offerToken = String()
            if (offerDetailsList.isNotEmpty()) {
                // Every pricing phase of every offer is compared, so a free phase wins. For
                // example, offer A with phases 0 and 4990000 micros against offer B with 2990000
                // gives A, because 0 is the lowest value seen.
                var lowestPrice = Int.MAX_VALUE
                for (offerDetails in offerDetailsList) {
                    for (phase in offerDetails.pricingPhases.pricingPhaseList) {
                        // The comparison is strict, so when prices tie, the earliest offer in list
                        // order keeps the token.
                        if (phase.priceAmountMicros < lowestPrice) {
                            lowestPrice = phase.priceAmountMicros.toInt()
                            offerToken = offerDetails.offerToken
                        }
                    }
                }
            }
            return offerToken
        }

        /**
         * 在 userId 后追加 SDK 版本和环境标识（1：正式，0：测试）
         */
        private fun appendSdkInfo(userId: String?): String {
            // e is 1 outside test mode and 0 in test mode.
            val env = if (!LDApi.getInstance().isTestMode) 1 else 0
            // The result has the form userId&v=<sdk version>&e=<env>, for example
            // u1&v=<version>&e=1 for user u1 in production.
            return userId + "&v=" + LDPay.getSdkVersion() + "&e=" + env
        }
    }

    /**
     * Google Play 连接状态监听
     */
    class BillingStateListener(
            private val listener: LDPayListener, private val callback: BillingCallback
    ) :
            BillingClientStateListener {
        /**
         * On disconnect, the pay listener hears first and then the BillingCallback gets
         * onReleased, both on the main thread.
         */
        override fun onBillingServiceDisconnected() {
            runMain {
                listener.onDisconnected()
                callback.onReleased()
            }
        }

        /**
         * A non-OK setup result is wrapped with Play's code, and the same value, null on success,
         * goes to both listeners in that order.
         */
        override fun onBillingSetupFinished(result: BillingResult) {
            runMain {
                val data =
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) null
                    else LDException(result.responseCode, "onConnection fail: ${result.debugMessage}")
                listener.onConnection(data)
                callback.onConnectionChecked(data)
            }
        }
    }

    /**
     * 支付订单核销通知结果回调
     */
    class PurchaseNotifyCallback(
        private val purchase: Purchase, private val helper: GooglePayHelper
    ) :
            LDCallback<LDNotifyInfo> {
        /**
         * Receives the result from notifyWithRetry for a live purchase and finishes the payment
         * through the outer helper's private methods.
         */
        override fun done(notifyInfo: LDNotifyInfo?, e: LDException?) {
            handleNotifyResult(notifyInfo, e)
        }

        private fun handleNotifyResult(notifyInfo: LDNotifyInfo?, error: LDException?) {
            // On success the purchase token is removed from the order cache before the payment
            // completes, so queryCacheOrders will not repair it again.
            if (error == null) {
                PayCoordinator.removeFromCache(purchase.purchaseToken)
                helper.onPaySuccess(notifyInfo)
            } else {
                // ALREADY_PAY and ORDER_ERROR count as already handled, so the cached order is
                // dropped, but the payment still ends with the error below.
                if (error.errorCode == PayErrorCode.ERROR_CODE_ALREADY_PAY.code || error.errorCode == PayErrorCode.ERROR_CODE_ORDER_ERROR.code) {
                    // 已核销，等同于完成
                    PayCoordinator.removeFromCache(purchase.purchaseToken)
                }
                // Every error ends the payment here, whether or not the cache entry was removed.
                helper.onPayError(error)
            }
        }
    }

    /**
     * Handles the result of a repair notify; it only changes the order cache and never calls
     * payCallback.
     */
    class RepairNotifyCallback(private val info: LDSaveInfo, private val purchaseToken: String): LDCallback<LDNotifyInfo> {

        /**
         * 返回处理
         */
        private fun handleCheckResult(error: LDException?) {
            // A successful repair is only logged here; this class removes nothing from the cache
            // on success.
            if (error == null) {
                LDLog.e("GooglePayHelper -> checkAndNotify success")
            } else {
                val productType = info.productType
                val productParty = ProductType.INAPP_CONSUME.code
                // isConsume compares the saved order's productType with INAPP_CONSUME.code; a null
                // type counts as not consumable.
                val isConsume = productType != null && productType == productParty
                // Only an ALREADY_PAY error on a consumable drops the cached order; any other
                // error leaves it for a later queryCacheOrders.
                if (error.errorCode == PayErrorCode.ERROR_CODE_ALREADY_PAY.code && isConsume) {
                    // 已核销，等同于完成
                    PayCoordinator.removeFromCache(purchaseToken)
                }
                LDLog.e("GooglePayHelper -> checkAndNotify failed : $error")
            }
        }

        override fun done(notifyInfo: LDNotifyInfo?, e: LDException?) {
            handleCheckResult(e)
        }
    }

}
