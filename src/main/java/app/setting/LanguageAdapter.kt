package app.setting

import app.adapter.multi.LayoutItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obroto.main.Resources2
import com.obroto.main.ui.setting.LanguageInfo

class LanguageAdapter: LayoutItemAdapter<LanguageInfo, BaseViewHolder>(Resources2.layout.main_recycler_item_language) {
    /**
     * The check icon shows only for the selected language.
     */
    override fun convert(holder: BaseViewHolder, item: LanguageInfo) {
        holder.setText(Resources2.id.tv_language_name, item.languageName)
            .setGone(Resources2.id.iv_language_check, !item.isCheck)
            // the divider is hidden on the last row
            .setGone(Resources2.id.view_language_line,
                holder.bindingAdapterPosition == data.lastIndex
            )
    }
}
