// Stand-in for the router library's autowired-parameter reader, called by the generated *__LRouter$$Autowired glue.
package com.dravevel.router

import android.app.Activity
import androidx.fragment.app.Fragment

object DefaultParamParser {
    /**
     * Reads key from an Activity's intent extras or a Fragment's arguments; null when absent or of
     * another type.
     */
    fun <T> parseDefault(target: Any?, key: String, clazz: Class<T>): T? {
        val extras = when (target) {
            is Activity -> target.intent?.extras
            is Fragment -> target.arguments
            else -> null
        } ?: return null
        @Suppress("DEPRECATION")
        val value = extras.get(key) ?: return null
        return if (clazz.isInstance(value)) clazz.cast(value) else null
    }
}
