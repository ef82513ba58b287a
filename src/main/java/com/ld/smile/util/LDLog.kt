/*
 * Logs under LDConst.TAG through android.util.Log, and the debug, info, verbose and warning levels
 * print only when LDApi's debugLogEnable is set. Messages sent through the e overloads that take
 * content are printed at any setting and also written to the local file when LogFileUtils has an
 * instance.
 */
package com.ld.smile.util

import android.util.Log

import com.ld.smile.LDApi
import com.ld.smile.LDConst

object LDLog {

    @JvmStatic
    fun d(content: String) {
        if (!isDebuggable) return
        Log.d(LDConst.TAG, content)
    }

    @JvmStatic
    fun e(content: String) {
        e(LDConst.TAG, content, null)
    }

    @JvmStatic
    fun i(content: String) {
        if (!isDebuggable) return
        Log.i(LDConst.TAG, content)
    }

    /**
     * Read on each call, so changing the setting takes effect at once.
     */
    private val isDebuggable: Boolean
        get() = LDApi.instance.debugLogEnable

    /**
     * 将日志信息输出到本地文件
     */
    @JvmStatic
    fun log2Local(content: String) {
        LogFileUtils.instance?.write(content)
    }

    @JvmStatic
    fun logThrowable2Local(ex: Throwable?) {
        LogFileUtils.instance?.write(ex!!)
    }

    @JvmStatic
    fun v(content: String) {
        if (!isDebuggable) return
        Log.v(LDConst.TAG, content)
    }

    @JvmStatic
    fun w(content: String) {
        if (!isDebuggable) return
        Log.w(LDConst.TAG, content)
    }

    @JvmStatic
    fun e(content: String, ex: Throwable?) {
        e(LDConst.TAG, content, ex)
    }

    @JvmStatic
    fun e(tag: String, content: String, ex: Throwable?) {
        try {
            Log.e(tag, content, ex)
            LogFileUtils.instance?.write(content)
        } catch (t: Exception) {
            // If printing or file writing throws, that exception is written to the local file
            // instead.
            logThrowable2Local(t)
        }
    }

    /**
     * 打印异常堆栈信息
     */
    @JvmStatic
    fun e(e: Exception?) {
        // Null is ignored; the stack trace prints with an empty message and is not written to the
        // file.
        if (e == null) return
        Log.e(LDConst.TAG, "", e)
    }
}
