/*
 * Renders video cells for MediaAdapter under view type 3, the type getItemType returns for video
 * MIME types. A bind loads the thumbnail, stores the list position on the media, shows the check
 * state and forwards taps on the cell to onSelected. It has no clip button, recent tag or
 * partial-update handling.
 */
package b2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obroto.main.R
import b2.MediaAdapter.MediaClickListener

class VideoGridAdapter(
    private val selectorConfig: SelectorConfig,
    val itemClickListener: MediaClickListener,
) :
    BaseItemProvider<LocalMedia>() {

    private val spanCount: Int = 3

    /**
     * This value must match the type MediaAdapter.getItemType returns for videos.
     */
    override val itemViewType: Int get() {
        return spanCount
    }


    override val layoutId: Int get() {
        return R.layout.main_recycler_item_grid_video
    }

    override fun convert(helper: BaseViewHolder, media: LocalMedia) {
        val imageView = helper.getView<ImageView>(R.id.ivPicture)
        selectorConfig.imageEngine?.loadGridImage(context, media.path, imageView)
        val tvCheck = helper.getView<TextView>(R.id.tvCheck)
        tvCheck.isSelected = false
        media.position = helper.bindingAdapterPosition

        val selectView = helper.getView<View>(R.id.tvCheck)
        selectView.isSelected = media.isChecked

        // The listener reads bindingAdapterPosition at tap time, so it reports the item's current
        // position.
        helper.itemView.setOnClickListener {
            itemClickListener.onSelected(selectView, helper.bindingAdapterPosition, media)
        }


    }


}
