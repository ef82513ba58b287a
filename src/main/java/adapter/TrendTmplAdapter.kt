/*
 * Binds a mixed list of MaterialBean and WaterfallPoi items to one layout: both fill the same
 * picture and caption views, and only materials may show the new or hot tag. ItemDiffCallback lets
 * the list library compare lists. Items match by materialId or contentId within the same type, and
 * a matched item is redrawn only when equals reports a difference.
 */
package adapter

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import app.ext.loadImageWith
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.MaterialBean
import com.ld.common.bean.WaterfallPoi
import com.obroto.main.R

/**
 * Trend feed: materials and the POIs placed between them, in one two-column list that loads more
 * at its end.
 */
class TrendTmplAdapter(private val fragment: Fragment) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.main_recycler_item_trend_tmpl), LoadMoreModule {

    init {
        // Registers the id-based matching below for the library's diff updates of the list.
        setDiffCallback(ItemDiffCallback())
    }

    /**
     * An item of any other type binds nothing, so the recycled view keeps what it last showed.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (item) {
            is MaterialBean -> {
                fragment.loadImageWith(holder.getView<ImageView>(R.id.iv_pic), item.coverUrl)
                holder.setText(R.id.tv_bottom, item.materialName)
                // markType 1 shows the new tag and 2 the hot tag.
                holder.setVisible(R.id.tv_new_tag, item.markType == 1)
                holder.setVisible(R.id.tv_hot_tag, item.markType == 2)
            }

            is WaterfallPoi -> {
                fragment.loadImageWith(holder.getView<ImageView>(R.id.iv_pic), item.coverUrl)
                holder.setText(R.id.tv_bottom, item.contentName)
                // Tags are cleared explicitly because a recycled holder may last have shown a
                // tagged material.
                holder.setVisible(R.id.tv_new_tag, false)
                holder.setVisible(R.id.tv_hot_tag, false)
            }
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * A material and a POI never count as the same item, even with equal ids.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is MaterialBean && newItem is MaterialBean -> oldItem.materialId == newItem.materialId
            oldItem is WaterfallPoi && newItem is WaterfallPoi -> oldItem.contentId == newItem.contentId
            else -> false
        }

        /**
         * Content sameness rests on the beans' own equals; with plain reference equality every
         * reloaded item counts as changed.
         */
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
