/*
 * Draws a progress bar: a dark rounded rectangle fills the whole view, and a second rounded
 * rectangle starts at the left edge and covers the progress percentage of the width, shaded by a
 * two-color gradient. setProgress clamps the value and schedules a redraw, and onDraw reads it
 * again on each frame.
 */
package com.ld.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IntRange
import kotlin.jvm.JvmOverloads

class CustomProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Percent filled, held in 0 to 100 by setProgress.
     */
    private var progress = 0
    private var backgroundPaint: Paint
    private var progressPaint: Paint
    private val gradientColors = intArrayOf(Color.parseColor("#96F2CD"), Color.parseColor("#FFE500"))
    init {
        backgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = Color.parseColor("#383838")
        }
        progressPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * The rectangles and the gradient are built again on every draw because their size depends on
     * the current width and progress.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val radius = width / 2f
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint)

        // For example, a width of 300 px at progress 40 gives a filled width of 120 px.
        val progressWidth = width / 100f * progress
        // The gradient ends at the filled width, not the view width, so the whole color range
        // always fits inside the filled part.
        val gradient = LinearGradient(
            0f, height.toFloat(), progressWidth, height.toFloat(),
            gradientColors, null, Shader.TileMode.CLAMP
        )
        progressPaint.shader = gradient
        val progressRect = RectF(0f, 0f, progressWidth, height.toFloat())
        canvas.drawRoundRect(progressRect, radius, radius, progressPaint)

    }


    fun setProgress(@IntRange(from = 0, to = 100) newProgress: Int) {
        // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0. postInvalidate can
        // be called from a thread other than the UI thread.
        progress = newProgress.coerceIn(0, 100)
        postInvalidate()
    }
}
