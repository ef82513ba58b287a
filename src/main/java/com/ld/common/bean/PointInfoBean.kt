package com.ld.common.bean

/**
 * Only pointsCount is non-null; check every other field for null before use.
 */
data class PointInfoBean(
    val pointsCount: Int,//积分余额
    val nextGrantTime: String?,//下次积分发放时间
    val pointsDesc: String?, //积分详细描述
    val isShowGetMore: Int?,
    val pointsDetailNote: String?, //积分提示
    val buyPointsKindBo: BuyPointsKindBo?,//购买得积分
    val subscribePointsKindBo: SubscribePointsKindBo?,// 订阅得积分
    val expireTime: String? = null, //积分有效期
) {
    /** The credits the next grants add: the subscription's and the purchase's. */
    fun calculateConversionRatio(): Int =
        (subscribePointsKindBo?.pointsCount ?: 0) + (buyPointsKindBo?.pointsCount ?: 0)
}
