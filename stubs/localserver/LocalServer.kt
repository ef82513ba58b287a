/*
 * Stand-in for the servers this app talks to and that can't be had here: the app's own backend,
 * the in-app SDK's user and pay centres, the analytics collector and the object storage. One
 * small HTTP server on this machine (the JDK's com.sun.net.httpserver), keeping its state in
 * memory. Tests start it on a free port; the README's start command starts it too. start()
 * publishes its address as the system property "app.server.url", the setting the app reads.
 */
package localserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

object LocalServer {
    const val URL_PROPERTY = "app.server.url"

    private val gson = Gson()
    private val routes = ConcurrentHashMap<String, (Call) -> Any?>()
    private var server: HttpServer? = null

    /** Starts the server once, on a free port of the loopback address; returns its base URL. */
    @Synchronized
    fun start(): String {
        server?.let { return url(it) }
        // Each area of the server adds its routes here.
        BackendRoutes.register()
        CollectorRoutes.register()
        SdkUserRoutes.register()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
        server = http
        System.setProperty(URL_PROPERTY, url(http))
        return url(http)
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty(URL_PROPERTY)
    }

    /** Answers [path] (any method) with what [handler] returns: JSON, or bytes as they are. */
    fun route(path: String, handler: (Call) -> Any?) {
        routes[path.trimStart('/')] = handler
    }

    private fun url(http: HttpServer) = "http://127.0.0.1:${http.address.port}/"

    private fun serve(exchange: HttpExchange) {
        exchange.use {
            val path = exchange.requestURI.path.trimStart('/')
            val handler = routes[path]
                ?: routes.entries.filter { it.key.endsWith("*") && path.startsWith(it.key.dropLast(1)) }
                    .maxByOrNull { it.key.length }?.value
            val (status, body, type) = try {
                when (val answer = handler?.invoke(Call(exchange, path))
                    ?: throw HttpError(404, "no route for /$path")) {
                    is ByteArray -> Triple(200, answer, "application/octet-stream")
                    else -> Triple(200, gson.toJson(answer).toByteArray(), "application/json")
                }
            } catch (e: HttpError) {
                Triple(e.status, (e.message ?: "").toByteArray(), "text/plain")
            }
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) exchange.responseBody.write(body)
        }
    }
}

class HttpError(val status: Int, message: String) : RuntimeException(message)

/** One request: its method, path (without the leading slash), query, headers and body. */
class Call(exchange: HttpExchange, val path: String) {
    val method: String = exchange.requestMethod
    val headers: Map<String, String> =
        exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
    val body: ByteArray = exchange.requestBody.readBytes()
    val query: Map<String, String> = form(exchange.requestURI.rawQuery)

    /** The body as a JSON object; a form body's fields, or an empty object for no body. */
    val json: JsonObject by lazy {
        val text = String(body)
        when {
            text.isBlank() -> JsonObject()
            text.trimStart().startsWith("{") -> JsonParser.parseString(text).asJsonObject
            else -> JsonObject().apply { form(text).forEach { (k, v) -> addProperty(k, v) } }
        }
    }

    fun header(name: String): String? = headers[name.lowercase()]

    /** A value from the query, else from the body. */
    fun param(name: String): String? =
        query[name] ?: json.get(name)?.takeUnless { it.isJsonNull }?.let {
            if (it.isJsonPrimitive) it.asString else it.toString()
        }

    private fun form(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
}
