/*
 * Splits a route string into a router key, which is the text before the first '?', and a flat list
 * of query keys and values, and keeps the whole input string as the object's identity. parse finds
 * the trimmed span with the whitespace helpers in RouterUrlKt, and parseParams then walks the '&'
 * segments. toBundle turns that flat list into a Bundle. equals, hashCode and toString use only
 * the original url text.
 */
package router

import android.os.Bundle

/**
 * @param params Nullable list of key-value pairs. For keys without a value, the value is null.
 * Key-value pairs are stored as flattened list of strings, i.e.
 * key1, value1, key2, value2, ...
 */
class RouterUrl(private val routerKey: String, val params: List<String?>?, val url: String) {

    companion object {
        fun String.parseUrl(): RouterUrl {
            return parse(this)
        }

        private fun parse(url: String): RouterUrl {
            val schemeStart = url.skipWhitespace()
            val schemeEnd = url.trimEnd(schemeStart)
            val queryStart = url.indexOf('?')
            // The '?' must exist and lie at or before the trimmed end. Otherwise the whole url,
            // untrimmed, becomes the key and params stays null.
            if (queryStart in 0..schemeEnd) {
                val routerKey = url.substring(schemeStart, queryStart)
                val params = parseParams(url.substring(queryStart + 1))
                return RouterUrl(routerKey, params, url)
            }
            return RouterUrl(url, null, url)
        }

        /** Parses a query parameter string. */
        private fun parseParams(url: String): List<String?> {
            val result = ArrayList<String?>()
            var pos = 0
            // Using <= makes the loop run at least once, so an empty query gives ["", null] and a
            // trailing '&' adds an empty key. For "a=1&b", the first pass reads 0..3 and adds a,
            // 1; the next reads 4..5 and adds b, null; then pos 6 ends the loop.
            while (pos <= url.length) {
                val paramEnd = url.indexOf('&', pos).let { if (it == -1) url.length else it }
                val delimiter = url.indexOf('=', pos)
                // If the next '=' lies past this segment's end, it belongs to a later pair, so
                // this key has no value. Only the first '=' splits, so "k=a=b" gives the value
                // "a=b".
                if (delimiter == -1 || delimiter > paramEnd) {
                    result.add(url.substring(pos, paramEnd))
                    result.add(null)
                } else {
                    result.add(url.substring(pos, delimiter))
                    result.add(url.substring(delimiter + 1, paramEnd))
                }
                pos = paramEnd + 1
            }
            return result
        }
    }

    /**
     * Bundle containing zero or more query parameters.
     */
    fun toBundle(): Bundle? {
        if (params == null) return null
        return Bundle().apply {
            // Pairs each key with the element after it, since parseParams always adds two entries
            // per segment. An empty list gives the range 0..-1, so the Bundle is empty. For a
            // duplicate key, the later value overwrites the earlier one.
            for (index in 0..params.size - 1 step 2) {
                putString(params[index], params[index + 1])
            }
        }
    }

    fun getRouterKey(): String {
        return routerKey
    }

    override fun equals(other: Any?): Boolean {
        return other is RouterUrl && other.url == url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return url
    }
}
