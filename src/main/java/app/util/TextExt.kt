/*
 * Adds a blank-text check that also accepts null strings.
 */
package app.util

/**
 * Null, empty and whitespace-only text such as "  " all return true.
 */
fun String?.isBlankText(): Boolean = isNullOrBlank()
