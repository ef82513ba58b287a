/*
 * Formats dates in Locale.US, making a new SimpleDateFormat each call because that class isn't
 * thread-safe.
 */
package com.ld.track.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)
}
