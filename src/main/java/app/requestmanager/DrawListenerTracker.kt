/*
 * Keeps a weakly held set of activities and attaches a draw listener to each one's decor view. The
 * first draw posts a task to the UI thread that flushes Diagnostics, sets drawn and clears the
 * set. Each posted task also detaches the listener that posted it. Once drawn is true,
 * watchActivity returns without registering anything.
 */
package app.requestmanager

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import app.runtime.Diagnostics
import app.util.Util
import java.util.Collections
import java.util.WeakHashMap

/**
 * Watches activities until the first frame is drawn, then flushes [Diagnostics] once.
 */
class DrawListenerTracker {
    @Volatile
    var drawn = false
    val activities: MutableSet<Activity>
    fun watchActivity(activity: Activity) {
        // Nothing left to watch once a frame has been drawn.
        if (drawn) {
            return
        }
        // The set is backed by a WeakHashMap, so a collected activity drops out by itself, and an
        // activity already present gets no second listener.
        if (!activities.add(activity)) {
            return
        }
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                val listener = this
                Util.postOnUiThread {
                    // Several draws can post tasks before the first task runs, so this check keeps
                    // the flush to a single call.
                    if (!drawn) {
                        Diagnostics.instance().flush()
                        drawn = true
                    }
                    removeDrawListener(decorView, listener)
                    activities.clear()
                }
            }
        })
    }

    companion object {
        fun removeDrawListener(decorView: View, listener: ViewTreeObserver.OnDrawListener?) {
            decorView.viewTreeObserver.removeOnDrawListener(listener)
        }
    }

    init {
        activities = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
    }
}
