package com.ld.smile.cache

import com.ld.smile.LDConst
import com.ld.smile.LDSdk
import java.io.File

/**
 * The default cache: one file a key in the app's files dir under "ldsdk", holding the time it was
 * written on the first line and the JSON after it.
 */
class LDFileCache(
    private val dir: File = File(LDSdk.getApp().filesDir, LDConst.DEFAULT_CACHE_DIR_NAME)
) : LDCache() {

    private fun file(key: String) = File(dir, key)

    @Synchronized
    override fun saveJson(key: String, json: String) {
        dir.mkdirs()
        file(key).writeText("${System.currentTimeMillis()}\n$json")
    }

    @Synchronized
    override fun loadJson(key: String, timeout: Long): String? {
        val text = file(key).takeIf { it.isFile }?.readText() ?: return null
        val savedAt = text.substringBefore('\n').toLongOrNull() ?: return null
        if (System.currentTimeMillis() - savedAt > timeout) return null
        return text.substringAfter('\n')
    }

    @Synchronized
    override fun clear(key: String) {
        file(key).delete()
    }

    @Synchronized
    override fun clearAll() {
        dir.listFiles()?.forEach { it.delete() }
    }
}
