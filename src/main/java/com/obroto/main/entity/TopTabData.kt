package com.obroto.main.entity

import androidx.annotation.Keep

/**
 * 顶部标签显示实体
 */
@Keep
data class TopTabData(
    val tabId: String,
    val name: String,
    var isSelect: Boolean = false
) {
}
