// Stand-in for Tencent MMKV, whose native library cannot load on this host: each store is a
// SharedPreferences file named by its id, with the members that app.common.PreferenceManager calls.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) : SharedPreferences by prefs, SharedPreferences.Editor {

    fun interface LibLoader {
        fun loadLibrary(libName: String)
    }

    private fun edit(block: SharedPreferences.Editor.() -> Unit): MMKV {
        prefs.edit().apply(block).apply()
        return this
    }

    override fun putString(key: String?, value: String?) = edit { putString(key, value) }
    override fun putStringSet(key: String?, values: Set<String>?) = edit { putStringSet(key, values) }
    override fun putInt(key: String?, value: Int) = edit { putInt(key, value) }
    override fun putLong(key: String?, value: Long) = edit { putLong(key, value) }
    override fun putFloat(key: String?, value: Float) = edit { putFloat(key, value) }
    override fun putBoolean(key: String?, value: Boolean) = edit { putBoolean(key, value) }
    override fun remove(key: String?) = edit { remove(key) }
    override fun clear() = edit { clear() }
    override fun commit() = true
    override fun apply() = Unit
    override fun edit(): SharedPreferences.Editor = this

    fun encode(key: String, value: String?): Boolean {
        putString(key, value)
        return true
    }

    fun encode(key: String, value: Double): Boolean {
        putLong(key, java.lang.Double.doubleToRawLongBits(value))
        return true
    }

    fun encode(key: String, value: ByteArray?): Boolean {
        putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) })
        return true
    }

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return encode(key, null as ByteArray?)
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return encode(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBytes(key: String): ByteArray? = prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    /**
     * Rebuilds the value through the class's CREATOR; null when nothing is stored.
     */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = decodeBytes(key) ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    companion object {
        private var context: Context? = null

        /**
         * Keeps the application context; there is no native library, so the loader is not used.
         */
        @JvmStatic
        fun initialize(context: Context, loader: LibLoader): String {
            this.context = context.applicationContext ?: context
            return context.filesDir.absolutePath + "/mmkv"
        }

        /**
         * The mode and crypt key are accepted as given; the file is private to the app.
         */
        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int, cryptKey: String?): MMKV {
            val ctx = checkNotNull(context) { "You should Call MMKV.initialize() first." }
            return MMKV(ctx.getSharedPreferences(mmapID, Context.MODE_PRIVATE))
        }
    }
}
