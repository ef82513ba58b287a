/*
 * Parcelable data for a share, holding a title, text, share link and image URL, each empty by
 * default.
 */
package com.ld.common.dialog

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ShareBean(
    var title: String = "",
    var content: String = "",
    var shareUrl: String = "",
    var imageUrl: String = ""
) : android.os.Parcelable
