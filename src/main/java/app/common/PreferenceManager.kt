/*
 * Wraps a single MMKV key-value store, opened lazily under a fixed ID with an encryption key,
 * behind SharedPreferences-style get and put methods. init must run before the first getMmkv call;
 * it initialises MMKV and loads its native library through ReLinker. putValue chooses the write by
 * the runtime type of the value. Each reader takes a default that it returns when the key is
 * absent. Callers reach the one instance through PreferenceManager.prefs.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV

class PreferenceManager private constructor() {
    /**
     * Null values and types not listed below, e.g. Short or a List, are dropped with no write.
     * Clearing a key therefore needs removeKey.
     */
    fun putValue(key: String, value: Any?) {
        if (value == null) {
            return
        }
        if (value is String) {
            getMmkv().putString(key, value)
        } else if (value is Float) {
            getMmkv().putFloat(key, value)
        } else if (value is Boolean) {
            getMmkv().putBoolean(key, value)
        } else if (value is Int) {
            getMmkv().putInt(key, value)
        } else if (value is Long) {
            getMmkv().putLong(key, value)
        } else if (value is Double) {
            getMmkv().encode(key, value)
        } else if (value is ByteArray) {
            getMmkv().encode(key, value)
        } else if (value is Parcelable) {
            getMmkv().encode(key, value)
        }
    }

    fun encodeString(key: String, value: String?): Boolean {
        return getMmkv().encode(key, value)
    }

    fun getFloat2(key: String, defaultValue: Float): Float {
        return getMmkv().getFloat(key, defaultValue)
    }

    fun getBoolean2(key: String, defaultValue: Boolean): Boolean {
        return getMmkv().getBoolean(key, defaultValue)
    }

    fun getInt2(key: String, defaultValue: Int): Int {
        return getMmkv().getInt(key, defaultValue)
    }

    fun getLong2(key: String, defaultValue: Long): Long {
        return getMmkv().getLong(key, defaultValue)
    }

    /**
     * Inline and reified so T::class.java is known at the call site. It yields null when the key
     * is absent.
     */
    inline fun <reified T : Parcelable> getParcelable(key: String): T? {
        return getMmkv().decodeParcelable(key, T::class.java)
    }

    fun getString2(key: String, defaultValue: String = ""): String {
        // Maps a null from MMKV to defaultValue so the return type stays non-null.
        return getMmkv().getString(key, defaultValue)?:defaultValue
    }

    /**
     * Returns the store itself typed as SharedPreferences.Editor, which MMKV implements. MMKV
     * writes immediately, so no apply or commit call follows.
     */
    fun putStringSet2(key: String, value: Set<String>): SharedPreferences.Editor {
        return getMmkv().putStringSet(key, value)
    }

    fun getStringSet2(key: String, defaultValue: Set<String>): Set<String> {
        return getMmkv().getStringSet(key, defaultValue)?: emptySet()
    }

    fun removeKey(key: String) {
        getMmkv().remove(key)
    }

    /**
     * Holds the one shared instance. With the constructor private, this is the only place in the
     * code that creates a PreferenceManager.
     */
    object SingletonHolder {
        val shared: PreferenceManager = PreferenceManager()
    }

    companion object {
        private const val storeId = "appdata"
        private const val cryptKey = "YOUR_MMKV_CRYPT_KEY"
        private var mmkv: MMKV? = null

        /**
         * Opens the store on first use, then returns the same MMKV object on every later call.
         */
        fun getMmkv(): MMKV {
            if (null == mmkv) {
                mmkv = MMKV.mmkvWithID(storeId, 0, cryptKey)
            }
            return mmkv!!
        }

        fun init(context: Context) {
            // The loader lambda hands native-library loading to ReLinker instead of the default
            // loader.
            MMKV.initialize(context) { libName -> logMessage(context, libName) }
        }
        val prefs: PreferenceManager
            get() = instance

        private fun logMessage(context: Context, libName: String) {
            ReLinker.loadLibrary(context, libName)
        }

        private val instance: PreferenceManager = SingletonHolder.shared
    }

}
