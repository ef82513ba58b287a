/*
 * Binds each PoiContent to one cover ImageView in a fixed item layout, loading coverUrl through
 * the fragment passed in; it holds no other state.
 */
package ui.home.adapter

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ext.loadImageWith
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.PoiContent
import com.obroto.main.R

/**
 * Covers of a POI row's contents on the Templates tab.
 */
class InsContentsChildAdapter(private val fragment: Fragment) :
    BaseQuickAdapter<PoiContent, BaseViewHolder>(R.layout.main_recycler_item_ins_con) {
    override fun convert(holder: BaseViewHolder, item: PoiContent) {
        // Shows the template placeholder while the cover loads and the load-error drawable if
        // loading fails.
        fragment.loadImageWith(holder.getView<ImageView>(R.id.iv_ins_item), item.coverUrl) {
            placeholder(R.drawable.main_ic_template_placeholder_normal)
                .error(R.drawable.main_ic_load_error_normal)
        }
    }
}
