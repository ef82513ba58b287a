/*
 * Null-tolerant visibility helpers, plus two ways to stop repeated clicks: dropping clicks inside
 * a time window, or disabling the view for a while.
 */
package app.net

import android.view.View

fun View?.setGone() {
    this?.visibility = View.GONE
}

fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

fun setAllGone(vararg views: View?) {
    views.forEach {
        it?.setGone()
    }
}

fun setAllVisible(vararg views: View?) {
    views.forEach {
        it?.setVisible()
    }
}

fun View.setOnDebouncedClickListener(
    debounceInterval: Long = 500L,
    clickAction: (View) -> Unit
) {
    // Each listener keeps its own time, starting at 0, so the first click always runs; with 500
    // ms, clicks at 1000, 1300 and 1500 ms run, are ignored, then run.
    var lastClickTime = 0L
    this.setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        if (lastClickTime <= currentTime - debounceInterval) {
            lastClickTime = currentTime
            clickAction(view)
        }
    }
}

fun disableForDelay(view: View, delayMillis: Long) {
    view.isEnabled = false
    // Re-enabling is posted to the view's message queue, so it runs after the delay.
    view.postDelayed({ view.enableView() }, delayMillis)
}

fun View.enableView() {
    this.isEnabled = true
}

fun disableBriefly(view: View) {
    disableForDelay(view, 1_200)
}
