package com.ld.smile.util

import android.os.Build
import com.ld.smile.LDConst
import com.ld.smile.cache.LDCache
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * What the SDK tells its servers about the device. The device id is made once and kept in the
 * SDK cache, so it stays the same across starts.
 */
object LDDeviceUtils {
    @JvmStatic
    val brand: String get() = Build.BRAND ?: ""

    @JvmStatic
    val model: String get() = Build.MODEL ?: ""

    /** The language tag of the current locale, such as en-US. */
    @JvmStatic
    val currentLocal: String get() = Locale.getDefault().toLanguageTag()

    @JvmStatic
    val timeZone: String get() = TimeZone.getDefault().id

    private var deviceId: String? = null

    @JvmStatic
    @Synchronized
    fun getDeviceId(): String = deviceId ?: run {
        val cache = LDCache.getInstance()
        val id = cache?.load(LDConst.KEY_GUID, Long.MAX_VALUE, String::class.java)
            ?: UUID.randomUUID().toString().also { cache?.save(LDConst.KEY_GUID, it) }
        id.also { if (cache != null) deviceId = it }
    }
}
