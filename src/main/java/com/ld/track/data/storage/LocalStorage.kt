/*
 * Key-value facade over the SDK cache: while CacheStore.getInstance() is null, reads return
 * defaultValue and writes and removals do nothing.
 */
package com.ld.track.data.storage

import com.ld.track.storage.CacheStore

/**
 * 本地键值存储，存于 SDK 缓存
 */
class LocalStorage private constructor() {

    /**
     * A missing key also yields defaultValue.
     */
    fun getString(key: String, defaultValue: String): String = CacheStore.getInstance()?.getString(key) ?: defaultValue

    fun putString(key: String, value: String) {
        CacheStore.getInstance()?.putString(key, value)
    }

    fun remove(key: String) {
        CacheStore.getInstance()?.remove(key)
    }

    companion object {
        private val instance = LocalStorage()

        @JvmStatic
        fun getInstance(): LocalStorage = instance
    }
}
