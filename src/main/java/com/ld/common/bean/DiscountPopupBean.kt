/*
 * Parcelable discount popup data: its texts, a countdown, an optional picture, and two products,
 * the one offered and an optional original-price one, each with its id.
 */
package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountPopupBean(
    val buttonText: String,
    val bottomText: String,
    val centerText: String?,
    val countDown: Int,
    val discount: String,
    val originalPriceProdBo: ProdBo?,
    val originalPriceProductId: Int,
    val pictureUrl: String?,
    val popupId: Int,
    val popupTitle: String,
    val popupType: Int,
    val prodBo: ProdBo,
    val productId: Int,
    val relateSubPageId: Int?,
) : Parcelable
