package com.ld.smile.util

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [block] on the main thread: at once when already there, else posted. */
fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** The map as a JSON request body. */
fun Map<String, *>.toRequestBody(): RequestBody =
    Gson().toJson(this).toRequestBody("application/json; charset=utf-8".toMediaType())

object LDPathUtils {
    @JvmStatic
    fun isFileExists(file: File?): Boolean = file != null && file.isFile
}
