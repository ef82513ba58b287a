/*
 * Parcelable data holder for an update record; only renewType can be reassigned after
 * construction.
 */
package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateBean(
    var renewType: Int,
    val channelId: String?,
    val downloadUrl: String?,
    val renewContent: String,
    val version: Int,
    val versionName: String,
) : Parcelable
