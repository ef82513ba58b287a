package com.ld.track.event

import org.json.JSONObject

/**
 * The event time is taken when the builder is made, before the event waits on the executor.
 */
class EventBuilder {
    private var eventName = ""
    private var properties = JSONObject()
    private val time = System.currentTimeMillis()

    fun setEventName(eventName: String) = apply { this.eventName = eventName }

    fun setProperties(properties: JSONObject) = apply { this.properties = properties }

    fun build() = TrackEvent2(eventName, properties, time)
}
