package com.ld.track.event

import org.json.JSONObject

/**
 * 一条待入库的事件，time 为调用时间 ms
 */
class TrackEvent2(val eventName: String, val properties: JSONObject, val time: Long)
