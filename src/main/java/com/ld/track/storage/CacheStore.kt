/*
 * Abstract key-value cache with list and object helpers; put and get only forward to putList and
 * getObject. getInstance lazily creates one PrefsStore under the class lock and keeps it.
 */
package com.ld.track.storage

import com.ld.track.utils.Logger2
import java.lang.reflect.Type

/**
 * SDK 缓存
 */
abstract class CacheStore {

    abstract fun putString(key: String, value: String)

    abstract fun remove(key: String)

    abstract fun getString(key: String): String?

    abstract fun <T> putList(key: String, list: List<T>)

    abstract fun <T> getObject(key: String, type: Type): T?

    fun <T> put(key: String, list: List<T>) = putList(key, list)

    fun <T> get(key: String, type: Type): T? = getObject(key, type)

    companion object {
        @Volatile
        private var instance: CacheStore? = null

        /**
         * Null until the SDK has an application to store in.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): CacheStore? = instance ?: try {
            // If construction throws, null is returned and nothing is kept, so the next call tries
            // again.
            PrefsStore().also { instance = it }
        } catch (e: Exception) {
            Logger2.logException(e)
            null
        }
    }
}
