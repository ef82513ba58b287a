/*
 * Sets a RecyclerView to a horizontal list, vertical list or grid layout using the Safe layout
 * managers, marks its size fixed, and returns the same view so calls can chain.
 */
package app.net

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.lib_base.view.SafeGridLayoutManager
import com.ld.lib_base.view.SafeLinearLayoutManager

fun RecyclerView.setHorizontalLayout(): RecyclerView {
    layoutManager =
        SafeLinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    setHasFixedSize(true)
    return this
}

fun RecyclerView.setLinearLayout(): RecyclerView {
    layoutManager =
        SafeLinearLayoutManager(context)
    setHasFixedSize(true)
    return this
}

fun RecyclerView.setGridLayout(spanCount: Int): RecyclerView {
    layoutManager =
        SafeGridLayoutManager(context, spanCount)
    setHasFixedSize(true)
    return this
}
