package com.ld.smile.internal

/**
 * An SDK failure. code is the server's answer code, or -1 when the failure is local; errorCode
 * is the same value under the name other callers read.
 */
open class LDException(val code: Int, message: String) : RuntimeException(message) {
    constructor(message: String) : this(-1, message)

    val errorCode: Int get() = code

    override fun toString() = "LDException(code=$code, message=$message)"
}
