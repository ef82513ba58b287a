/*
 * insert checks the event name against the remote config, lets the callback veto it, trims its
 * properties, then appends a JSON record to the cached list under KEY_EVENTS and tries to send
 * that whole list. The cached list is the only mutable state here; deleteAll drops it without
 * sending.
 */
package com.ld.track.event

import com.google.gson.reflect.TypeToken
import com.ld.track.model.TrackRepository
import com.ld.track.session.SessionManager
import com.ld.track.storage.CacheStore
import com.ld.track.task.CoreHelper
import com.ld.track.task.SdkConfig
import com.ld.track.utils.DeviceInfo
import com.ld.track.LDTrack
import com.ld.track.utils.Logger2
import org.json.JSONObject

/**
 * 事件库：按远程配置过滤事件，入库后上报，上报成功再删除
 * Runs on the SDK's single task thread, so inserts and uploads never overlap.
 */
class EventSink(private val callback: EventSinkCallback) {

    interface EventSinkCallback {
        fun filterEvent(event: TrackEvent2): Boolean
    }

    /**
     * Gson type for reading the cached list back; each string is one serialized record.
     */
    private val listType = object : TypeToken<List<String>>() {}.type

    fun insert(builder: EventBuilder) {
        val event = builder.build()
        val name = event.eventName
        val helper = CoreHelper.getInstance()
        // The SDK's own events (app_crashed...) need no config; any other event must be in it.
        val sdkEvent = TrackEvent.containsName(name)
        if (!sdkEvent && !helper.isEventNameValid(name)) {
            Logger2.logDebug("$name is not in the remote config")
            return
        }
        if (!callback.filterEvent(event)) return
        val properties = JSONObject()
        event.properties.keys().forEach {
            // SDK events keep every property; others keep only keys the config allows for that
            // name, so with only level allowed, {level:3, coins:5} becomes {level:3}.
            if (sdkEvent || helper.isPropertiesValid(name, it)) properties.put(it, event.properties.opt(it))
        }
        val config = SdkConfig.getInstance()
        val record = JSONObject()
            .put("event_name", name)
            .put("time", event.time)
            .put("os", CoreHelper.OS)
            .put("device_id", DeviceInfo.getDeviceId(LDTrack.getApp(), null))
            .put("app_uid", config.appUid)
            .put("platform_uid", config.platformUid)
            .put("properties", properties)
        SessionManager.getInstance().attachSessionId(record, event.time)
        // Without a cache the event is dropped, not queued.
        val store = CacheStore.getInstance() ?: return
        store.putList(KEY_EVENTS, pending(store) + record.toString())
        upload(store)
    }

    private fun pending(store: CacheStore): List<String> = store.getObject(KEY_EVENTS, listType) ?: emptyList()

    /**
     * Sends every stored event in one request; they stay stored until the collector accepts them.
     */
    private fun upload(store: CacheStore) {
        val events = pending(store)
        // Each record is already a JSON object string, so joining with commas inside brackets
        // forms one JSON array. The list is removed only when upload returns true; otherwise it
        // stays and is resent on the next insert.
        if (events.isNotEmpty() && TrackRepository.instance.upload(events.joinToString(",", "[", "]"))) {
            store.remove(KEY_EVENTS)
        }
    }

    fun deleteAll() {
        CacheStore.getInstance()?.remove(KEY_EVENTS)
    }

    companion object {
        const val KEY_EVENTS = "key_events"
    }
}
