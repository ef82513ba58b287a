/*
 * Parcelable work id and position for Bundles or Intents; defaults are empty and zero.
 */
package com.obroto.main.entity

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PhotoDetail(val workId: String = "", val currentPos: Int = 0) : Parcelable
