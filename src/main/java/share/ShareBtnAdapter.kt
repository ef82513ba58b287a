/*
 * Binds a row of share buttons with an icon, a label from a string resource and a download-count
 * badge. Only the first position gets a 20dp left margin. The badge is hidden when the count is
 * zero or when the global app state says download counts are hidden.
 */
package share

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.AppStateHolder
import com.obroto.main.R
import com.obroto.main.entity.ShareBtnData
import app.adapter.multi.LayoutItemAdapter
import app.net.DensityUtils

class ShareBtnAdapter : LayoutItemAdapter<ShareBtnData, BaseViewHolder>(
    R.layout.main_recycler_item_share_btn
) {
    override fun convert(holder: BaseViewHolder, item: ShareBtnData) {
        if (holder.bindingAdapterPosition == 0) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                leftMargin = DensityUtils.dp2px(20)
                holder.itemView.layoutParams = this
            }
        } else {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // Recycled holders can carry the first row's 20dp margin, so every other position
                // resets it to 0.
                leftMargin = 0
                holder.itemView.layoutParams = this
            }
        }
        // The count text is set even when the badge is gone, so it is already current if the badge
        // is shown again.
        holder.setImageResource(R.id.iv_btn_icon, item.resIcon)
            .setText(R.id.iv_btn_text, context.resources.getString(item.name))
            .setGone(R.id.tv_download_num, item.num == 0 ||AppStateHolder.getState().isDownloadNumHidden())
            .setText(R.id.tv_download_num, "${item.num}")
    }

}
