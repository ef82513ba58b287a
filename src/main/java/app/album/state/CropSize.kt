package app.album.state

import androidx.annotation.DrawableRes

/**
 * isCheck is mutable and part of equality, so toggling it changes equals.
 */
data class CropSize(
    val name: String,
    @DrawableRes val icon: Int,
    var isCheck: Boolean = false
)
