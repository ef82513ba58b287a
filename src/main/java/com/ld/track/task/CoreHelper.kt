/*
 * Holds the event configuration in memory as a list of valid event keys and a map from each key to
 * its allowed attribute names. The configuration is loaded from the local cache or set from fresh
 * data, which can be written back to the cache. The validation checks read only these two fields,
 * so until a non-empty config is set every event and property is reported invalid. Tracking,
 * login, logout and clearing hand off to SdkConfig, event inserts run on TaskExecutor, and each of
 * these logs exceptions instead of throwing them.
 */
package com.ld.track.task

import com.google.gson.reflect.TypeToken
import com.ld.track.LDEventConfig
import com.ld.track.event.EventBuilder
import com.ld.track.storage.CacheStore
import com.ld.track.utils.Logger2
import java.util.concurrent.ConcurrentHashMap

/**
 * 辅助类
 */
class CoreHelper private constructor() {
    /**
     * Both fields are reassigned by setCurrentList, and a null or empty list leaves the earlier
     * values in place.
     */
    private var eventNameList: List<String>? = null
    private var eventKeyMapField: ConcurrentHashMap<String, List<String>>? = null

    /**
     * 加载本地缓存的配置
     */
    fun loadCurrentConfig(): List<LDEventConfig>? {
        // TypeToken keeps the generic element type so the cache can deserialize a list of
        // LDEventConfig.
        val type = object : TypeToken<List<LDEventConfig?>?>() {}
            .type
        val list = CacheStore.getInstance()?.get<List<LDEventConfig>?>(KEY_CONFIG_INFO, type)
        if (list.isNullOrEmpty().not()) {
            Logger2.logDebug("load local config : $list")
            // writeToCache is false here because the list was just read from the cache.
            setCurrentList(list, false)
        }
        return list
    }


    /**
     * 事件名称是否有效
     */
    fun isEventNameValid(eventName: String): Boolean {
        return eventNameList?.contains(eventName) ?: false
    }

    /**
     * 属性名称是否有效
     */
    fun isPropertiesValid(eventName: String, prop: String): Boolean {
        val list = eventKeyMapField?.get(eventName)
        return list?.contains(prop) ?: false
    }

    /**
     * 设置内存中的list
     */
    fun setCurrentList(list: List<LDEventConfig>?, writeToCache: Boolean) {
        if (!list.isNullOrEmpty()) {
            eventNameList = list.map { e -> e.eventKey }
            eventKeyMapField = ConcurrentHashMap<String, List<String>>().apply {
                // If two configs share an eventKey, the later attributes win in the map, while the
                // name list keeps both entries.
                list.forEach { e -> put(e.eventKey, e.eventAttributes) }
            }

            Logger2.logDebug("writeToCache: $writeToCache , eventKeyMap = $eventKeyMapField")
        }

        if (writeToCache) {
            // When writing is on, a null or empty list clears the cached config, even though
            // memory still holds the old one.
            if (list.isNullOrEmpty()) {
                CacheStore.getInstance()?.remove(KEY_CONFIG_INFO)
            } else {
                CacheStore.getInstance()?.put(KEY_CONFIG_INFO, list)
            }
        }
    }

    fun addTask(task: Runnable) {
        try {
            TaskExecutor.getInstance().execute(task)
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    fun trackEvent(event: EventBuilder) {
        // The insert runs on the executor thread, and failures in scheduling or inserting are only
        // logged.
        addTask {
            try {
                SdkConfig.getInstance().eventStore.insert(event)
            } catch (e: Exception) {
                Logger2.logException(e)
            }
        }
    }

    /**
     * 清空全部数据
     */
    fun deleteAll() {
        try {
            SdkConfig.getInstance().deleteAll()
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }
    /**
     * 登录
     */
    fun login(id: String, xTrackUserId: String?) {
        try {
            SdkConfig.getInstance().login(id, xTrackUserId)
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    /**
     * 退出登录
     */
    fun logout() {
        try {
            SdkConfig.getInstance().logout()
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    companion object {
        @Volatile
        private lateinit var instance: CoreHelper
        const val OS = "ANDROID"

        const val KEY_CONFIG_INFO = "key_config_info"

        @Synchronized
        @JvmStatic
        fun getInstance(): CoreHelper {
            // The synchronized getter makes this lazy creation happen once.
            if (!::instance.isInitialized) {
                instance = CoreHelper()
            }
            return instance
        }
    }
}
