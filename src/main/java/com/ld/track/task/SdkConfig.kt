/*
 * Lazily created singleton tying together remote-config parameters, the event store and login
 * state. Its constructor reads LDTrack.getApp(), so it cannot be built before LDTrack.init sets
 * the application.
 */
package com.ld.track.task

import com.ld.track.LDTrack
import com.ld.track.event.ConfigRequest
import com.ld.track.event.EventSink
import com.ld.track.event.TrackParams
import com.ld.track.session.LoginManager2
import com.ld.track.zzb.intercept.BaseEventProcessor

/**
 * SDK 配置：远程配置请求参数、事件库、登录信息
 */
class SdkConfig private constructor() {

    /** The app's package name is the key its remote config is fetched under. */
    val trackParams = TrackParams(ConfigRequest(LDTrack.getApp().packageName))

    /**
     * The store filters through a BaseEventProcessor given the same trackParams the sync task
     * receives.
     */
    val eventStore = EventSink(object : BaseEventProcessor(trackParams) {})

    /** In seconds; 0 keeps the session manager's default. */
    val eventSessionTimeout = 0

    /**
     * Login state is loaded when the config is built; appUid and platformUid read it on each
     * access.
     */
    private val loginManager = LoginManager2().apply { load() }

    val appUid: String? get() = loginManager.appUid

    val platformUid: String? get() = loginManager.platformUid

    fun deleteAll() = eventStore.deleteAll()

    fun login(id: String, xTrackUserId: String?) = loginManager.update(id, xTrackUserId)

    fun logout() = loginManager.clear()

    companion object {
        @Volatile
        private var instance: SdkConfig? = null

        @Synchronized
        @JvmStatic
        fun getInstance(): SdkConfig = instance ?: SdkConfig().also { instance = it }
    }
}
