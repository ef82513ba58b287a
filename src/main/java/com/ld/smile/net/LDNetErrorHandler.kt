package com.ld.smile.net

import com.ld.smile.internal.LDException
import java.io.IOException

/** Turns a transport or parse failure into the LDException the callbacks hand on. */
object LDNetErrorHandler {
    @JvmStatic
    fun onError(t: Throwable): LDException = when (t) {
        is LDException -> t
        is IOException -> LDException(-1, "network error: ${t.message}")
        else -> LDException(-1, t.message ?: t.toString())
    }
}
