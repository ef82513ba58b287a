/*
 * A ViewGroup that hosts its first child as a content view filling the area inside the padding,
 * and tracks overscroll whenever that content is at an edge. It acts as both a nested-scrolling
 * parent and a nested-scrolling child. Scroll deltas from a nested child first pay back the
 * accumulated dragOffset, then go up to this view's own parent, and any remainder at an edge is
 * added to dragOffset. Typed nested-scroll calls act only for type 0 (touch) and forward to the
 * untyped versions, which use the two helpers. Direct touch handling runs only while the view is
 * enabled, the content cannot scroll either way and no nested scroll is active. startRebound
 * animates the content's translation back to zero, and after a far enough pull past the end it
 * fires the listener set through setDampingReboundListener.
 */
package com.ld.common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.core.widget.ListViewCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads

class DampingReboundLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle),NestedScrollingParent3, NestedScrollingParent2,
    NestedScrollingChild3, NestedScrollingChild2,NestedScrollingParent, NestedScrollingChild {
    companion object {
        private const val REBOUND_FACTOR = 2f
        private const val REBOUND_DURATION = 200
        /**
         * Holds a single attribute, used in init to read android:enabled from the layout XML.
         */
        private val ENABLED_ATTRS = intArrayOf(android.R.attr.enabled)
    }

    /**
     * The first child, cached by ensureContentView. It is the only child that is measured and laid
     * out, and the one whose translation the rebound animates.
     */
    private var contentView: View? = null
    /**
     * Position on the orientation axis, recorded at ACTION_DOWN in onInterceptTouchEvent.
     * onTouchEvent measures its MOVE distances from this value.
     */
    private var touchStartPosition = 0f
    private var dampingRatio: Float
    private var touchSlop: Int
    /**
     * The value 0 equals LinearLayout.HORIZONTAL, so every horizontal branch applies unless this
     * is changed. VERTICAL switches the code to the y axis and translationY.
     */
    private var orientation: Int = 0
    private var reboundAnimator: ValueAnimator? = null
    private var reboundStartOffset = 0f
    private var reboundEndOffset = 0f
    /**
     * Receives what this view's own parent consumed during onNestedPreScroll, and that amount is
     * then added to the child's consumed array.
     */
    private val preScrollConsumed = IntArray(2)
    /**
     * dispatchNestedScroll in onNestedScroll fills this with this view's window shift. It is read
     * when no unconsumed distance is left.
     */
    private val scrollOffsetInWindow = IntArray(2)
    /**
     * Consumed array shared by the 5- and 6-argument onNestedScroll overloads, whose callers get
     * no consumed result back.
     */
    private val scrollConsumedBuffer = IntArray(2)
    private val reboundInterpolator: DecelerateInterpolator
    /**
     * Set to -1 in init, which makes getChildDrawingOrder return the default order.
     */
    private val centerChildIndex: Int
    /**
     * Signed overscroll collected while the content sits at an edge. Pulling past the start adds
     * to it and pushing past the end subtracts from it, and onNestedPreScroll pays it back before
     * passing scrolls upward.
     */
    private var dragOffset = 0f
    /**
     * True from onNestedScrollAccepted until onStopNestedScroll. While it is set, direct touch
     * interception and handling are skipped, so the nested path and the touch path never both act.
     */
    private var scrolling = false
    /**
     * Runs when a rebound that began with dragOffset below -350 finishes.
     */
    private var reboundListener: (() -> Unit)? = null

    private val nestedChildHelper: NestedScrollingChildHelper
    private val nestedParentHelper: NestedScrollingParentHelper

    /**
     * Applies each animated frame to the content's translation on the orientation axis. It does
     * nothing if there is no content view.
     */
    private fun onReboundAnimationUpdate(valueAnimator: ValueAnimator) {
        contentView?.let {
            if (orientation == LinearLayout.VERTICAL) {
                it.translationY = valueAnimator.animatedValue as Float
            } else {
                it.translationX = valueAnimator.animatedValue as Float
            }
        }
    }

    /**
     * 开始释放动画
     */
    fun startRebound() {
        // The animation starts from the content's current translation, so it continues from
        // wherever a drag left it. This throws if no content view has been cached yet.
        val currentTranslation = if (orientation == LinearLayout.VERTICAL) {
            contentView!!.translationY
        } else {
            contentView!!.translationX
        }
        reboundAnimator = ValueAnimator.ofFloat(currentTranslation, 0f)
        reboundAnimator?.run {
            duration = 500L
            addUpdateListener { valueAnimator ->
                onReboundAnimationUpdate(
                    valueAnimator
                )
            }
            // The DecelerateInterpolator(2f) from init moves the content quickly at first and
            // slowly near zero, over the 500 ms duration.
            interpolator = reboundInterpolator


            // dragOffset is read only once, when the animation starts. Only a pull of more than
            // 350 px past the end attaches the end listener: -400 attaches it, -200 does not.
            if (dragOffset < -350f) {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // onAnimationEnd also runs after a cancel, so the listener fires even when the
                    // rebound is interrupted.
                    override fun onAnimationEnd(animation: Animator) {
                        reboundListener?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            start()
        }

    }


    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        // Only touch-type (type 0) pre-scrolls are forwarded to the untyped version. Other types
        // report that nothing was consumed.
        return type == 0 && this.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        // Non-touch scroll types are dropped without notifying the parent.
        if (type == 0) {
            nestedChildHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow,
                type,
                consumed
            )

        }
    }


    private fun canScrollForward(): Boolean {
        // A ListView is checked through ListViewCompat, and any other content uses the View scroll
        // checks on the orientation axis, where direction 1 means toward the end. contentView must
        // be set first, or the !! throws.
        return (contentView as? ListView)?.let {
            ListViewCompat.canScrollList(it, 1)
        } ?: run {
            if (orientation == LinearLayout.VERTICAL) {
                contentView!!.canScrollVertically(1)
            } else {
                contentView!!.canScrollHorizontally(1)
            }
        }
    }

    /**
     * Uses direction -1, toward the start, and needs contentView set in the same way as
     * canScrollForward.
     */
    fun canScrollBackward() = (contentView as? ListView)?.let {
        ListViewCompat.canScrollList(it, -1)
    } ?: run {
        if (orientation == LinearLayout.VERTICAL) {
            contentView!!.canScrollVertically(-1)
        } else {
            contentView!!.canScrollHorizontally(-1)
        }
    }


    private fun ensureContentView() {
        if (this.contentView == null) {
            // getChildAt(0) returns null when there are no children, which leaves the cache empty.
            // Once set, the cache is not refreshed if the children change.
            val contentView = this.getChildAt(0)
            this.contentView = contentView
        }
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // With a non-negative centerChildIndex, that child is drawn last and the children after it
        // move down one slot. For example, 4 children with index 1 are drawn in the order 0, 2, 3,
        // 1.
        if (centerChildIndex >= 0) {
            return when {
                drawingPosition == childCount - 1 -> centerChildIndex
                drawingPosition >= this.centerChildIndex -> drawingPosition + 1
                else -> drawingPosition
            }
        }
        return drawingPosition
    }

    override fun getNestedScrollAxes(): Int {
        return nestedParentHelper.getNestedScrollAxes()
    }

    private fun onRelease() {

    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        // Answers only for type 0 and returns false for any other type.
        return type == 0 && this.hasNestedScrollingParent()
    }

    private fun applyDragOffset(offset: Float) {
    }

    /**
     * Breadth-first search that starts with view itself. It returns the shallowest RecyclerView
     * found, or null when the subtree has none.
     */
    fun findRecyclerView(view: View): View? {
        val visitedViews = mutableListOf<View>()
        visitedViews.add(view)

        while (visitedViews.isNotEmpty()) {
            // Taking items from the front makes the list a FIFO queue, so siblings are checked
            // before their children.
            val currentView = visitedViews.removeAt(0)
            if (currentView is RecyclerView) {
                return currentView
            }
            if (currentView is ViewGroup) {
                val childCount = currentView.childCount
                for (i in 0 until childCount) {
                    val child = currentView.getChildAt(i)
                    visitedViews.add(child)
                }
            }
        }

        return null
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedChildHelper.isNestedScrollingEnabled()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Caches the content view before canScrollBackward and canScrollForward dereference it.
        ensureContentView()
        val action = event.actionMasked
        //当enabled为true时，允许触发动画
        return if (isEnabled && !canScrollBackward() && !canScrollForward() && !scrolling) {
            // The start coordinate is recorded only on ACTION_DOWN while the guard holds.
            // onTouchEvent depends on this value for its MOVE distances.
            if (action == MotionEvent.ACTION_DOWN) {
                touchStartPosition = if (orientation == LinearLayout.VERTICAL) {
                    event.y
                } else {
                    event.x
                }
            }
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses this view's measured size rather than the l/t/r/b arguments, so the child fills the
        // area inside the padding.
        val width = this.measuredWidth
        val height = this.measuredHeight
        // With no children nothing is laid out. Children after the first are never laid out.
        if (this.childCount != 0) {
            if (this.contentView == null) {
                this.ensureContentView()
            }

            if (this.contentView == null) {
                return
            } else {
                val contentView = this.contentView
                val childLeft = this.paddingLeft
                val childTop = this.paddingTop
                val childWidth = width - this.paddingLeft - this.paddingRight
                val childHeight = height - this.paddingTop - this.paddingBottom
                contentView!!.layout(
                    childLeft,
                    childTop,
                    childWidth + childLeft,
                    childHeight + childTop
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this view's own size from the specs, and the child is then measured
        // to exactly that size minus padding. For example, 400 px wide with 16 px padding on each
        // side gives the child an exact width of 368 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (this.contentView == null) {
            this.ensureContentView()
        }

        if (this.contentView == null) {
            return
        } else {
            val contentView = this.contentView
            val childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                this.measuredWidth - this.paddingLeft - this.paddingRight, MeasureSpec.EXACTLY
            )
            val childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                this.measuredHeight - this.paddingTop - this.paddingBottom, MeasureSpec.EXACTLY
            )
            contentView!!.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Flings are not consumed here and go straight to this view's own nested-scrolling parent.
        return this.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return this.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Only touch-type pre-scrolls reach the untyped handler.
        if (type == 0) {
            this.onNestedPreScroll(target, dx, dy, consumed)
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (type == 0) {
            // Saves how much was already consumed on the active axis, so the parent's share can be
            // separated out after the dispatch.
            var consumedTemp = if (orientation == LinearLayout.VERTICAL) {
                consumed[1]
            } else consumed[0]
            // Offers the scroll to this view's own parent first. The parent adds what it consumes
            // into consumed and reports the window shift in scrollOffsetInWindow.
            this.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                this.scrollOffsetInWindow,
                type,
                consumed
            )
            // This now holds only what the parent consumed in this dispatch. For example, 0 before
            // and 10 after gives 10.
            consumedTemp = if (orientation == LinearLayout.VERTICAL) {
                consumed[1] - consumedTemp
            } else consumed[0] - consumedTemp

            // In vertical mode this is dyUnconsumed as received. In horizontal mode the parent's
            // share is subtracted from dxUnconsumed.
            val tempDxUnconsumed = if (orientation == LinearLayout.VERTICAL) {
                dyUnconsumed
            } else dxUnconsumed - consumedTemp
            // with nothing left unconsumed, fall back to the offset reported by the parent
            val remainingUnconsumed = if (tempDxUnconsumed == 0) {
                if (orientation == LinearLayout.VERTICAL) {
                    dyUnconsumed + scrollOffsetInWindow[1]
                } else
                    dxUnconsumed + scrollOffsetInWindow[0]
            } else tempDxUnconsumed
            // A negative remainder means the scroll heads toward the start while the content is
            // already there, and its size is added to dragOffset. For example, -30 turns an offset
            // of 0 into 30.
            if (remainingUnconsumed < 0 && !canScrollBackward()) {
                dragOffset += kotlin.math.abs(remainingUnconsumed).toFloat()

                applyDragOffset(dragOffset)
                if (orientation == LinearLayout.VERTICAL) {
                    consumed[1] = tempDxUnconsumed + consumed[1]
                } else
                    consumed[0] = tempDxUnconsumed + consumed[0]
            }

            // A positive remainder at the end subtracts instead, so an offset of 0 and a remainder
            // of 25 becomes -25. This negative side is what startRebound compares with -350.
            if (remainingUnconsumed > 0 && !canScrollForward()) {
                dragOffset -= kotlin.math.abs(remainingUnconsumed).toFloat()

                applyDragOffset(dragOffset)
                if (orientation == LinearLayout.VERTICAL) {
                    consumed[1] = consumed[1] + tempDxUnconsumed
                } else
                    consumed[0] = consumed[0] + tempDxUnconsumed

            }
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        // Only touch-type acceptances reach the untyped handler.
        if (type == 0) {
            this.onNestedScrollAccepted(child, target, axes)
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Non-touch nested scrolls are declined, so only touch-driven scrolls from the child are
        // tracked.
        return if (type == 0) {
            this.onStartNestedScroll(child, target, axes)
        } else {
            false
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        if (type == 0) {
            this.onStopNestedScroll(target)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        // Uses the same guard as onInterceptTouchEvent: the view must be enabled, the content must
        // be unable to scroll either way, and no nested scroll may be running.
        return if (isEnabled && !canScrollBackward() && !canScrollForward() && !scrolling) {
            // ACTION_UP and ACTION_CANCEL return false. Other actions, such as ACTION_DOWN, return
            // true, so the rest of the gesture is delivered here.
            when (action) {
                MotionEvent.ACTION_MOVE -> {
                    // Distance on the orientation axis from the ACTION_DOWN position, positive
                    // when the finger moves right or down.
                    val touchDistance = (if (orientation == LinearLayout.VERTICAL) event.y else event.x) - touchStartPosition
                    // Stops ancestors from taking over the gesture while it is dragged here.
                    parent.requestDisallowInterceptTouchEvent(true)
                    applyDragOffset(touchDistance)
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    onRelease()
                    return false
                }

                MotionEvent.ACTION_CANCEL -> return false
                else -> return true
            }
        } else {
            false
        }
    }

    /**
     * Stores a single listener and replaces any earlier one. It is called only from startRebound's
     * end callback.
     */
    fun setDampingReboundListener(dampingReboundListener: (() -> Unit)) {
        this.reboundListener = dampingReboundListener
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedChildHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // Only type 0 starts a nested scroll, and other types return false.
        return type == 0 && this.startNestedScroll(axes)
    }

    override fun stopNestedScroll(type: Int) {
        if (type == 0) {
            this.stopNestedScroll()
        }
    }

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedChildHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow
        )

    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedChildHelper.hasNestedScrollingParent()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // When the incoming scroll has the same sign as dragOffset, it pays back the offset first.
        // With dragOffset 40 and dy 25, the offset becomes 15 and 25 is consumed. With dy 60, 40
        // is consumed and the offset becomes 0.
        if (orientation == LinearLayout.VERTICAL) {
            if (dy > 0 && dragOffset > 0 || (dy < 0 && dragOffset < 0)) {
                if (kotlin.math.abs(dy) > kotlin.math.abs(dragOffset)) {
                    // Only the offset that remains is consumed (truncated to an Int), so the rest
                    // of dy goes on to the parent and then to the child.
                    consumed[1] = dragOffset.toInt()
                    dragOffset = 0f
                } else {
                    dragOffset -= dy
                    consumed[1] = dy
                }
                applyDragOffset(dragOffset)
            }
        } else {
            if (dx > 0 && dragOffset > 0 || (dx < 0 && dragOffset < 0)) {
                if (kotlin.math.abs(dx) > kotlin.math.abs(dragOffset)) {
                    consumed[0] = dragOffset.toInt()
                    dragOffset = 0f
                } else {
                    dragOffset -= dx
                    consumed[0] = dx
                }
                applyDragOffset(dragOffset)
            }
        }

        // The leftover is offered to this view's own parent. What the parent takes is added to
        // consumed, so the scrolling child sees only what is left.
        if (this.dispatchNestedPreScroll(
                dx - consumed[0],
                dy - consumed[1],
                preScrollConsumed,
                null
            )
        ) {
            consumed[0] = consumed[0] + preScrollConsumed[0]
            consumed[1] = consumed[1] + preScrollConsumed[1]
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        nestedParentHelper.onNestedScrollAccepted(child, target, axes)
        // Starts a nested scroll upward only on the orientation axis, even when the child offered
        // both axes.
        startNestedScroll(axes and (if (orientation == LinearLayout.VERTICAL) ViewCompat.SCROLL_AXIS_VERTICAL else ViewCompat.SCROLL_AXIS_HORIZONTAL))
        // A new gesture starts with no overscroll. Setting scrolling blocks the direct touch path
        // until onStopNestedScroll.
        dragOffset = 0f
        scrolling = true
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // Accepts only while enabled, and only when the offered axes include the orientation axis.
        return if (orientation == LinearLayout.VERTICAL) {
            isEnabled && (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
        } else {
            isEnabled && (axes and ViewCompat.SCROLL_AXIS_HORIZONTAL) != 0
        }
    }

    override fun onStopNestedScroll(target: View) {
        // Clears scrolling so direct touch handling can resume, and drops any remaining overscroll
        // before ending the upward nested scroll.
        nestedParentHelper.onStopNestedScroll(target)
        scrolling = false
        if (dragOffset != 0f) {
            onRelease()
            dragOffset = 0.0f
        }
        stopNestedScroll()
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedChildHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedChildHelper.stopNestedScroll()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int
    ): Boolean {

        // Dispatches only for type 0 and returns false for any other type.
        return type == 0 && nestedChildHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
        )
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // Passes the call to the 7-argument version with the shared buffer. The consumed result is
        // not returned to the caller.
        this.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            scrollConsumedBuffer
        )
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // A call without a type is treated as touch (type 0).
        this.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            0,
            scrollConsumedBuffer
        )
    }

    init {
        dampingRatio = 0.35f
        centerChildIndex = -1
        setWillNotDraw(false)
        reboundInterpolator = DecelerateInterpolator(2f)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        resources.displayMetrics
        // Makes the framework call getChildDrawingOrder when it draws the children.
        setChildrenDrawingOrderEnabled(true)
        this.nestedParentHelper = NestedScrollingParentHelper(this)
        this.nestedChildHelper = NestedScrollingChildHelper(this)
        // Turns on this view's role as a nested-scrolling child, so the child helper forwards
        // dispatches to the parent.
        this.isNestedScrollingEnabled = true
        // Reads android:enabled from XML with a default of true, then recycles the TypedArray.
        context.obtainStyledAttributes(attrs, ENABLED_ATTRS).apply {
            isEnabled = getBoolean(0, true)
            recycle()
        }
    }
}
