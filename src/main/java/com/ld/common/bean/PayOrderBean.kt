package com.ld.common.bean

//订单信息
data class PayOrderBean(
    val appOrderId: String,
    val orderId: String,
    val orderUuid: String,
    val otherProductId: String,
    val productId: String,
    val userId: String
)
