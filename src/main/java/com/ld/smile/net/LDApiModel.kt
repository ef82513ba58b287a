package com.ld.smile.net

import com.ld.smile.LDApi

/**
 * A model over one Retrofit service of the user centre or the pay centre, created on first use against the host
 * LDApi picks.
 */
abstract class LDApiModel<T> {
    abstract val apiClass: Class<T>

    val loginApiService: T by lazy { LDApiClient.getInstance().createService(LDApi.getInstance().baseHost, apiClass) }

    /** The same service against the pay centre's host. */
    val payApiService: T by lazy { LDApiClient.getInstance().createService(LDApi.getInstance().payHost, apiClass) }
}
