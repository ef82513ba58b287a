package com.obroto.main.ui.pay

import com.ld.common.bean.DiscountPopupBean
import com.ld.common.bean.OrderBean
import com.ld.common.bean.ProdItem
import com.ld.common.bean.TextBo
import com.ld.common.bean.VideoBo

/**
 * UI 状态模型
 */
sealed interface PayEvent2 {
    /**
     * 商品数据状态
     */
    data class ProductData(
        val data: List<ProdItem> = emptyList(),
        val text: TextBo? = null,
        val video: VideoBo? = null,
        val tryOutEnabled: Boolean = false,
        val isLocal: Boolean = false,
        val creditsContent: String? = null,
    )

    /**
     * 优惠数据状态
     */
    data class DiscountData(
        val subPayTypeValue: Int,
        val dataBean: DiscountPopupBean? = null,
    ) :
        PayEvent2

    /**
     * 导航到下一页
     */
    data object NextPage : PayEvent2

    /**
     * 支付成功
     */
    data object PaySuccess : PayEvent2

    /**
     * 订单数据状态
     */
    data class OrderData(
        val orderBean: OrderBean,
    ) : PayEvent2
}
