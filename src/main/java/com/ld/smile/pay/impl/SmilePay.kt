/*
 * Shared base for payment types. It holds the activity weakly, along with the callback and the
 * lifecycle owner it observes. init binds these, and when the observed owner is destroyed, release
 * runs automatically.
 */
package com.ld.smile.pay.impl

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.ld.smile.pay.LDPayCallback
import com.ld.smile.pay.cache.IPay
import java.lang.ref.WeakReference

abstract class SmilePay : IPay {

    @JvmField
    var activityRef: WeakReference<Activity>? = null
    @JvmField
    var callback: LDPayCallback? = null
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null
    override fun init(activity: ComponentActivity?, callback: LDPayCallback?) {

        // A null activity or callback throws IllegalArgumentException.
        require(activity != null) { "activity cannot be null!" }
        require(callback != null) { "callback cannot be null!" }

        activityRef = WeakReference(activity)
        this.callback = callback

        // Observe each lifecycle owner only once
        if (lifecycleOwner != activity) {
            lifecycleOwner?.lifecycle?.removeObserver(this)
            lifecycleOwner = activity
            activity.lifecycle?.addObserver(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // release runs even when a different owner is destroyed.
        if (owner == lifecycleOwner) lifecycleOwner = null
        release()
    }

    override fun release() {
        callback = null
    }
}
