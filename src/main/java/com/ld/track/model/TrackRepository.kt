/*
 * Gives one shared repository that sends event JSON synchronously through a TrackUploader and
 * requests event configuration asynchronously. The instance getter is synchronized, so the lazy
 * creation runs once even with several threads.
 */
package com.ld.track.model

import com.ld.track.LDEventConfig
import com.ld.track.event.ConfigRequest
import com.ld.track.network.ResultListener

class TrackRepository(private val service: TrackUploader) {

    fun upload(json: String): Boolean {
        return service.uploadEvents(json)
    }

    /**
     * Casts the loaded service to LDTrackService and enqueues the config call, so results reach
     * the wrapped listener later and nothing is returned here.
     */
    fun fetchConfig(request: ConfigRequest, callback: ResultListener<List<LDEventConfig>>?) {
        (service.getOrLoad() as LDTrackService).getConfig(request.getConfigKey()).enqueue(
            ConfigCallback(callback)
        )
    }

    companion object {

        @Volatile
        private lateinit var cachedInstance: TrackRepository

        @get:Synchronized
        @get:JvmStatic
        val instance: TrackRepository
            get() {
                if (!::cachedInstance.isInitialized) {
                    cachedInstance = TrackRepository(service = TrackUploader())
                }
                return cachedInstance
            }
    }
}
