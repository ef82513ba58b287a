/*
 * Stand-in for HappyBubble's BubbleLayout (served by no registry here), with the setters this
 * app calls: a frame that draws a rounded bubble of one colour, with an optional shadow and
 * border, and a triangular look on the side facing the clicked view. All sizes are px.
 */
package com.xujiaji.happybubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.FrameLayout

open class BubbleLayout(context: Context) : FrameLayout(context) {

    private val density = context.resources.displayMetrics.density
    private var bubbleColor = Color.WHITE
    private var shadowColor = Color.GRAY
    private var shadowX = 0
    private var shadowY = 0
    private var lookLength = (10 * density).toInt()
    private var lookWidth = (14 * density).toInt()
    private var bubbleRadius = (8 * density).toInt()
    private var bubblePadding = (8 * density).toInt()
    private var borderSize = 0
    // The look's distance from the start edge; -1 centres it.
    private var lookPosition = -1

    /** The look sits on the top edge when the bubble is below its view, else on the bottom edge. */
    internal var lookAtTop = true
        set(value) {
            field = value
            refresh()
        }

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()

    init {
        setWillNotDraw(false)
        refresh()
    }

    fun setBubbleColor(color: Int) = set { bubbleColor = color }
    fun setShadowColor(color: Int) = set { shadowColor = color }
    fun setShadowX(x: Int) = set { shadowX = x }
    fun setShadowY(y: Int) = set { shadowY = y }
    fun setLookLength(length: Int) = set { lookLength = length }
    fun setLookWidth(width: Int) = set { lookWidth = width }
    fun setBubbleRadius(radius: Int) = set { bubbleRadius = radius }
    fun setBubblePadding(padding: Int) = set { bubblePadding = padding }
    fun setBubbleBorderSize(size: Int) = set { borderSize = size }
    fun setLookPosition(position: Int) = set { lookPosition = position }

    private fun set(change: () -> Unit) {
        change()
        refresh()
    }

    private fun refresh() {
        val side = bubblePadding + borderSize
        setPadding(side, side + if (lookAtTop) lookLength else 0, side, side + if (lookAtTop) 0 else lookLength)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val top = if (lookAtTop) lookLength.toFloat() else 0f
        val bottom = if (lookAtTop) h else h - lookLength
        path.reset()
        path.addRoundRect(RectF(0f, top, w, bottom), bubbleRadius.toFloat(), bubbleRadius.toFloat(), Path.Direction.CW)
        if (lookLength > 0 && lookWidth > 0) {
            val look = Path()
            val edge = if (lookAtTop) top else bottom
            val tip = if (lookAtTop) 0f else h
            val centre = if (lookPosition < 0) w / 2 else lookPosition + lookWidth / 2f
            look.moveTo(centre - lookWidth / 2f, edge)
            look.lineTo(centre, tip)
            look.lineTo(centre + lookWidth / 2f, edge)
            look.close()
            path.op(look, Path.Op.UNION)
        }
        fill.color = bubbleColor
        if (shadowX != 0 || shadowY != 0) fill.setShadowLayer(density * 2, shadowX.toFloat(), shadowY.toFloat(), shadowColor)
        else fill.clearShadowLayer()
        canvas.drawPath(path, fill)
        if (borderSize > 0) {
            border.strokeWidth = borderSize.toFloat()
            border.color = shadowColor
            canvas.drawPath(path, border)
        }
        super.onDraw(canvas)
    }
}
