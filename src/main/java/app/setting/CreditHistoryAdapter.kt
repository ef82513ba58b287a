/*
 * Binds points-history entries to a row layout, showing the description, the time and a signed
 * amount whose colour depends on the income or expense type. A DiffUtil callback set at
 * construction treats rows with the same bookId as the same item. It redraws a row only when its
 * amount or type changes. Load-more paging comes from the implemented module interface.
 */
package app.setting

import app.adapter.multi.LayoutItemAdapter
import android.graphics.Color
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.PointsItemBean
import com.obroto.main.R
import com.chad.library.adapter.base.module.LoadMoreModule as LoadMoreSupport

class CreditHistoryAdapter: LayoutItemAdapter<PointsItemBean, BaseViewHolder>(R.layout.main_recycler_item_credit_history), LoadMoreSupport{

    init {
        setDiffCallback(CreditHistoryDiffCallback())
    }

    override fun convert(holder: BaseViewHolder, item: PointsItemBean) {
        // Type 0 counts as income and shows amber with a "+" prefix; every other value shows white
        // with "-". For example, type 0 with pointsCount 5 shows "+5".
        val color = if (item.incomeExpendType == 0) {
            Color.parseColor("#FFB72E")
        } else {
            Color.parseColor("#FFFFFF")
        }
        val numberStr = if (item.incomeExpendType == 0) {
            "+"
        } else {
            "-"
        }
        holder.setText(R.id.tv_credit_title, item.businessDesc)
            .setText(R.id.tv_credit_date, item.createTime)
            .setText(R.id.tv_flow_count, numberStr + item.pointsCount)
            .setTextColor(R.id.tv_flow_count, color)
    }

    class CreditHistoryDiffCallback: DiffUtil.ItemCallback<PointsItemBean>() {
        /**
         * Only the amount and the type are compared, so a change to the description or the time
         * alone does not rebind the row.
         */
        override fun areContentsTheSame(
            oldItem: PointsItemBean,
            newItem: PointsItemBean
        ): Boolean = oldItem.pointsCount == newItem.pointsCount && oldItem.incomeExpendType == newItem.incomeExpendType

        override fun areItemsTheSame(oldItem: PointsItemBean, newItem: PointsItemBean): Boolean = oldItem.bookId == newItem.bookId

    }
}
