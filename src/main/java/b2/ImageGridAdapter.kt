/*
 * Renders image cells for MediaAdapter under view type 2, which is the type getItemType returns
 * for media that are neither video nor audio. A full bind loads the thumbnail, shows the selection
 * state and wires two click targets to the shared MediaClickListener. A bind with payloads only
 * refreshes the selection mark and animates it, without reloading the image.
 */
package b2

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.AnimUtils
import com.obroto.main.R
import b2.MediaAdapter.MediaClickListener

class ImageGridAdapter(
    private val selectorConfig: SelectorConfig,
    val itemClickListener: MediaClickListener,
) : BaseItemProvider<LocalMedia>() {

    private val spanCount: Int = 2


    /**
     * This value must match the type MediaAdapter.getItemType returns for images.
     */
    override val itemViewType: Int get() {
        return spanCount
    }


    override val layoutId: Int get() {
        return R.layout.main_recycler_item_grid_image
    }

    override fun convert(helper: BaseViewHolder, media: LocalMedia) {
        val imageView = helper.getView<ImageView>(R.id.ivPicture)
        selectorConfig.imageEngine?.loadGridImage(context, media.path, imageView)
        val tvCheck = helper.getView<TextView>(R.id.tvCheck)
        tvCheck.isSelected = false
        // The current list position is stored on the media, so code outside the adapter can locate
        // the cell.
        media.position = helper.bindingAdapterPosition

        val selectView = helper.getView<View>(R.id.tvCheck)
        selectView.isSelected = media.isChecked

        // The position is read when the user taps, not when the cell is bound, so it stays correct
        // after items move.
        helper.itemView.setOnClickListener {
            itemClickListener.onSelected(selectView, helper.bindingAdapterPosition, media)
        }

        // The clip icon opens the item, while a tap anywhere else on the cell toggles selection
        // through onSelected.
        helper.getView<View>(R.id.iv_clip).setOnClickListener {
            itemClickListener.onItemClick(helper.bindingAdapterPosition, media)
        }

        // The tag shows only when customData equals the literal "recent".
        helper.setVisible(R.id.tv_recent_tag, media.customData == "recent")
    }


    /**
     * Handles partial updates, so the selection can change without reloading the thumbnail.
     */
    override fun convert(helper: BaseViewHolder, item: LocalMedia, payloads: List<Any>) {

        val selectView = helper.getView<View>(R.id.tvCheck)
        selectView.isSelected = item.isChecked

        // The zoom and fade-in play only when the item becomes selected; deselecting just clears
        // the mark.
        if (selectView.isSelected) {
            AnimUtils.selectZoom(helper.getView<ImageView>(R.id.ivPicture))
            selectView.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    com.luck.picture.lib.R.anim.ps_anim_modal_in
                )
            )
        }

    }

}
