package com.ld.smile.util

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.ld.smile.LDSdk
import java.lang.ref.WeakReference

object LDUtil {

    private var topActivity: WeakReference<Activity>? = null

    /** Follows the app's activities from [LDSdk.init] on, so the SDK can find the one in front. */
    internal fun watchActivities(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { topActivity = WeakReference(activity) }
            override fun onActivityResumed(activity: Activity) { topActivity = WeakReference(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (topActivity?.get() === activity) topActivity = null
            }
        })
    }

    @JvmStatic
    fun getTopActivity(): Activity? = topActivity?.get()

    @JvmStatic
    fun toJson(any: Any?): String = Gson().toJson(any)

    /** Lays the activity out under a transparent status bar. */
    @JvmStatic
    fun transparentStatusBar(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** The id of the resource [name] of [type] in the app's package, 0 when there is none. */
    @JvmStatic
    fun getIdentifier(type: String, name: String): Int =
        LDSdk.getApp().resources.getIdentifier(name, type, LDSdk.getApp().packageName)
}
