package app.album.state

import androidx.annotation.DrawableRes

/**
 * isChecked is mutable and part of equality, so toggling it changes equals.
 */
data class CropSize(
    val nameText: String,
    @DrawableRes val iconRes: Int,
    var isChecked: Boolean = false
)
