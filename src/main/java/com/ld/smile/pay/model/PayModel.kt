/*
 * Builds each pay-centre request as a key-value map, turns it into a request body with
 * toRequestBody and enqueues it on payApiService. The result returns through the matching
 * ResponseCallback class, which passes it to the caller's callback via runMain. No method here
 * checks its inputs; PayCoordinator does that before calling.
 */
package com.ld.smile.pay.model

import com.ld.smile.LDApi
import com.ld.smile.internal.LDCallback
import com.ld.smile.net.LDApiModel
import com.ld.smile.pay.LDChannelQueryInfo
import com.ld.smile.pay.LDExchangeInfo
import com.ld.smile.pay.LDGradeProductInfo
import com.ld.smile.pay.LDGradeQueryInfo
import com.ld.smile.pay.LDNotifyInfo
import com.ld.smile.pay.LDOrderInfo
import com.ld.smile.pay.LDSaveInfo
import com.ld.smile.util.toRequestBody

/**
 * 支付网络访问层
 */
internal class PayModel : LDApiModel<LDPayService>() {

    /**
     * 加载订单信息
     * @param userId 用户ID
     * @param orderCode 本地支付主题ID
     * @param payType 支付渠道
     * @param callback 回调
     */
    fun requestOrder(
        userId: String,
        orderCode: String,
        payType: String,
        callback: LDCallback<LDOrderInfo>?
    ) {
        // userId is not sent; OrderResponseCallback stamps it on the returned order instead. appId
        // is read from LDApi on each call.
        mapOf("appId" to LDApi.getInstance().appId,
            "orderCode" to orderCode,
            "pltType" to payType).run {
            payApiService.initPage(toRequestBody()).enqueue(OrderResponseCallback(userId, callback))
        }
    }

    /**
     * 通知支付结果
     */
    fun notifyPurchase(info: LDSaveInfo, callback: LDCallback<LDNotifyInfo>?) {
        // Null fields are sent as empty strings, so the body always has all six keys; the record's
        // productType and basePlanId are not sent.
        mapOf("appId" to LDApi.getInstance().appId,
            "appUid" to (info.uid ?: ""),
            "orderId" to (info.orderId ?: ""),
            "otherOrderId" to (info.otherOrderId ?: ""),
            "productId" to (info.productId ?: ""),
            "token" to (info.purchaseToken ?: "")).toMutableMap().run {
            payApiService.notify(toRequestBody()).enqueue(NotifyResponseCallback(callback))
        }
    }

    /**
     * 根据平台+商品ID 查询 档位 下的 产品列表
     */
    fun queryGradeProducts(
        virtualCurrencyTyp: String,
        firstCountryCode: String?,
        productId: Long?,
        appProductId: String?,
        currencyOfGradePrice: String?,
        callback: LDCallback<List<LDGradeProductInfo>>?
    ) {
        // Unlike the string filters, productId goes in as is, so a null productId reaches
        // toRequestBody instead of an empty string.
        mapOf("virtualCurrencyType" to virtualCurrencyTyp,
            "firstCountryCode" to (firstCountryCode ?: ""),
            "productId" to productId,
            "appProductId" to (appProductId ?: ""),
            "currencyOfGradePrice" to (currencyOfGradePrice ?: "")
        ).toMutableMap().run {
            payApiService.queryGradesByProductId(toRequestBody()).enqueue(GradeProductResponseCallback(callback))
        }
    }

    /**
     * 查询档位信息
     */
    fun queryGrades2(
        virtualCurrencyTyp: String,
        firstCountryCode: String?,
        callback: LDCallback<List<LDGradeQueryInfo>>?,
        appUid: String?
    ) {
        // A null firstCountryCode becomes an empty string, but a null appUid leaves the key out;
        // an empty appUid is still sent.
        val map = mapOf("virtualCurrencyType" to virtualCurrencyTyp,
            "firstCountryCode" to (firstCountryCode ?: "")).toMutableMap()
        // appUid 为空时不添加
        appUid?.let {
            map["appUid"] = it
        }
        map.run {
            payApiService.queryGrades(toRequestBody()).enqueue(GradeQueryResponseCallback(callback))
        }
    }

    /**
     * 查询指定档位下的渠道信息
     */
    fun queryChannels2(
        virtualCurrencyType: String,
        fromCountryCode: String,
        fromCurrencyUnit: String,
        toCountryCode: String,
        amounts: List<String>,
        callback: LDCallback<Map<String, LDChannelQueryInfo>>?
    ) {
        // The codes are non-null here and go in unchanged; amounts goes in as a list value, not
        // joined into one string.
        mapOf("virtualCurrencyType" to virtualCurrencyType,
            "fromCountryCode" to fromCountryCode,
            "fromCurrencyUnit" to fromCurrencyUnit,
            "toCountryCode" to toCountryCode,
            "amounts" to amounts).toMutableMap().run {
            payApiService.queryChannels(toRequestBody()).enqueue(ChannelResponseCallback(callback))
        }
    }

    /**
     * 换算档位金额
     */
    fun exchange2(
        virtualCurrencyType: String,
        fromCountryCode: String,
        fromCurrencyUnit: String,
        toCountryCode: String,
        toCurrencyUnit: String,
        amounts: List<String>,
        callback: LDCallback<LDExchangeInfo>?
    ) {
        // Same keys as queryChannels2, plus toCurrencyUnit.
        mapOf("virtualCurrencyType" to virtualCurrencyType,
            "fromCountryCode" to fromCountryCode,
            "fromCurrencyUnit" to fromCurrencyUnit,
            "toCountryCode" to toCountryCode,
            "toCurrencyUnit" to toCurrencyUnit,
            "amounts" to amounts).toMutableMap().run {
            payApiService.exchange(toRequestBody()).enqueue(ExchangeResponseCallback(callback))
        }
    }

    /**
     * Supplies the LDPayService class to LDApiModel.
     */
    override val apiClass: Class<LDPayService>
        get() = LDPayService::class.java
}
