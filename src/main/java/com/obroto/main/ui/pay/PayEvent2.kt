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
        val textBo: TextBo? = null,
        val videoBo: VideoBo? = null,
        val tryOut: Boolean = false,
        val isLocal: Boolean = false,
        val pointsNoteText: String? = null,
    )

    /**
     * 优惠数据状态
     */
    data class DiscountData(
        val subPayType: Int,
        val data: DiscountPopupBean? = null,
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
        val data: OrderBean,
    ) : PayEvent2
}
