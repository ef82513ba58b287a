package com.ld.track.task

import org.json.JSONObject

/**
 * Returns false to keep an event out of the store.
 */
fun interface TrackEventInterceptor {
    fun onIntercept(eventName: String, properties: JSONObject): Boolean
}
