/*
 * Stand-in for the analytics collectors, part of the local server. For the track SDK (com.ld.track):
 * getConfig hands out each app key's event whitelist, uploadData takes signed batches of events.
 * For the Firebase Analytics stand-in: analytics/collect takes one event at a time.
 * State in memory: the whitelist per key, the config requests per key and the events received.
 */
package localserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object CollectorRoutes {
    /** Per app key: the events it may send, as {eventKey, eventAttributes}. */
    val config = ConcurrentHashMap<String, List<Map<String, Any>>>()
    val configRequests = ConcurrentHashMap<String, AtomicInteger>()
    val events = CopyOnWriteArrayList<JsonObject>()
    /** Events from the Firebase Analytics stand-in: {name, params, user_id, user_properties, app_instance_id}. */
    val analyticsEvents = CopyOnWriteArrayList<JsonObject>()

    fun register() {
        LocalServer.route("track/getConfig") { call ->
            val key = call.param("key") ?: throw HttpError(400, "no key")
            configRequests.getOrPut(key) { AtomicInteger() }.incrementAndGet()
            answer(config[key].orEmpty())
        }
        LocalServer.route("track/uploadData") { call ->
            val batch = JsonParser.parseString(String(call.body)).asJsonArray
            val timestamp = call.header("timestamp") ?: throw HttpError(400, "no timestamp")
            if (call.header("signature") != sign(timestamp, batch.size())) throw HttpError(401, "bad signature")
            batch.forEach { events.add(it.asJsonObject) }
            answer(batch.size())
        }
        LocalServer.route("analytics/collect") { call ->
            analyticsEvents.add(JsonParser.parseString(String(call.body)).asJsonObject)
            answer(1)
        }
    }

    /** The first 8 hex digits of md5("<salt>*timestamp=<ts><size shl 10>"). */
    private fun sign(timestamp: String, size: Int): String {
        val digest = MessageDigest.getInstance("MD5")
            .digest("your_sign_salt*timestamp=$timestamp${size.toLong() shl 10}".toByteArray())
        return digest.joinToString("") { "%02x".format(it) }.take(8)
    }

    private fun answer(data: Any) = mapOf("code" to 200, "message" to "ok", "data" to data)
}
