/*
 * An open StaggeredGridLayoutManager that wraps both the layout pass and scroll-state changes in
 * try blocks, so an Exception thrown by the parent in either call is caught here rather than
 * reaching RecyclerView.
 */
package com.ld.lib_base.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class SafeStaggeredGridLayoutManager: StaggeredGridLayoutManager {
    constructor(
        spanCount: Int,
        orientation: Int,
    ) : super(spanCount, orientation)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    /**
     * A failed layout pass is dropped silently, with nothing logged.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike the layout override, a failure here is printed to the stack trace before being
     * dropped.
     */
    override fun onScrollStateChanged(state: Int) {
        try {
            super.onScrollStateChanged(state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
