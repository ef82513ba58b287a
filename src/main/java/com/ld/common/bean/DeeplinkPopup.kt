/*
 * Parcelable popup data: an optional cover URL and size, plus a data id and type.
 */
package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeeplinkPopup(
    val coverUrl: String?,
    val dataId: Int,
    val dataType: Int,
    val coverSize: Int?
) : Parcelable
