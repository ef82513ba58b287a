/*
 * Caches one fetched T per collector address, loading through NetworkClient on first request;
 * subclasses give the result class via getType2.
 */
package com.ld.track.network

import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

/**
 * 按地址缓存创建的实例
 */
abstract class RemoteDataCache<T> {

    private val cache = ConcurrentHashMap<String, T>()

    fun getOrLoad(): T {
        // The collector's address comes from the "app.server.url" setting when it is set.
        val key = System.getProperty("app.server.url", "https://middledata.example")
        val value = cache[key]
        if (value != null) return value
        val cacheValue = NetworkClient.service().fetch(key, getType2())
        // If two threads miss together both fetch, but putIfAbsent makes both return the first
        // stored value.
        return cache.putIfAbsent(key, cacheValue) ?: cacheValue
    }

    companion object {

        @JvmStatic
        inline fun <reified T> parseList(key: String): List<T> {
            val gson = NetworkClient.service().let { NetworkClient.gson() }
            return gson.fromJson(key, object : TypeToken<List<T>>() {}.type)
        }
    }

    abstract fun getType2(): Class<T>

}
