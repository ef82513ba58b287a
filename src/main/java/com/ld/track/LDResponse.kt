/*
 * Server reply wrapper; isSuccess holds only when code is exactly 200.
 */
package com.ld.track

class LDResponse<T>(val code: Int?, val message: String?, val data: T?) {
    val isSuccess: Boolean
        get() = code == 200
}
