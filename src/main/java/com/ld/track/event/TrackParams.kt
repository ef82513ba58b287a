/*
 * Carries the config request shared by the event processor and the sync task.
 */
package com.ld.track.event

class TrackParams(val config: ConfigRequest)
