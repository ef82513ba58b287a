/*
 * Reads its attributes once, then on every draw fills a background circle, clips to it to draw the
 * picture, and strokes the border on top. Both circles are centred in the view and sized from its
 * shorter side.
 */
package com.ld.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ld.common.R
import kotlin.jvm.JvmOverloads

/**
 * ImageView shown as a circle on civ_circle_background_color, ringed by a civ_border_width
 * border. The picture sits inside the border unless civ_border_overlay lays the border over it.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val borderWidth: Float
    private val borderOverlay: Boolean
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        borderWidth = array.getDimension(R.styleable.CircleImageView_civ_border_width, 0f)
        borderOverlay = array.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
        borderPaint.color = array.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK)
        borderPaint.strokeWidth = borderWidth
        backgroundPaint.color =
            array.getColor(R.styleable.CircleImageView_civ_circle_background_color, Color.TRANSPARENT)
        // The TypedArray must be recycled after the last read.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // For a 200×100 view the outer radius is 50.
        val outer = minOf(width, height) / 2f
        // With a border width of 4, the picture circle has radius 46; with overlay it keeps 50 and
        // the border covers its rim.
        val inner = if (borderOverlay) outer else outer - borderWidth
        canvas.drawCircle(cx, cy, inner, backgroundPaint)
        path.reset()
        path.addCircle(cx, cy, inner, Path.Direction.CW)
        // The save and restore pair keeps the clip from cutting the border drawn afterwards.
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
        // A stroke is centred on its circle, so radius 50 − 2 = 48 spans 46 to 50 and stays inside
        // the view.
        if (borderWidth > 0f) canvas.drawCircle(cx, cy, outer - borderWidth / 2, borderPaint)
    }
}
