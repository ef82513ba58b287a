package com.ld.smile.net

import com.ld.smile.LDApi
import java.util.concurrent.ConcurrentHashMap

/**
 * A model over one Retrofit service of the user centre or the pay centre, created on first use against the host
 * LDApi picks (one per host, so a host set later is reached).
 */
abstract class LDApiModel<T> {
    abstract val apiClass: Class<T>

    private val services = ConcurrentHashMap<String, T>()

    val loginApiService: T get() = service(LDApi.getInstance().baseHost)

    /** The same service against the pay centre's host. */
    val payApiService: T get() = service(LDApi.getInstance().payHost)

    private fun service(host: String): T =
        services.getOrPut(host) { LDApiClient.getInstance().createService(host, apiClass) }
}
