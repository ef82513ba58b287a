/*
 * Gives the item at layout position 0 an 11 dp left inset, and every later item none, so that only
 * the first cover in a horizontal list is indented.
 */
package ui.home.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.net.dpToPx

class FirstItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        // The else branch resets the inset to 0 so that a view recycled from position 0 does not
        // keep its indent.
        if (params.viewLayoutPosition == 0) {
            outRect.left = 11.dpToPx()
        } else {
            outRect.left = 0
        }
    }
}
