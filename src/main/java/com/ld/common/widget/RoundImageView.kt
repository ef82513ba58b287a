package com.ld.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ld.common.R
import kotlin.jvm.JvmOverloads

/**
 * ImageView clipped to a circle (is_circle) or to rounded corners: corner_radius sets all four,
 * a corner_*_radius overrides its own corner. border_* draws a ring at the edge, inner_border_* a
 * ring at the picture's edge, and mask_color tints the picture. Unless is_cover_src is set, the
 * picture sits inside the outer border instead of under it.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val isCircle: Boolean
    private val isCoverSrc: Boolean
    private val borderWidth: Float
    private val borderColor: Int
    private val innerBorderWidth: Float
    private val innerBorderColor: Int
    private val maskColor: Int

    // top-left, top-right, bottom-right, bottom-left, two values each as Path.addRoundRect wants
    private val radii = FloatArray(8)
    private val path = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        isCircle = array.getBoolean(R.styleable.RoundImageView_is_circle, false)
        isCoverSrc = array.getBoolean(R.styleable.RoundImageView_is_cover_src, false)
        borderWidth = array.getDimension(R.styleable.RoundImageView_border_width, 0f)
        borderColor = array.getColor(R.styleable.RoundImageView_border_color, Color.WHITE)
        innerBorderWidth = array.getDimension(R.styleable.RoundImageView_inner_border_width, 0f)
        innerBorderColor = array.getColor(R.styleable.RoundImageView_inner_border_color, Color.WHITE)
        maskColor = array.getColor(R.styleable.RoundImageView_mask_color, Color.TRANSPARENT)
        val radius = array.getDimension(R.styleable.RoundImageView_corner_radius, 0f)
        intArrayOf(
            R.styleable.RoundImageView_corner_top_left_radius,
            R.styleable.RoundImageView_corner_top_right_radius,
            R.styleable.RoundImageView_corner_bottom_right_radius,
            R.styleable.RoundImageView_corner_bottom_left_radius
        ).forEachIndexed { corner, index ->
            radii.fill(array.getDimension(index, radius), corner * 2, corner * 2 + 2)
        }
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = if (isCoverSrc) 0f else borderWidth
        shape(inset)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        if (maskColor != Color.TRANSPARENT) canvas.drawColor(maskColor)
        canvas.restore()
        drawRing(canvas, inset + innerBorderWidth / 2, innerBorderWidth, innerBorderColor)
        drawRing(canvas, borderWidth / 2, borderWidth, borderColor)
    }

    private fun drawRing(canvas: Canvas, inset: Float, width: Float, color: Int) {
        if (width <= 0f) return
        shape(inset)
        borderPaint.strokeWidth = width
        borderPaint.color = color
        canvas.drawPath(path, borderPaint)
    }

    /** Puts the view's outline, inset by [inset] on each side, into [path]. */
    private fun shape(inset: Float) {
        rect.set(inset, inset, width - inset, height - inset)
        path.reset()
        if (isCircle) {
            path.addCircle(rect.centerX(), rect.centerY(), minOf(rect.width(), rect.height()) / 2, Path.Direction.CW)
        } else {
            path.addRoundRect(rect, FloatArray(8) { maxOf(0f, radii[it] - inset) }, Path.Direction.CW)
        }
    }
}
