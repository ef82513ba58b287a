package com.ld.smile.pay

import com.ld.smile.internal.LDException

/** An order saved until the pay centre has been told of its purchase; productType is ProductType.code. */
data class LDSaveInfo(
    val uid: String?,
    val productType: Int?,
    val orderId: String?,
    val otherOrderId: String?,
    val productId: String?,
    val basePlanId: String?,
    val purchaseToken: String?
)

/** The pay centre's answer to a purchase notice, and what a finished payment reports. */
data class LDNotifyInfo(
    val amount: String?,
    val currency: String?,
    val payInfo: LDSaveInfo?,
    val basePlanId: String?
)

/** An order the pay centre made for a pay page (client/pay/order/init-page). */
data class LDOrderInfo(
    val orderId: String?,
    val orderCode: String?,
    val pltType: String?,
    val amount: String?,
    val currency: String?,
    var userId: String? = null
)

/** A price grade of a virtual currency. */
data class LDGradeQueryInfo(val gradeId: Long?, val amount: String?, val currencyUnit: String?, val countryCode: String?)

/** A product of the app in a grade. */
data class LDGradeProductInfo(val productId: Long?, val appProductId: String?, val gradeId: Long?, val amount: String?, val currencyUnit: String?)

/** The channels that can pay one amount. */
data class LDChannelQueryInfo(val amount: String?, val channels: List<String>?)

/** Amounts converted from one currency to another. */
data class LDExchangeInfo(val fromCurrencyUnit: String?, val toCurrencyUnit: String?, val amounts: Map<String, String>?)

/** A check before payment, for tracking. */
data class LDPayEvent(
    val appGoodsId: String?,
    val platformGoodsId: String?,
    val appOrderId: String?,
    val platformOrderId: String?,
    val goodsQuality: Int?,
    val error: LDException?,
    val remark: String?
)
