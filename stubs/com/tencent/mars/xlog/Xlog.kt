/*
 * Stand-in for Mars xlog (com.tencent.mars.xlog), whose native library no registry here serves:
 * only the members SmileLog calls. Lines at or above the opened level are appended, as plain
 * text, to <logDir>/<namePrefix>_<yyyyMMdd>.xlog, and echoed to the Android log when the console
 * is open. No compression or encryption.
 */
package com.tencent.mars.xlog

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * In async mode lines stay in the shared in-memory buffer until Log.appenderFlush or
 * appenderClose, whereas the Mars async appender also writes them out on its own.
 */
class Xlog {
    internal fun write(level: Int, tag: String?, msg: String?) {
        if (level < openLevel) return
        if (consoleOpen) android.util.Log.println(androidPriority(level), tag ?: "", msg ?: "")
        val dir = logDir ?: return
        synchronized(this) {
            buffer.append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date()))
                .append(' ').append("VDIWE"[level.coerceIn(0, 4)]).append('/').append(tag).append(": ")
                .append(msg).append('\n')
            if (mode != AppednerModeAsync) flush(dir)
        }
    }

    @Synchronized
    internal fun flush() {
        logDir?.let { flush(it) }
    }

    private fun flush(dir: String) {
        if (buffer.isEmpty()) return
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        runCatching {
            File(dir).mkdirs()
            File(dir, "${prefix}_$day.xlog").appendText(buffer.toString())
        }
        buffer.setLength(0)
    }

    private fun androidPriority(level: Int) = level + android.util.Log.VERBOSE

    companion object {
        const val LEVEL_VERBOSE = 0
        const val LEVEL_DEBUG = 1
        const val LEVEL_INFO = 2
        const val LEVEL_WARNING = 3
        const val LEVEL_ERROR = 4
        const val AppednerModeAsync = 0
        const val AppednerModeSync = 1

        private var consoleOpen = false
        private var openLevel = LEVEL_INFO
        private var mode = AppednerModeAsync
        private var logDir: String? = null
        private var prefix = "log"
        private val buffer = StringBuilder()

        @JvmStatic
        fun setConsoleLogOpen(open: Boolean) {
            consoleOpen = open
        }

        /**
         * Only the level, mode, directory and prefix are kept; isLoadLib, cacheDir, cacheDays and
         * pubKey are ignored in this stub.
         */
        @JvmStatic
        fun open(isLoadLib: Boolean, level: Int, mode: Int, cacheDir: String, logDir: String,
                 namePrefix: String, cacheDays: Int, pubKey: String) {
            openLevel = level
            this.mode = mode
            this.logDir = logDir
            prefix = namePrefix
        }
    }
}

object Log {
    private var imp: Xlog? = null

    @JvmStatic
    fun setLogImp(xlog: Xlog) {
        imp = xlog
    }

    @JvmStatic fun v(tag: String?, msg: String?) = imp?.write(Xlog.LEVEL_VERBOSE, tag, msg)
    @JvmStatic fun d(tag: String?, msg: String?) = imp?.write(Xlog.LEVEL_DEBUG, tag, msg)
    @JvmStatic fun i(tag: String?, msg: String?) = imp?.write(Xlog.LEVEL_INFO, tag, msg)
    @JvmStatic fun w(tag: String?, msg: String?) = imp?.write(Xlog.LEVEL_WARNING, tag, msg)
    @JvmStatic fun e(tag: String?, msg: String?) = imp?.write(Xlog.LEVEL_ERROR, tag, msg)

    /** Writes the buffered lines out; isSync is moot here, the write is always synchronous. */
    @JvmStatic
    fun appenderFlush(isSync: Boolean) {
        imp?.flush()
    }

    @JvmStatic
    fun appenderClose() {
        imp?.flush()
        imp = null
    }
}
