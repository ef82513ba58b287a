/*
 * Draws a rounded button filled with a horizontal two-colour gradient and a bold label, centred in
 * the view, with outlines that spread out from its edge and fade. While attached, a runnable
 * invalidates and reposts itself every 100 ms, and each onDraw both paints the ripples and
 * advances them, so drawing is also the animation step. onSizeChanged places the rectangle and
 * label; detaching stops the loop and clears the ripples.
 */
package com.obroto.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.ld.common.R
import app.net.DensityUtils

class HomeDiffusionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var centerX = 0f
    private var centerY = 0f

    private var left = 0f
    private var top = 0f
    private var right = 0f
    private var bottom = 0f

    private val textPaint: TextPaint

    private val fillPaint: Paint  // 填充的画笔
    private val strokePaint: Paint  // 外边框的画笔

    // 绘制外边框的效果
    private val spreadStep = 5
    private val alphaStep = 10
    private val spreadInterval = DensityUtils.dpToPx(10)
    private val animationDelay = 100L

    /**
     * Parallel lists read by the same index: entry i is one ripple's outward offset in pixels and
     * its stroke alpha, oldest first.
     */
    private val spreadRadii = mutableListOf<Int>()
    private val alphas = mutableListOf<Int>()

    /**
     * Reposts itself after each run, so the single call in onAttachedToWindow keeps frames coming
     * until removeCallbacks in onDetachedFromWindow.
     */
    private val redrawRunnable: Runnable = object : Runnable {
        override fun run() {
            postInvalidateOnAnimation()
            postDelayed(this, animationDelay)
        }
    }

    /**
     * The button is 2 × 137 dp wide and 2 × 27 dp tall, and since the corner radius is half the
     * height its ends are full semicircles.
     */
    private val halfWidth = DensityUtils.dpToPxFloat(137f)
    private val cornerRadius = DensityUtils.dpToPxFloat(27f)

    init {
        clearRipples()

        textPaint = TextPaint()
        textPaint.style = Paint.Style.FILL
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.isAntiAlias = true
        textPaint.color = Color.BLACK
        textPaint.textSize = DensityUtils.dpToPxFloat(18f)

        fillPaint = Paint()
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.shader = LinearGradient(
            0f, 0f, 2 * halfWidth, 0f,
            Color.parseColor("#96F2CD"),  //开始颜色
            Color.parseColor("#FFE500"),  //结束颜色
            Shader.TileMode.CLAMP
        )

        strokePaint = Paint()
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = DensityUtils.dpToPxFloat(2f)
        strokePaint.alpha = 255
        strokePaint.color = Color.parseColor("#FCE505")
    }

    private fun clearRipples() {
        alphas.clear()
        spreadRadii.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        redrawRunnable.run()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeCallbacks(redrawRunnable)

        clearRipples()
        invalidate()
    }

    private val label: String = StringUtils.getString(R.string.go_photo)
    private val labelPosition = PointF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, fillPaint)
        canvas.drawText(label, labelPosition.x, labelPosition.y, textPaint)
        for (i in spreadRadii.indices) {
            val ripple = alphas[i]
            strokePaint.alpha = ripple
            val radius = spreadRadii[i]
            // Each ripple grows the rectangle by k on every side and the corner radius by the same
            // k, so its outline stays parallel to the button.
            val k = radius.toFloat()
            canvas.drawRoundRect(
                left - k,
                top - k,
                right + k,
                bottom + k,
                cornerRadius + k,
                cornerRadius + k,
                strokePaint
            )
            // Per frame a ripple loses 10 alpha (floored at 1) and gains 5 px: from 102 it is
            // drawn at 102, 92 … 12 and reaches 2 at 50 px after ten frames, when the check below
            // removes it.
            if (ripple > 0 && radius < 300) {
                val alpha = ripple - alphaStep
                alphas[i] = if (alpha > 0) alpha else 1
                spreadRadii[i] = radius + spreadStep
            }
        }
        // A new ripple starts once the newest has passed spreadInterval; with a 30 px interval
        // that happens on its seventh frame, when its offset reaches 35.
        if (spreadRadii.isEmpty() || spreadRadii[spreadRadii.size - 1] > spreadInterval) {
            spreadRadii.add(0)
            alphas.add(102)
        }

        // Only the oldest ripple can go, at most one per frame; the list is never empty here
        // because the branch above adds an entry whenever it was.
        if (alphas[0] <= 5) {
            alphas.removeAt(0)
            spreadRadii.removeAt(0)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f


        left = centerX - halfWidth
        top = centerY - cornerRadius
        right = centerX + halfWidth
        bottom = centerY + cornerRadius

        val rect = Rect()
        textPaint.getTextBounds(label, 0, label.length, rect)

        //计算文字底部坐标
        labelPosition.apply {
            x = centerX - rect.width() / 2f
            // Ascent is negative, so this lowers the baseline below the centre: ascent -17 and
            // descent 4 give centerY + 6.5, centring the glyphs vertically.
            y = centerY - (textPaint.descent() + textPaint.ascent()) / 2
        }
    }
}
