/*
 * Draws a progress value either as a ring with a centered percentage label (mode 0) or as a
 * horizontal bar (any other mode). onSizeChanged computes the center, radius and arc bounds and
 * sets the sweep gradient on the progress paint. onDraw then takes the ring or bar path using
 * those values. setProgress stores the value and posts a redraw, which can be called from any
 * thread.
 */
package com.obroto.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.obroto.main.R
import kotlin.math.min
import app.net.DensityUtils

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Copied from progressPaint in init, before any shader exists, so the track stays a flat
     * color.
     */
    private val backgroundPaint: Paint
    private val progressPaint = Paint()
    private val textPaint = Paint()

    private val gradientColors = intArrayOf(
        Color.parseColor("#96F2CD"),
        Color.parseColor("#FFE500"),
        Color.parseColor("#96F2CD")
    )
    private var progressWidth = DensityUtils.dpToPxFloat(6f)
    private var backgroundColor = Color.WHITE
    private var textSize = DensityUtils.dpToPxFloat(16f)

    private var sweepAngle = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var progress = 0
    private var arcBounds: RectF? = null
    /**
     * 0 selects the ring and anything else the bar. It is also read in init to style the track, so
     * changing it later switches the drawing but not the track's alpha.
     */
    var mode = 0


    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressView)

        mode = array.getInteger(R.styleable.ProgressView_mode, 0)
        backgroundColor =
            array.getColor(R.styleable.ProgressView_progress_bg_color, Color.WHITE)

        progressWidth = array.getDimension(R.styleable.ProgressView_progress_width, progressWidth)
        textSize = array.getDimension(R.styleable.ProgressView_progress_text_size, textSize)
        array.recycle()

        progressPaint.style = Paint.Style.STROKE
        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth = progressWidth
        progressPaint.strokeCap = Paint.Cap.ROUND

        backgroundPaint = Paint(progressPaint)
        backgroundPaint.color = backgroundColor
        if (mode == 0) {
            // Half-transparent track (128 of 255) in ring mode only.
            backgroundPaint.alpha = 128
            backgroundPaint.strokeCap = Paint.Cap.ROUND
        }


        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.textSize = textSize
    }

    private fun drawCircleProgress(canvas: Canvas) {
        // circle pie
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)

        // pie arc
        sweepAngle = progress * 3.6f
        // sweepAngle is progress times 3.6, e.g. 25 gives 90 degrees. The arc starts at the three
        // o'clock position and runs clockwise, and is skipped until onSizeChanged has set
        // arcBounds.
        arcBounds?.let { canvas.drawArc(it, 0f, sweepAngle, false, progressPaint) }

        // show progress
        val text = "$progress%"
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val textX = centerX - textBounds.width() / 2f
        // ascent is negative, so subtracting the midpoint of ascent and descent centers the glyphs
        // vertically on centerY.
        val textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2
        // A horizontal gradient spanning exactly the label's measured width.
        textPaint.shader =
            LinearGradient(
                textX, 0f, textX + textBounds.width(), 0f,
                Color.parseColor("#96F2CD"),
                Color.parseColor("#FFE500"), Shader.TileMode.CLAMP
            )
        canvas.drawText(text, textX, textY, textPaint)
    }

    private fun drawLinearProgress(canvas: Canvas) {
        // keep half the stroke width free at each end
        val stopX: Float = width - progressWidth / 2
        // Scales the end point by the percentage, e.g. width 200 and progressWidth 12 give stopX
        // 194, and progress 50 gives 97. The bar's end is then clamped so it never lies before its
        // start at progressWidth / 2.
        val barStopX = stopX / 100f * progress

        // draw progress background
        canvas.drawLine(progressWidth / 2, centerY, stopX, centerY, backgroundPaint)
        // draw progress
        canvas.drawLine(
            progressWidth / 2, centerY, Math.max(progressWidth / 2, barStopX),
            centerY, progressPaint
        )
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mode == 0) {
            drawCircleProgress(canvas)
        } else {
            drawLinearProgress(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f
        centerY = h / 2f
        // The gradient sweeps around the center. The bar uses it too, so along the bar its color
        // follows the angle from the center.
        progressPaint.shader =
            SweepGradient(centerX, centerY, gradientColors, floatArrayOf(0f, 0.5f, 1f))
        // the arc bounds
        val offset: Float = progressWidth / 2
        // Integer half of the shorter side, e.g. 200x100 gives 50. With progressWidth 12, the
        // bounds are inset by 6 to 56,6 through 144,94, keeping the stroke inside the view, and
        // the track circle gets radius 44 so it lies under the arc.
        val radius: Int = min(w, h) / 2
        arcBounds = RectF(
            centerX - radius.toFloat() + offset, centerY - radius.toFloat() + offset,
            centerX + radius.toFloat() - offset, centerY + radius.toFloat() - offset
        )
        this.radius = radius.toFloat() - offset
    }

    fun setProgress(progress: Int) {
        // Stored unclamped; drawing maps 100 to a full turn in ring mode or to stopX in bar mode.
        this.progress = progress
        postInvalidate()
    }
}
