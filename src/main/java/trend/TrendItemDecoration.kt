package trend

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.net.DensityUtils

/**
 * Gaps of the Trend feed's two columns: 10dp at the screen edges, 5dp between the columns and
 * under each card. Full-span rows (header, footer, load-more) get none.
 */
class TrendItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (params.isFullSpan) return
        val edge = DensityUtils.dpToPx(10)
        val half = DensityUtils.dpToPx(5) / 2
        if (params.spanIndex == 0) {
            outRect.set(edge, 0, half, half * 2)
        } else {
            outRect.set(half, 0, edge, half * 2)
        }
    }
}
