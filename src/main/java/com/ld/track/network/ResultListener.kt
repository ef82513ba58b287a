/*
 * Callback taking a result and an ApiResponse2 error, both nullable.
 */
package com.ld.track.network

fun interface ResultListener<T> {
    fun onResult(data: T?, response: ApiResponse2?)
}
