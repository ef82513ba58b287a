/*
 * Forwards tracking calls to an optional module registered with LDProtocolManager under
 * "ld_module_track". init registers that module's singleton when its class is present, then calls
 * its init. isTrackTokenName always reports true and trackPayEvent does nothing.
 */
package com.ld.smile.track

import android.content.Context
import android.os.Bundle

import com.ld.smile.protocol.LDProtocolManager

class LDMiddleTrack : ITrack {
    override fun init(context: Context) {
        // The track module is found by name, so the SDK builds and runs without it.
        runCatching { Class.forName("com.ld.track.LDTrack").getField("INSTANCE").get(null) }.getOrNull()
            ?.let { LDProtocolManager.getInstance().register("ld_module_track", it) }
        LDProtocolManager.getInstance().invokeMethod("ld_module_track", "init", context)
    }

    override fun trackEvent(eventName: String, paramsBundle: Bundle?) {
        LDProtocolManager.getInstance().invokeMethod(
            "ld_module_track",
            "trackBundle",
            eventName,
            paramsBundle
        )
    }

    override fun isTrackTokenName(): Boolean {
        return true
    }

    override fun trackPayEvent(channel: String, sum: Double, currency: String?) {
    }
}
