package com.ld.smile

import java.io.File

/**
 * The in-app SDK's entry object: here only the member the app's feedback upload calls; the SDK's
 * own issue writes the rest (its log set-up included).
 */
object LDSdk {

    /** The SDK's log file; null while the SDK has set up no log. */
    @JvmStatic
    fun getLogFile(): File? = null
}
