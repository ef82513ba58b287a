/*
 * Wraps one non-null string, fbShareUrl, in a data class with value-based equality.
 */
package com.ld.common.bean

data class ShareConfig(
    val fbShareUrl: String
)
