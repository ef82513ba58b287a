/*
 * Parcelable holder for a user's points count, which may be null.
 */
package com.ld.common.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPoint(
    val pointsCount: Int?
):Parcelable
