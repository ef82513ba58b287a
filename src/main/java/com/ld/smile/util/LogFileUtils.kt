package com.ld.smile.util

import com.ld.smile.LDSdk
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends the SDK's error log to one file a day under the app's cache dir, in a folder
 * of its own (ldsdk_log/ldsdk-<day>.log, apart from the app's log/), the file LDSdk.getLogFile() gives for upload.
 */
class LogFileUtils private constructor(private val dir: File) {

    val file: File
        get() = File(dir, "ldsdk-${SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())}.log")

    @Synchronized
    fun write(content: String) {
        runCatching {
            dir.mkdirs()
            file.appendText("${SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date())} $content\n")
        }
    }

    fun write(ex: Throwable) = write(ex.stackTraceToString())

    companion object {
        @Volatile
        private var logFiles: LogFileUtils? = null

        /** Null until the SDK is initialised. */
        @JvmStatic
        val instance: LogFileUtils?
            get() = logFiles ?: if (!LDSdk.isInitialized()) null else synchronized(this) {
                logFiles ?: LogFileUtils(File(LDSdk.getApp().cacheDir, "ldsdk_log")).also { logFiles = it }
            }
    }
}
