/*
 * Entry point of the tracking module: init binds the application, hooks activity lifecycle and
 * crash capture, then starts config syncing, while trackBundle turns a Bundle into a JSON event
 * for the core helper. init must come first, since app is a lateinit set only there.
 */
package com.ld.track

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.ld.track.crash.CrashReporter
import com.ld.track.event.EventBuilder
import com.ld.track.session.ConfigSyncTask
import com.ld.track.task.CoreHelper
import com.ld.track.task.SdkConfig
import com.ld.track.utils.ActivityLifecycleTracker
import org.json.JSONObject

/**
 * 数据SDK入口，模块名 "ld_module_track"：SDK 的 LDMiddleTrack 通过 LDProtocolManager 调用 init 和 trackBundle
 */
object LDTrack {

    private lateinit var app: Application

    @JvmStatic
    fun getApp(): Application = app

    /**
     * Starts the SDK once per application: activity lifecycle, crash capture, the cached config,
     * then the config polling.
     */
    @JvmStatic
    fun init(context: Context) {
        val application = context.applicationContext as Application
        // A repeat call with the same application returns here, so lifecycle callbacks and sync
        // tasks are not registered twice.
        if (this::app.isInitialized && app === application) return
        // Set before SdkConfig.getInstance, whose constructor reads getApp().
        app = application
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance())
        CrashReporter.install()
        CrashReporter.enable()
        val config = SdkConfig.getInstance()
        ConfigSyncTask(config, config.trackParams).apply {
            start()
            schedule()
        }
    }

    @JvmStatic
    fun trackBundle(eventName: String, params: Bundle?) {
        val properties = JSONObject()
        // A null Bundle leaves properties empty; each value passes through JSONObject.wrap first.
        params?.keySet()?.forEach { properties.put(it, JSONObject.wrap(params.get(it))) }
        CoreHelper.getInstance().trackEvent(EventBuilder().setEventName(eventName).setProperties(properties))
    }
}
