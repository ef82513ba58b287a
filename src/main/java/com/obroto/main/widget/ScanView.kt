/*
 * Animates a white horizontal scan line over an RView. While the view is attached, a
 * self-reposting runnable requests a redraw every 10 ms. onDraw places the line from the
 * wall-clock time elapsed since startTime.
 */
package com.obroto.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.ruffian.library.widget.RView
import app.net.DensityUtils

@SuppressLint("ObjectAnimatorBinding")
class ScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RView(context, attrs, defStyleAttr) {
    private var direction = 0
    private var startTime: Long = 0
    private val duration: Long = 1500
    private val scanPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lineWidth = DensityUtils.dpToPxFloat(2f)
    /**
     * Reposts itself after each run, so it continues until removeCallbacks on detach.
     */
    private val scanRunnable = object : Runnable {
        override fun run() {
            postInvalidateOnAnimation()
            // repeat
            postDelayed(this, 10)
        }
    }

    init {
        scanPaint.style = Paint.Style.FILL
        scanPaint.isDither = true
        scanPaint.color = Color.WHITE
        scanPaint.strokeWidth = lineWidth
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scanRunnable.run()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(scanRunnable)
        // reset
        startTime = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val endTime = System.currentTimeMillis()
        var duration = duration
        // A nonzero direction doubles the cycle to 3000 ms, so the line travels down and then back
        // up.
        if (direction != 0) {
            duration = duration * 2
        }
        var elapsed = endTime - startTime
        // Also fires on the first draw, because startTime 0 makes elapsed huge, so the line starts
        // from the top.
        if (elapsed > duration) {
            // reset
            startTime = endTime
            elapsed = 0
        }
        val per = elapsed * 1.0f / duration
        var offset = (if (direction == 0) height else height * 2) * per
        // The second half of a round trip mirrors back upward, e.g. with height 300 and elapsed
        // 2250 of 3000, offset 450 becomes 150.
        if (offset > height) {
            offset = height * 2 - offset
        }
        canvas.drawLine(0f, offset, width.toFloat(), offset, scanPaint)
    }
}
