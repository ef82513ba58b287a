/*
 * Points option: next grant time, point count and description.
 */
package com.ld.common.bean

data class BuyPointsKindBo(
    val nextGrantTime: String,
    val pointsCount: Int,
    val pointsDesc: String,
)
