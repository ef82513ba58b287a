/*
 * Time formatting helpers. One converts a GMT+8 date-time string to device local time and returns
 * null when parsing fails. The others split a duration into hours, minutes and seconds, either as
 * comma-separated counts for milliseconds or as labelled text for seconds.
 */
package app.ext

import android.annotation.SuppressLint
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.ld.common.R
import java.text.SimpleDateFormat
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
fun String.gmt8ToLocal(): String? {
    // Parses the receiver as GMT+8 wall time and reformats it in the device zone. For example,
    // 12:00:00 becomes 04:00:00 on a UTC device.
    val gmt8Format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("GMT+08:00")
    }
    return try {
        gmt8Format.parse(this)?.let {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
                timeZone = TimeZone.getDefault()
            }.format(it)
        }
    } catch (e: Exception) {
        Log.e("dateGMT8ToDate", "dateGMT8ToDate: ${e.message}")
        null
    }
}


fun Long.formatDurationParts(): String {
    if (this <= 0) return "0,0,0"
    // Milliseconds per hour, minute and second. Each step takes the whole count and keeps the
    // remainder, so 3,723,000 gives "1,2,3". Hours are not capped, and sub-second remainders are
    // dropped.
    val units = intArrayOf(3600 * 1000, 60 * 1000, 1000)
    var remaining = this
    var index = 0
    return buildString {
        units.forEach { unit ->
            if (remaining >= unit) {
                val value = remaining / unit
                LogUtils.d(("mode:" + value))
                remaining -= value * unit
                if (index != units.lastIndex) {
                    append("$value,")
                } else {
                    append("$value")
                }
            } else {
                // Units larger than the remainder still emit 0, so the result always has three
                // fields.
                if (index != units.lastIndex) {
                    append("0,")
                } else {
                    append("0")
                }
            }
            index++
        }
    }
}


var timestamp = 0L

/**
 * 秒
 */
fun Long.formatDurationText(
    transform: (Int) -> String,
): String {
    // Input is seconds. Units with a zero count are omitted and leftover seconds are dropped: 3725
    // gives 1 plus the hour label and 2 plus the minute label, while 3605 gives only the hour
    // part.
    val units = intArrayOf(3600, 60) // 1小时=3600秒, 1分钟=60秒
    val labels = arrayOf(transform(R.string.h), transform(R.string.min)) // 单位标签
    var remaining = this
    var index = 0
    // Zero or negative input gives "0" with the minute label.
    if (remaining <= 0) return "0" + labels.last()
    return buildString {
        units.forEach { unit ->
            if (remaining >= unit) {
                val value = remaining / unit
                remaining -= value * unit
                append(value).append(labels[index])
            }
            index++
        }
    }.run {
        // A positive duration under a minute appends nothing, so it is shown as "1" with the
        // minute label; 30 becomes 1 minute.
        if (isBlank()) "1" + labels.last() else this
    }
}
