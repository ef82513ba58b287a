package com.ld.lib_base.net.adapter

import retrofit2.Response

/**
 * The star lets one call return a Response of any body type.
 */
interface CallResponse {
    suspend fun call(): Response<*>
}
