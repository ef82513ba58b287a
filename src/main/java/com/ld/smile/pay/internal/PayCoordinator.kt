/*
 * Validates pay requests and hands them to PayModel, which runs them asynchronously and answers
 * through the given callbacks. Purchase notices go through notifyWithRetry. It sends one notice
 * and gets the result back in a NotifyRetryCallback, which decides whether the outcome is final or
 * calls notifyWithRetry again with the count raised by one. The companion keeps one lazily built
 * instance. It also turns a store Purchase into an LDSaveInfo, reusing or filling OrderCache keyed
 * by purchase token, so a cached record comes back for the same token until removeFromCache drops
 * it.
 */
package com.ld.smile.pay.internal

import com.android.billingclient.api.Purchase
import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.internal.LDValidate
import com.ld.smile.pay.LDChannelQueryInfo
import com.ld.smile.pay.LDExchangeInfo
import com.ld.smile.pay.LDGradeProductInfo
import com.ld.smile.pay.LDGradeQueryInfo
import com.ld.smile.pay.LDNotifyInfo
import com.ld.smile.pay.LDOrderInfo
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.LDSaveInfo
import com.ld.smile.pay.PayErrorCode
import com.ld.smile.pay.ProductType
import com.ld.smile.pay.cache.OrderCache
import com.ld.smile.pay.model.PayModel
import com.ld.smile.util.LDLog

/**
 * 支付内核
 */
internal class PayCoordinator(private val mModel: PayModel) {

    /**
     * 下单
     * @param userId LDAPI内的用户ID
     * @param orderCode 主题ID
     * @param payType 支付渠道
     * @param callback 回调
     */
    fun createOrder(
        userId: String,
        orderCode: String,
        payType: String,
        callback: LDCallback<LDOrderInfo>?
    ) {
        // The checks stop at the first empty argument, so the model gets no request unless all
        // three are present; reporting the failure is left to LDValidate with the given callback.
        if (!LDValidate.notNullOrEmpty(userId, "userId", callback)) {
            return
        }
        if (!LDValidate.notNullOrEmpty(orderCode, "orderCode", callback)) {
            return
        }
        if (!LDValidate.notNullOrEmpty(payType, "payType", callback)) {
            return
        }
        mModel.requestOrder(userId, orderCode, payType, callback)
    }

    /**
     * 包含重试的通知机制
     * @param maxRetry 重试次数
     */
    internal fun notifyWithRetry(
        maxRetry: Int,
        saveInfo: LDSaveInfo,
        callback: LDCallback<LDNotifyInfo>?,
        e: LDException?,
        outerCallback: LDCallback<LDNotifyInfo>?,
        mRetryCount: Int = 1
    ) {
        // This method is re-entered on every retry, so both fields are checked again before each
        // attempt; a failed check returns.
        if (!LDValidate.notNullOrEmpty(saveInfo.productId, "productId", callback)) {
            return
        }
        if (!LDValidate.notNullOrEmpty(saveInfo.purchaseToken, "purchaseToken", callback)) {
            return
        }
        LDLog.e("notifyPayAllowRetry -> start count = $mRetryCount")
        // Counts start at 1 and the limit is inclusive. With maxRetry = 3, notices go out at
        // counts 1, 2 and 3, and the call at count 4 ends with the last error e. With maxRetry = 0
        // no notice is sent and callback gets the e passed in, which may be null.
        if (mRetryCount > maxRetry) {
            // 超过最大重试次数，按上次错误返回
            callback?.done(null, e)
            return
        }
        // The retry callback carries every argument, so each later attempt resends the same
        // saveInfo and reports to the same two callbacks.
        mModel.notifyPurchase(saveInfo, NotifyRetryCallback(outerCallback, this, callback, maxRetry, saveInfo, mRetryCount))
    }

    fun queryGradeProducts(
        virtualCurrencyTyp: String,
        firstCountryCode: String?,
        productId: Long?,
        appProductId: String?,
        currencyOfGradePrice: String?,
        callback: LDCallback<List<LDGradeProductInfo>>?
    ) {
        // Only the currency type is required; the other filters may be null and are passed on as
        // given.
        if (!LDValidate.notNullOrEmpty(virtualCurrencyTyp, "virtualCurrencyType", callback)) {
            return
        }
        mModel.queryGradeProducts(virtualCurrencyTyp, firstCountryCode, productId, appProductId, currencyOfGradePrice, callback)
    }

    fun queryGrades(
        virtualCurrencyTyp: String,
        firstCountryCode: String?,
        callback: LDCallback<List<LDGradeQueryInfo>>?,
        appUid: String?
    ) {
        // As in queryGradeProducts, only the currency type is checked before the model is called.
        if (!LDValidate.notNullOrEmpty(virtualCurrencyTyp, "virtualCurrencyType", callback)) {
            return
        }
        mModel.queryGrades2(virtualCurrencyTyp, firstCountryCode, callback, appUid)
    }

    fun queryChannels(
        virtualCurrencyType: String,
        fromCountryCode: String,
        fromCurrencyUnit: String,
        toCountryCode: String,
        amounts: List<String>,
        callback: LDCallback<Map<String, LDChannelQueryInfo>>?
    ) {
        // The country codes and currency unit are not checked here; only the currency type and a
        // non-empty amounts list are required.
        if (!LDValidate.notNullOrEmpty(virtualCurrencyType, "virtualCurrencyType", callback)) {
            return
        }
        if (!LDValidate.notNullOrEmpty(amounts, "amounts", callback)) {
            return
        }
        mModel.queryChannels2(virtualCurrencyType, fromCountryCode, fromCurrencyUnit, toCountryCode, amounts, callback)
    }

    fun exchange(
        virtualCurrencyType: String,
        fromCountryCode: String,
        fromCurrencyUnit: String,
        toCountryCode: String,
        toCurrencyUnit: String,
        amounts: List<String>,
        callback: LDCallback<LDExchangeInfo>?
    ) {
        // Same checks as queryChannels; toCurrencyUnit is also passed through unchecked.
        if (!LDValidate.notNullOrEmpty(virtualCurrencyType, "virtualCurrencyType", callback)) {
            return
        }
        if (!LDValidate.notNullOrEmpty(amounts, "amounts", callback)) {
            return
        }
        mModel.exchange2(virtualCurrencyType, fromCountryCode, fromCurrencyUnit, toCountryCode, toCurrencyUnit, amounts, callback)
    }

    /**
     * 通知结果重试
     */
    private class NotifyRetryCallback(
        private val outerCallback: LDCallback<LDNotifyInfo>?,
        private val coordinator: PayCoordinator,
        private val callback: LDCallback<LDNotifyInfo>?,
        private val maxRetry: Int,
        private val saveInfo: LDSaveInfo,
        private val retryCount: Int
    ) : LDCallback<LDNotifyInfo> {

        override fun done(o: LDNotifyInfo?, e: LDException?) {
            handleNotifyResult(o, e)
        }

        private fun handleNotifyResult(o: LDNotifyInfo?, e: LDException?) {
            // outerCallback sees the raw result of every attempt, including failures that are
            // retried. callback hears only the final outcome, once.
            outerCallback?.done(o, e)
            if (e == null) {
                // 支付成功
                LDLog.e("notifyPayAllowRetry success")
                callback?.done(o, null)
                return
            }
            // 重试判断
            when (e.code) {
                // These two codes count as success: callback gets the result with no error and no
                // further notice is sent.
                PayErrorCode.ERROR_CODE_SUBS_PARAM_ERROR.code,
                PayErrorCode.ERROR_CODE_ORDER_STATUS_ERROR.code -> {
                    LDLog.e("notifyPayAllowRetry success (code = ${e.code})")
                    callback?.done(o, null)
                    return
                }
                // The server error is passed on unchanged and the result is dropped.
                PayErrorCode.ERROR_CODE_ALREADY_PAY.code,
                PayErrorCode.ERROR_CODE_ORDER_ERROR.code -> {
                    // 支付失败，按失败结果回调（且不需要继续重试）
                    LDLog.e("notifyPayAllowRetry pay failed: (code = ${e.code})")
                    callback?.done(null, e)
                    return
                }
                else -> {
                    // 剩下都属于发生异常，需要重试。因此直接打印错误并结束本次回调，进行下一次结果通知
                    LDLog.e("notifyPayAllowRetry pay failed : $e")
                    // Each notice counts its own attempts, so the limit check at the top of
                    // notifyWithRetry counts this attempt.
                    coordinator.notifyWithRetry(maxRetry, saveInfo, callback, e, outerCallback, retryCount + 1)
                }
            }
        }
    }

    companion object {

        /**
         * There is one shared instance; each notification counts its own retries.
         */
        @Volatile
        private var mInstance: PayCoordinator? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PayCoordinator {
            // Creation runs inside the synchronized method, so concurrent first calls still build
            // only one instance.
            if (mInstance == null) {
                mInstance = PayCoordinator(PayModel())
            }
            return mInstance!!
        }

        fun createSaveInfo(ldPayInfo: LDPayInfo, purchase: Purchase): LDSaveInfo {
            // The caller's user id, order id and base plan are used, and callNotify decides
            // whether a newly built record is cached.
            return ldPayInfo.run { resolveSaveInfo(userId, orderId, productType, basePlanId, purchase, callNotify) }
        }

        fun createSaveInfo(productType: ProductType, purchase: Purchase): LDSaveInfo {
            return resolveSaveInfo(null, null, productType, null, purchase, productType == ProductType.INAPP_CONSUME)
        }

        private fun resolveSaveInfo(
            uid: String?,
            orderId: String?,
            productType: ProductType,
            basePlanId: String?,
            purchase: Purchase,
            cache: Boolean
        ): LDSaveInfo {
            // 添加订单缓存
            val insertInfo = OrderCache.getInstance().query(purchase.purchaseToken)
            // Only the first product id is kept; a purchase with no products gets an empty id.
            val productId = if (purchase.products.size > 0) purchase.products[0] else ""
            val accountIdentifiers = purchase.accountIdentifiers
            return insertInfo ?: LDSaveInfo(
                uid ?: accountIdentifiers?.obfuscatedAccountId?.substringBefore("&"),
                productType.code,
                orderId ?: accountIdentifiers?.obfuscatedProfileId,
                purchase.orderId,
                productId,
                basePlanId,
                purchase.purchaseToken
            ).also {
                // Only newly built records are inserted; a cache hit is returned without writing
                // again.
                if (cache) {
                    OrderCache.getInstance().insert(it)
                }
            }
        }

        /**
         * Drops the cached record for this token, so the next createSaveInfo builds a fresh one
         * from the purchase.
         */
        fun removeFromCache(purchaseToken: String) {
            OrderCache.getInstance().delete(purchaseToken)
        }
    }
}
