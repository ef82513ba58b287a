package com.obroto.main.entity

import androidx.annotation.Keep

/**
 * 通知消息内容
 */
@Keep
data class PushData(
    val jumpType: Int = -1,
    val jumpParam: String? = null,
)
