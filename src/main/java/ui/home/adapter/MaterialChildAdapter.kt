/*
 * Shows MaterialBean covers in a nested horizontal list. The layoutType given at construction
 * picks one card layout for every item: 1 gives the large card and any other value the small one.
 * Because onCreateDefViewHolder chooses the layout, the layout id 0 passed to the base class is
 * never inflated.
 */
package ui.home.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ext.loadImageWith
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.MaterialBean
import com.obroto.main.R

class MaterialChildAdapter(val fragment: Fragment, val layoutType: Int) : BaseQuickAdapter<MaterialBean, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(
            parent, when (layoutType) {
                1 -> R.layout.main_recycler_item_hot_child
                0 -> R.layout.main_recycler_item_hot_child_small
                else -> R.layout.main_recycler_item_hot_child_small
            }
        )
    }

    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        fragment.loadImageWith(holder.getView<ImageView>(R.id.iv_trunk), item.coverUrl) {
            withPlaceholders()
        }
        // The identity badge follows payRuleBo.isPay. A markType of 1 shows the new tag, 2 shows
        // the hot tag, and any other value shows neither.
        holder.setVisible(R.id.iv_identity, item.payRuleBo.isPay)
        holder.setVisible(R.id.tv_new_tag, item.markType == 1)
        holder.setVisible(R.id.tv_hot_tag, item.markType == 2)
    }

    private fun RequestBuilder<Drawable>.withPlaceholders(): RequestBuilder<Drawable> {
        return this
            .placeholder(R.drawable.main_ic_template_placeholder_normal)
            .fallback(R.drawable.main_ic_template_placeholder_normal)
            .error(R.drawable.main_ic_load_error_normal)
    }
}
