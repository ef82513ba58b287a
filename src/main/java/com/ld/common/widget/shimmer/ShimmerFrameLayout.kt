/*
 * Draws the children into an offscreen layer, then paints a horizontal gradient band over that
 * layer with SRC_ATOP, so the band only tints pixels the children already covered. An infinite
 * linear animator from 0 to 1 drives the band's position. Each frame it invalidates the view, and
 * dispatchDraw reads the current fraction to place the band. The animator runs between attach and
 * detach, and whenever it is not started the children draw normally with no layer.
 */
package com.ld.common.widget.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import com.ld.common.R
import kotlin.jvm.JvmOverloads

/**
 * Placeholder frame: a highlight band sweeps left to right across its children, drawn only over
 * their pixels, every shimmer_duration ms while the view is attached (unless shimmer_auto_start
 * is false).
 */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val autoStart: Boolean
    private val highlightColor: Int
    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // SRC_ATOP keeps the layer's own alpha, so transparent areas between the children stay
        // transparent under the band.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
    private val animator: ValueAnimator

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShimmerFrameLayout)
        autoStart = array.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_auto_start, true)
        highlightColor = array.getColor(R.styleable.ShimmerFrameLayout_shimmer_highlight_color, Color.WHITE)
        val duration = array.getInt(R.styleable.ShimmerFrameLayout_shimmer_duration, 1000)
        array.recycle()
        setWillNotDraw(false)
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration.toLong()
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // Each frame forces a redraw, so dispatchDraw repaints the band at the new fraction.
            addUpdateListener { invalidate() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoStart) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Without a running animation there is nothing to sweep. With zero width there is nothing
        // to draw, and the gradient's two ends would also coincide.
        if (!animator.isStarted || width == 0) {
            super.dispatchDraw(canvas)
            return
        }
        // The layer isolates the children, so SRC_ATOP blends only against them and not against
        // whatever lies behind this view.
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        // The band is as wide as the view and travels from fully left of it to fully right.
        val left = (animator.animatedValue as Float * 2 - 1) * width
        // Same RGB at alpha 0, so the band fades out toward both edges and is strongest in its
        // middle.
        val clear = ColorUtils.setAlphaComponent(highlightColor, 0)
        bandPaint.shader = LinearGradient(
            left, 0f, left + width, 0f, intArrayOf(clear, highlightColor, clear), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bandPaint)
        // Restoring composites the layer, children plus band, back onto the view's canvas.
        canvas.restore()
    }
}
