/*
 * Share button model holding a string resource label, a drawable icon, a type, an optional tag and
 * a count.
 */
package com.obroto.main.entity

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

/**
 * tag is nullable but defaults to an empty string, and num defaults to 0.
 */
@Keep
data class ShareBtnData(
    @StringRes val name: Int,
    val tag: String? = "",
    val type: Int,
    @DrawableRes val resIcon: Int,
    val num: Int = 0,
)
