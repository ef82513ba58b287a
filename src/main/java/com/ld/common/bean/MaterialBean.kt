/*
 * Describes one material by id, name, cover, mark type and pay rule; only coverSize may be null.
 */
package com.ld.common.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MaterialBean(
    val coverUrl: String,
    val markType: Int,
    val materialId: Int,
    val coverSize: Int?,
    val materialName: String,
    val payRuleBo: PayRuleBo
) : Parcelable
