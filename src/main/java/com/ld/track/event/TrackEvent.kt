/*
 * Lists tracked event kinds with the wire names they are reported under.
 */
package com.ld.track.event

/**
 * 数据事件
 */
enum class TrackEvent(val value: String) {

    /**
     * 激活
     */
    APP_ACTIVE("app_active"),

    /**
     * 应用崩溃
     */
    APP_CRASHED("app_crashed");

    companion object {

        @JvmStatic
        fun containsName(eventName: String): Boolean {
            val allEvents = values()
            val allNames = Array(allEvents.size) { allEvents[it].value }
            // Matches value exactly and case-sensitively, so "APP_ACTIVE" returns false.
            return allNames.contains(eventName)
        }
    }
}
