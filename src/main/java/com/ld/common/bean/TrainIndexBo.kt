/*
 * Parcelable pair of index and sec; @Parcelize generates the code that writes and reads the
 * Parcel.
 */
package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrainIndexBo(
    val index:Int,
    val sec:Int):Parcelable
