// Stand-in for DslTabLayout (the library is served by no registry here): a horizontal strip of
// tab views that scrolls with its content and under a finger's drag; a tap or a call selects one tab (its view is marked
// selected and underlined in its text's colour) and tells the listeners whether the user chose it.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DslTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val config = DslTabLayoutConfig()
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var dragging = false

    /** The selected tab, -1 for none. */
    var currentItemIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    fun configTabLayoutConfig(action: DslTabLayoutConfig.() -> Unit) = config.action()

    /** Listens to selection changes: from index, to index, reselect, from user. */
    fun observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) {
        config.onSelectIndexChange = { from, selectList, reselect, fromUser ->
            action(from, selectList.firstOrNull() ?: -1, reselect, fromUser)
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), notify = true, fromUser = true) }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (childCount == 0) currentItemIndex = -1
    }

    /** Selects a tab; an index outside the tabs is ignored. */
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        val reselect = from == index
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        scrollToTab(index)
        invalidate()
        if (notify) config.onSelectIndexChange(from, listOf(index), reselect, fromUser)
    }

    /** Follows a pager or list: once it settles, the strip scrolls to the selected tab. */
    fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE && currentItemIndex >= 0) scrollToTab(currentItemIndex)
    }

    fun onPageSelected(position: Int) = setCurrentItem(position)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The tabs take their own width; the strip scrolls when they are wider than it.
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(width, measuredHeight)
        }
    }

    private fun contentWidth() = if (childCount == 0) 0 else getChildAt(childCount - 1).right + paddingRight

    private fun scrollToTab(index: Int) {
        val child = getChildAt(index) ?: return
        val target = child.left - (width - child.width) / 2
        scrollTo(max(0, min(target, contentWidth() - width)), 0)
    }

    /** A horizontal move past the touch slop is a drag of the strip, not a tap on a tab. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = ev.x; dragging = false }
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(ev.x - lastX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = ev.x
            MotionEvent.ACTION_MOVE -> {
                scrollTo(max(0, min(scrollX + (lastX - ev.x).toInt(), contentWidth() - width)), 0)
                lastX = ev.x
            }
        }
        return true
    }

    override fun canScrollHorizontally(direction: Int): Boolean =
        if (direction < 0) scrollX > 0 else scrollX + width < contentWidth()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val child = getChildAt(currentItemIndex) ?: return
        val thickness = 3 * resources.displayMetrics.density
        indicatorPaint.color = child.textColor() ?: Color.WHITE
        canvas.drawRect(
            child.left + child.width / 4f, height - thickness,
            child.right - child.width / 4f, height.toFloat(), indicatorPaint
        )
    }
}

/** The current colour of the first text in this view, null for none. */
private fun View.textColor(): Int? = when (this) {
    is TextView -> currentTextColor
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textColor() }
    else -> null
}

/** The tab layout's settings: the selection listener. */
class DslTabLayoutConfig {
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }
}
