package com.ld.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.ld.common.R
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * Holds a scrolling child inside a ViewPager2: a drag along the child's direction stays with the
 * child while it can still scroll that way, and the pager gets every other drag. The child
 * scrolls along the pager's direction with sameDirectionWithParent, across it otherwise.
 */
class NestedScrollableHost2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val sameDirectionWithParent: Boolean
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.NestedScrollableHost)
        sameDirectionWithParent = array.getBoolean(R.styleable.NestedScrollableHost_sameDirectionWithParent, false)
        array.recycle()
    }

    private fun findPager(): ViewPager2? {
        var view = parent as? View
        while (view != null && view !is ViewPager2) view = view.parent as? View
        return view as? ViewPager2
    }

    private fun canChildScroll(horizontal: Boolean, direction: Int): Boolean {
        val child = (if (childCount > 0) getChildAt(0) else null) ?: return false
        return if (horizontal) child.canScrollHorizontally(direction) else child.canScrollVertically(direction)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val pager = findPager() ?: return
        val horizontal = (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) == sameDirectionWithParent
        if (!canChildScroll(horizontal, -1) && !canChildScroll(horizontal, 1)) return
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val along = if (horizontal) e.x - startX else e.y - startY
                val across = if (horizontal) e.y - startY else e.x - startX
                if (abs(along) <= touchSlop && abs(across) <= touchSlop) return
                // A drag towards positive x or y scrolls the content back (direction -1).
                val keep = abs(along) > abs(across) && canChildScroll(horizontal, if (along > 0) -1 else 1)
                parent.requestDisallowInterceptTouchEvent(keep)
            }
        }
    }
}
