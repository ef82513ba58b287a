/*
 * Parcelable pay rule; isPay is true only when androidPayType is 0 or 4.
 */
package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayRuleBo(val androidPayType: Int, val androidTryNum: Int) : Parcelable {
    val isPay: Boolean
        get() = androidPayType == 0 || androidPayType == 4
}
