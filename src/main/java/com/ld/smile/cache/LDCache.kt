package com.ld.smile.cache

import com.google.gson.Gson
import com.ld.smile.LDApi
import com.ld.smile.LDSdk
import java.lang.reflect.Type

/**
 * Keeps objects as JSON under a key (ICache does the storing). load/loadList give null for a
 * missing entry, one older than timeout milliseconds, or one that no longer parses.
 */
abstract class LDCache : ICache {

    private val gson = Gson()

    fun save(key: String, value: Any) = saveJson(key, gson.toJson(value))

    fun saveList(key: String, list: List<*>) = saveJson(key, gson.toJson(list))

    fun <T> load(key: String, timeout: Long, clazz: Class<T>): T? =
        loadJson(key, timeout)?.let { runCatching { gson.fromJson(it, clazz) }.getOrNull() }

    fun loadList(key: String, timeout: Long, type: Type): Any? =
        loadJson(key, timeout)?.let { runCatching { gson.fromJson<Any>(it, type) }.getOrNull() }

    companion object {
        /** The configured cache, or null before the SDK is initialised. */
        @JvmStatic
        fun getInstance(): LDCache? = if (LDSdk.isInitialized()) LDApi.getInstance().getLDCache() else null
    }
}
