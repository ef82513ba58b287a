/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is served, but it pulls
 * about 17 AARs and needs Google Play services): only the members the app calls. Each event goes,
 * with the user id, the user properties and the app instance id, to the collection endpoint
 * <app.server.url>/analytics/collect (the local server's stand-in collector) when that setting is
 * set, and to the log. The app instance id is one random id per process.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class FirebaseAnalytics private constructor() {

    @Volatile
    private var userId: String? = null
    private val userProperties = ConcurrentHashMap<String, String>()

    val appInstanceId: Task<String>
        get() = Tasks.forResult(instanceId)

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "event $name $params")
        val server = System.getProperty("app.server.url") ?: return
        val event = JSONObject()
            .put("name", name)
            .put("params", JSONObject().apply { params?.keySet()?.forEach { put(it, JSONObject.wrap(params.get(it))) } })
            .put("user_id", userId)
            .put("user_properties", JSONObject(userProperties.toMap()))
            .put("app_instance_id", instanceId)
        // Sent in order, off the caller's thread; an event that can't be sent is only logged.
        sender.execute {
            val request = Request.Builder().url(server.trimEnd('/') + "/analytics/collect")
                .post(event.toString().toRequestBody("application/json".toMediaType())).build()
            runCatching { client.newCall(request).execute().close() }
                .onFailure { Log.w(TAG, "event $name not sent", it) }
        }
    }

    fun setUserId(id: String?) {
        Log.i(TAG, "user id $id")
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "user property $name=$value")
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instanceId = UUID.randomUUID().toString().replace("-", "")
        private val instance = FirebaseAnalytics()
        private val client = OkHttpClient()
        private val sender = Executors.newSingleThreadExecutor()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
