/*
 * Lists languages, showing the check icon only on entries whose isCheck is set and hiding the
 * divider on the final row.
 */
package app.setting

import app.adapter.multi.LayoutItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obroto.main.R
import com.obroto.main.ui.setting.LanguageInfo

class LanguageAdapter: LayoutItemAdapter<LanguageInfo, BaseViewHolder>(R.layout.main_recycler_item_language) {
    override fun convert(holder: BaseViewHolder, item: LanguageInfo) {
        // With three languages, only the row at position 2 equals lastIndex and hides its divider.
        holder.setText(R.id.tv_language_name, item.languageName)
            .setGone(R.id.iv_language_check, !item.isCheck)
            // the divider is hidden on the last row
            .setGone(R.id.view_language_line,
                holder.bindingAdapterPosition == data.lastIndex
            )
    }
}
