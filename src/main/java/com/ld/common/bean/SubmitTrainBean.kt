/*
 * Parcelable payload via @Parcelize; every field is nullable, and isShowAd defaults to 1 unless
 * given.
 */
package com.ld.common.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubmitTrainBean(
    val workId: String?,
    val isShowAd: Int? = 1,
    val materialDetailPreviewUrl: String?,
    val isUsePoints: Int?
) : Parcelable
