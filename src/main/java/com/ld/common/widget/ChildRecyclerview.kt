/*
 * A RecyclerView for use inside another scrolling view that settles who handles each drag. On
 * touch-down it stops its parent from intercepting. On a move whose horizontal step is larger than
 * its vertical step, it lets the parent intercept again.
 */
package com.ld.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ChildRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Position of the previous event, stored after every event so that each move is compared with
     * the one before it.
     */
    private var lastX = 0
    private var lastY = 0
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> {
                // Example: a move from (10,10) to (25,14) gives deltaX 15 and deltaY 4, so the
                // parent may intercept.
                val deltaX = x - lastX
                val deltaY = y - lastY
                // Let the parent take over horizontal drags
                if (abs(deltaX) > abs(deltaY)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        lastX = x
        lastY = y
        return super.dispatchTouchEvent(event)
    }

}
