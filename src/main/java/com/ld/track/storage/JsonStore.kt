/*
 * Stores lists as JSON through putString and reads them back as typed objects through getString,
 * using NetworkClient's Gson.
 */
package com.ld.track.storage

import com.google.gson.Gson
import com.ld.track.network.NetworkClient
import java.lang.reflect.Type

/**
 * 自动完成json系列化和反序列化
 */
abstract class JsonStore : CacheStore() {


    private val gson: Gson = NetworkClient.service().let {
        NetworkClient.gson()
    }


    final override fun <T> putList(key: String, list: List<T>) {
        // An empty list writes nothing, leaving any earlier value under key in place.
        if (list.isEmpty()) return
        putString(key, gson.toJson(list))
    }

    final override fun <T> getObject(key: String, type: Type): T? {
        return try {
            val value = getString(key)
            if (value.isNullOrBlank()) null else gson.fromJson(value, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
