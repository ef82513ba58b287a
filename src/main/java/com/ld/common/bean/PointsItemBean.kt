/*
 * Immutable record of one points entry, holding the counts before and after, the amount changed,
 * and its business and book fields.
 */
package com.ld.common.bean

data class PointsItemBean(
    val afterPointsCount: Int,
    val beforePointsCount: Int,
    val bookId: Int,
    val businessDesc: String,
    val businessId: String,
    val businessType: Int,
    val createTime: String,
    val incomeExpendType: Int,
    val pointsCount: Int,
    val remark: String
)
