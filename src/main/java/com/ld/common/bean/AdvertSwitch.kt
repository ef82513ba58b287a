/*
 * Advert switch: position, type, unit id and daily display limit.
 */
package com.ld.common.bean

data class AdvertSwitch(
    val advertPosition: Int?,


    val advertType: Int,

    // 广告单位id
    val advertUnitId: String?,

    // 当天展示次数限制
    val dayNumLimit: Int?,
)
