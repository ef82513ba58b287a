package com.ld.smile.track

import android.content.Context
import android.os.Bundle

/**
 * An analytics channel the SDK forwards its events to. isTrackTokenName tells LDApi whether the
 * channel takes an event's name or its code.
 */
interface ITrack {
    fun init(context: Context)

    fun trackEvent(eventName: String, paramsBundle: Bundle?)

    fun trackPayEvent(channel: String, sum: Double, currency: String?)

    fun isTrackTokenName(): Boolean
}
