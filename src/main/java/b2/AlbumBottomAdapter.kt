/*
 * Binds one slot of the bottom album strip. A slot whose media is null shows as empty, with its
 * image and delete button hidden. A filled slot shows its image and registers taps on the image
 * and the delete button as child clicks.
 */
package b2

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import app.adapter.multi.LayoutItemAdapter
import app.album.state.AlbumSelect
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obroto.main.R

class AlbumBottomAdapter : LayoutItemAdapter<AlbumSelect, BaseViewHolder>(R.layout.main_recycler_album_bottom_item) {

    init {

        addChildClickViewIds(R.id.fl_album_delete)
        addChildClickViewIds(R.id.iv_select)

    }

    override fun convert(holder: BaseViewHolder, item: AlbumSelect) {

        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        val flDelete = holder.getView<View>(R.id.fl_album_delete)

        ivSelect.isVisible = item.media != null

        flDelete.isVisible = item.media != null


        // Cropped media show the cropped file (for example, isCut true loads cutPath); all other
        // media load availablePath.
        item.media?.let {
            holder.getView<ImageView>(R.id.iv_select).apply {
                if (it.isCut) {
                    Glide.with(this).load(it.cutPath).into(this)
                } else {
                    Glide.with(this).load(it.availablePath).into(this)
                }
            }
        }
    }


}
