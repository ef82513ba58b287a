/*
 * Holds one order's ids, product and plan ids, and a nullable switch rule.
 */
package com.ld.common.bean

data class OrderBean(
    val orderId: Int,
    val appOrderId: String,
    val productId: String,
    val otherProductId: String,
    val otherPlanId: String,
    val subscribeSwitchRule: SubscribeSwitchRule?,
    val userId: String
)
