/*
 * Draws its text twice per frame with the TextView's own paint. The first pass is stroked with a
 * vertical stroke gradient. The second pass is a plain fill with another gradient laid on top,
 * giving a gradient outline around gradient text. Colors and stroke width come from XML
 * attributes, and each setter replaces them and redraws.
 */
package com.obroto.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.obroto.main.R

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {
    /**
     * In pixels; applied to the paint at the start of every draw.
     */
    private var strokeWidth = 0f
    private var textPaint: TextPaint? = null
    private var gradientStrokeColors = intArrayOf(
        Color.parseColor("#FFFBE8"),
        Color.parseColor("#FFE887")
    )
    private var gradientColors = intArrayOf(
        Color.parseColor("#FFAC70"),
        Color.parseColor("#FFE36F")
    )
    /**
     * Holds two stops, so any color array passed in must also hold exactly two colors, since
     * LinearGradient rejects arrays of mismatched length.
     */
    private val gradientPositions = floatArrayOf(0f, 1f)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        strokeWidth = typedArray.getDimensionPixelSize(
            R.styleable.GradientTextView_gradient_stroke_strokeWidth,
            0
        ).toFloat()
        // Every entry of both arrays is overwritten here for each instance, falling back to white
        // when the attribute is absent.
        gradientStrokeColors[0] = typedArray.getColor(
            R.styleable.GradientTextView_gradient_stroke_startColor,
            Color.WHITE
        )
        gradientStrokeColors[1] = typedArray.getColor(
            R.styleable.GradientTextView_gradient_stroke_endColor,
            Color.WHITE
        )
        gradientColors[0] = typedArray.getColor(
            R.styleable.GradientTextView_gradient_startColor,
            Color.WHITE
        )
        gradientColors[1] = typedArray.getColor(
            R.styleable.GradientTextView_gradient_endColor,
            Color.WHITE
        )
        typedArray.recycle()
    }

    private fun configurePaint() {
        // This is the view's own paint, so these settings carry into every later draw by the
        // parent.
        val paint = paint
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeJoin = Paint.Join.ROUND
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Configured only once; after that textPaint aliases the view's paint.
        if (textPaint == null) {
            // config
            textPaint = paint
            configurePaint()
        }

        textPaint?.strokeWidth = strokeWidth

        // The gradient runs from the top edge (y 0) down to the view's height, clamped beyond both
        // ends.
        var shader: Shader =
            LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                gradientStrokeColors,
                gradientPositions,
                Shader.TileMode.CLAMP
            )

        textPaint?.shader = shader
        super.onDraw(canvas)


        // Stroke width 0 for the second pass, so the fill lies inside the outline drawn by the
        // first pass.
        textPaint?.strokeWidth = 0f

        shader =
            LinearGradient(
                0f,
                0f,
                0f,
                height.toFloat(),
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
            )

        textPaint?.shader = shader
        super.onDraw(canvas)
    }

    fun setGradientColors(@ColorInt colors: IntArray?) {
        if (colors != null) {
            // The caller's array is kept by reference, so later edits to it show up on the next
            // draw.
            gradientColors = colors
            invalidate()
        }
    }

    fun setGradientStrokeColors(@ColorInt colors: IntArray?) {
        if (colors != null) {
            gradientStrokeColors = colors
            invalidate()
        }
    }

    fun setStrokeWidth(border: Int) {
        strokeWidth = border.toFloat()
        invalidate()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Appends one space, so "Hi" is stored and read back as "Hi ".
        super.setText("$text ", type)
    }
}
