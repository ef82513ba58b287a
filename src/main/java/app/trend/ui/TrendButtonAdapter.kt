/*
 * Quick adapter for a row of FastEnter buttons, binding an icon and label. Margins are recomputed
 * on every bind because holders are recycled. The first item gets a 10dp left margin and the last
 * a 10dp right margin. Other items get 21dp on the right with four or fewer items, else 12dp. For
 * example, with 3 items the right margins are 21, 21 and 10dp.
 */
package app.trend.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ext.loadImageWith
import app.net.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.FastEnter
import com.obroto.main.R

/**
 * Describe	： 按钮列表
 */
class TrendButtonAdapter(private val fragment: Fragment) :
    BaseQuickAdapter<FastEnter, BaseViewHolder>(R.layout.main_recycler_item_trend_btn) {
    override fun convert(holder: BaseViewHolder, item: FastEnter) {
        holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The else branch resets to 0 so a recycled first-item holder does not keep its 10dp
            // margin.
            leftMargin = if (holder.bindingAdapterPosition == 0) 10.dp else 0
        }
        holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            rightMargin = if (holder.bindingAdapterPosition == data.lastIndex) 10.dp else {
                if (data.size <= 4) 21.dp else 12.dp
            }
        }
        fragment.loadImageWith(holder.getView<ImageView>(R.id.iv_btn_icon), item.coverUrl)
        holder.setText(R.id.tv_btn_text, item.contentName)
    }
}
