/*
 * Shows a spinner above an optional white message on a translucent black panel built in code.
 * showLoading sets the text and shows the dialog if it is not already up. stopAnimation hides only
 * the spinner and leaves the dialog open. dismissSafely closes it.
 */
package com.ld.smile.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The SDK's loading dialog: a spinner over a message. */
class LDProgressDialog(context: Context) : Dialog(context) {

    private val progress = ProgressBar(context)
    private val message = TextView(context).apply { setTextColor(Color.WHITE) }

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // 16 dp in pixels; for example, a density of 2.0 gives 32 px on each side.
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            // Alpha 0xCC is 204 of 255, about 80 percent opaque black.
            background = ColorDrawable(0xCC000000.toInt())
            addView(progress)
            addView(message)
        })
    }

    fun showLoading(msg: String) {
        message.text = msg
        // An empty message hides the text, leaving only the spinner.
        message.visibility = if (msg.isEmpty()) View.GONE else View.VISIBLE
        // Brings the spinner back after stopAnimation.
        progress.visibility = View.VISIBLE
        // Any exception from show() is dropped, so the text may change without the dialog
        // appearing.
        if (!isShowing) runCatching { show() }
    }

    fun stopAnimation() {
        progress.visibility = View.GONE
    }

    /** Dismisses unless the window is already gone. */
    fun dismissSafely() {
        if (isShowing) runCatching { dismiss() }
    }
}
