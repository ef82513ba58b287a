/*
 * Stand-in for HappyBubble's BubbleDialog (served by no registry here), with the members this
 * app calls: a frameless dialog that shows its content in a BubbleLayout beside the clicked view,
 * below it (Position.BOTTOM) or above it (Position.TOP), moved by a vertical offset in dp.
 */
package com.xujiaji.happybubble

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

/**
 * Only TOP and BOTTOM placements exist, and the look stays where the layout puts it (centred
 * unless set) instead of being aimed at the clicked view as the library dialog does.
 */
open class BubbleDialog(context: Context) : Dialog(context) {

    enum class Position { TOP, BOTTOM }

    private var bubbleLayout: BubbleLayout? = null
    private var contentView: View? = null
    private var clickedView: View? = null
    private var position = Position.BOTTOM
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var margin = 0
    private var offsetY = 0
    private var transparentBackground = false

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(true)
    }

    fun setBubbleLayout(layout: BubbleLayout) {
        bubbleLayout = layout
    }

    fun addContentView(view: View) {
        contentView = view
    }

    /** Window width and height (layout params values or px) and its margin from the screen sides. */
    fun setLayout(width: Int, height: Int, margin: Int) {
        this.width = width
        this.height = height
        this.margin = margin
    }

    fun setPosition(position: Position) {
        this.position = position
    }

    fun setOffsetY(offsetY: Int) {
        this.offsetY = offsetY
    }

    fun setClickedView(view: View) {
        clickedView = view
    }

    /** No dimming behind the bubble. */
    fun setTransParentBackground() {
        transparentBackground = true
    }

    override fun show() {
        val bubble = bubbleLayout ?: BubbleLayout(context).also { bubbleLayout = it }
        bubble.lookAtTop = position == Position.BOTTOM
        contentView?.let { if (it.parent == null) bubble.addView(it) }
        if (bubble.parent == null) setContentView(bubble)
        val window = window ?: return super.show()
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(margin, 0, margin, 0)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        if (transparentBackground) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val params = window.attributes
        params.width = width
        params.height = height
        params.gravity = Gravity.TOP or Gravity.START
        clickedView?.let { anchor ->
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val screenWidth = anchor.resources.displayMetrics.widthPixels
            params.x = if (width == ViewGroup.LayoutParams.MATCH_PARENT) 0 else location[0]
            val offset = (offsetY * anchor.resources.displayMetrics.density).toInt()
            params.y = offset + if (position == Position.BOTTOM) {
                location[1] + anchor.height
            } else {
                bubble.measure(
                    View.MeasureSpec.makeMeasureSpec(screenWidth - 2 * margin, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                location[1] - bubble.measuredHeight
            }
        }
        window.attributes = params
        super.show()
    }
}
