package app.net

import com.blankj.utilcode.util.LogUtils

/**
 * Logs a response body that could not be read as an ApiResponse.
 */
object NetErrorReporter {
    fun report(body: String?) {
        logMessage("unreadable response: $body")
    }
}

fun logMessage(message: String) {
    LogUtils.e(message)
}
