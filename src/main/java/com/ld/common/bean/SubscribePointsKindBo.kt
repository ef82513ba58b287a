/*
 * Carries a points count with its description and next grant time, all three non-null.
 */
package com.ld.common.bean

data class SubscribePointsKindBo(
    val nextGrantTime: String,
    val pointsCount: Int,
    val pointsDesc: String
)
