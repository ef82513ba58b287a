/*
 * DiffUtil callback for waterfall items that treats contentId as identity. Contents are equal only
 * when name, cover type, cover URL, jump type and jump parameter all match, so any difference
 * there rebinds the item.
 */
package app.trend.ui

import androidx.recyclerview.widget.DiffUtil
import com.ld.common.bean.WaterfallPoi

/**
 * Describe	： 瀑布流
 */
class WaterfallPoiDiffCallback : DiffUtil.ItemCallback<WaterfallPoi>() {
    override fun areContentsTheSame(oldItem: WaterfallPoi, newItem: WaterfallPoi): Boolean = with(oldItem) {
        contentName == newItem.contentName &&
                coverType == newItem.coverType &&
                coverUrl == newItem.coverUrl &&
                jumpType == newItem.jumpType &&
                jumpParam == newItem.jumpParam
    }

    override fun areItemsTheSame(oldItem: WaterfallPoi, newItem: WaterfallPoi): Boolean {
        return oldItem.contentId == newItem.contentId
    }
}
