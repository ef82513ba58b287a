/*
 * Carries an id, type, faceCheck value and min and max counts; maxNum may be null.
 */
package com.ld.common.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Input(
    val id: Int,
    val faceCheck: Int,
    val maxNum: Int?,
    val minNum: Int,
    val type: Int
) : Parcelable
