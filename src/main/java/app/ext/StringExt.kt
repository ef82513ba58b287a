/*
 * Case-sensitive .mp4 suffix test, and period codes mapped to string resources.
 */
package app.ext

import com.ld.common.R

fun String.isMp4(): Boolean {
    if (this.endsWith(".mp4")) {
        return true
    } else
        return false
}

/**
 * Null or unrecognised codes give 0.
 */
fun String?.periodToStringRes() = when (this) {
    "P1Y" -> R.string.per_year
    "P1W" -> R.string.week
    else -> 0
}
