/*
 * Holds the remote-config key and an optional interceptor callers may set directly.
 */
package com.ld.track.event

import com.ld.track.task.TrackEventInterceptor

/**
 * 远程配置请求：configKey 为拉取配置用的应用标识
 */
class ConfigRequest(private val configKey: String) {

    @JvmField
    var trackEventInterceptor: TrackEventInterceptor? = null

    fun getConfigKey(): String = configKey
}
