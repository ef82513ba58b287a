package com.ld.smile.internal

import com.ld.smile.util.runMain

/**
 * Argument checks. A failed check reports "Argument 'name' cannot be null or empty" through the
 * given callback on the main thread and returns false.
 */
object LDValidate {

    private fun isNullOrEmpty(value: Any?) = value == null ||
            (value is CharSequence && value.isEmpty()) || (value is Collection<*> && value.isEmpty())

    private fun error(name: String) = LDException("Argument '$name' cannot be null or empty")

    @JvmStatic
    fun notNullOrEmpty(value: Any?, name: String, callback: LDCallback<*>?): Boolean {
        if (!isNullOrEmpty(value)) return true
        runMain { callback?.done(null, error(name)) }
        return false
    }

    @JvmStatic
    fun notNullOrEmpty(value: Any?, name: String, callback: (LDException?) -> Unit): Boolean {
        if (!isNullOrEmpty(value)) return true
        runMain { callback(error(name)) }
        return false
    }

    /** Throws when [value] is null or empty. */
    @JvmStatic
    fun notEmpty(value: Any?, name: String) {
        if (isNullOrEmpty(value)) throw error(name)
    }

    @JvmStatic
    fun areGreaterThanZero(vararg values: Int): Boolean = values.all { it > 0 }
}
