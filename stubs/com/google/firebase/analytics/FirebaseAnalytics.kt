/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is served, but it pulls
 * about 17 AARs and needs Google Play services): only the members the app calls. Events, the user
 * id and user properties go to the log; nothing is sent. The app instance id is one random id per
 * process.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAnalytics private constructor() {

    val appInstanceId: Task<String>
        get() = Tasks.forResult(instanceId)

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "event $name $params")
    }

    fun setUserId(id: String?) {
        Log.i(TAG, "user id $id")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "user property $name=$value")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instanceId = UUID.randomUUID().toString().replace("-", "")
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
