/*
 * Backs JsonStore with the "ld_pref" shared-preferences file, hashing each key with Md5Utils
 * before use.
 */
package com.ld.track.storage

import com.ld.track.LDTrack
import com.ld.track.utils.Md5Utils
import com.ld.track.utils.SharedPrefsUtils

/**
 * 数据存储于share
 * key会进行md5操作，value不会，请注意！
 */
class PrefsStore : JsonStore() {
    private val prefs: SharedPrefsUtils =
        SharedPrefsUtils.getInstance(LDTrack.getApp(), "ld_pref")

    override fun putString(key: String, value: String) {
        // Blank keys or values are dropped without writing.
        if (key.isNotBlank() && value.isNotBlank())
            prefs.putString(Md5Utils.md5(key), value)
    }

    override fun remove(key: String) {
        prefs.remove(Md5Utils.md5(key))
    }

    override fun getString(key: String): String? {
        // A blank key yields "", which JsonStore.getObject treats as absent.
        return if (key.isBlank()) "" else prefs.getString(Md5Utils.md5(key))
    }


}
