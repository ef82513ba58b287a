package cache

import java.io.File
import java.security.MessageDigest

/**
 * Keeps response bodies as files under [cacheDir]/net_cache, one per key; an entry older than the
 * cache time counts as missing.
 */
class CacheManager(cacheDir: File) {

    private val dir = File(cacheDir, "net_cache")

    fun put(key: String, body: String) {
        dir.mkdirs()
        fileOf(key).writeText(body)
    }

    fun get(key: String): String? {
        val file = fileOf(key)
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() > cacheTime) return null
        return file.readText()
    }

    private fun fileOf(key: String): File {
        val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        return File(dir, digest.joinToString("") { "%02x".format(it) })
    }

    companion object {
        private var cacheTime = 0L

        /** How long, in milliseconds, a stored answer may stand in for the network. */
        fun setCacheTime(millis: Long) {
            cacheTime = millis
        }
    }
}
