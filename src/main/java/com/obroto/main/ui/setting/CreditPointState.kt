/*
 * Holds the credit list with its refresh and no-more-data flags, all empty or false by default.
 */
package com.obroto.main.ui.setting

import com.ld.common.bean.PointsItemBean

data class CreditPointState(
    val list: List<PointsItemBean> = ArrayList(),
    val isRefresh: Boolean = false,
    val noMore: Boolean = false,
): CreditState
