/*
 * Binds generation notices to rows. updateList stores the NoticeState before setting its
 * visibleNotices, so convert reads hasMore and isExpanded from the same state the rows came from.
 * Arrow taps are reported through the adapter's child-click listener.
 */
package gen

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ext.loadImageWith
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.R as CommonR
import com.ld.common.bean.NoticeBos
import com.obroto.main.R
import trend.NoticeState

/**
 * Generation notices on the Trend tab. The first row carries the expand arrow when there is more
 * than one notice.
 */
class GenAdapter(private val fragment: Fragment) :
    BaseQuickAdapter<NoticeBos, BaseViewHolder>(R.layout.main_recycler_item__gen_state) {
    /**
     * This stays an empty default until the first updateList call; convert reads it for every row.
     */
    private var state = NoticeState()

    init {
        addChildClickViewIds(R.id.iv_arrow)
    }

    fun updateList(state: NoticeState) {
        // The state is assigned before setList, because setList rebinds rows and convert must see
        // the new flags.
        this.state = state
        setList(state.visibleNotices)
    }

    override fun convert(holder: BaseViewHolder, item: NoticeBos) {
        // Subtracting the header count makes this true only for the first data row, even when a
        // header is present.
        val first = holder.bindingAdapterPosition - headerLayoutCount == 0
        holder.setVisible(R.id.iv_arrow, first && state.hasMore)
        // The rotation is set on every row, shown or not, because holders are reused; 180 means
        // expanded.
        holder.getView<ImageView>(R.id.iv_arrow).rotation = if (state.isExpanded) 180f else 0f
        // status 0 is in progress, 1 finished, 2 failed.
        holder.setVisible(R.id.iv_state_error, item.status == 2)
        holder.setText(
            R.id.tv_gen_tip, when (item.status) {
                // Any other status, including 0, falls to the generating text.
                1 -> CommonR.string.photo_generation_complete
                2 -> CommonR.string.fail_please_re_upload_your_photos
                else -> CommonR.string.generating_photo
            }
        )
        fragment.loadImageWith(holder.getView<ImageView>(R.id.iv_gen_icon), item.msgUrl)
    }
}
