package com.obroto.main.ui.pay

import com.ld.common.bean.OrderBean

/**
 * 统一回调接口
 */
sealed interface PayResult {
    /**
     * 订单相关回调
     */
    data class OrderData(
        val data: OrderBean,
    ) : PayResult

    /**
     * 支付成功回调
     */
    data object PaySuccess : PayResult
}
