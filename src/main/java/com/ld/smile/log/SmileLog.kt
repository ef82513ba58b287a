/*
 * Wraps the Mars xlog library in one object: initXLog installs Xlog and opens its appender, then
 * the level helpers log under the shared "smile" tag, and the flush and close calls drive that
 * appender.
 */
package com.ld.smile.log

import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog

object SmileLog {
    const val TAG = "smile"
    fun initXLog(
        isDebug: Boolean,
        cacheDir: String,
        logDir: String,
        namePrefix: String
    ) {
        //配置xlog
        Log.setLogImp(Xlog())
        Xlog.setConsoleLogOpen(isDebug)
        // Debug builds keep debug level and above and also print to the console; other builds keep
        // info and above, written asynchronously.
        Xlog.open(
            false,
            if (isDebug) Xlog.LEVEL_DEBUG else Xlog.LEVEL_INFO,
            Xlog.AppednerModeAsync,
            cacheDir,
            logDir,
            namePrefix,
            0,
            ""
        )
    }

    fun d(msg: String?) {
        Log.d(TAG, msg)
    }

    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg)
    }

    fun w(msg: String?) {
        Log.w(TAG, msg)
    }

    fun i(msg: String?) {
        Log.i(TAG, msg)
    }

    fun e(msg: String?) {
        Log.e(TAG, msg)
    }

    fun v(msg: String?) {
        Log.v(TAG, msg)
    }

    fun appenderFlush(isSync: Boolean) {
        Log.appenderFlush(isSync)
    }

    fun appenderClose() {
        Log.appenderClose()
    }
}
