/*
 * Binds each MaterialDetailBean to one of two layouts chosen by its itemType. Type 0 loads
 * detailPreviewUrl into an image through the fragment; other beans get the video player's cover
 * and a sound toggle. The toggle flips the bean's own isMute, so a rebind restores it, and pushes
 * the value to the player and to the shared GSYVideoManager.
 */
package adapter

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ext.loadImageWith
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.MaterialDetailBean
import com.obroto.main.R
import com.obroto.main.widget.CustomVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Template detail pages: the preview picture (item type 0) or the preview video with a sound
 * switch (item type 1).
 */
class TemplateDetailAdapter(private val fragment: Fragment) :
    BaseMultiItemQuickAdapter<MaterialDetailBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.main_recycler_item_template_detail_photo)
        addItemType(1, R.layout.main_recycler_item_template_detail_video)
    }

    fun setItems(items: List<MaterialDetailBean>) = setList(items)

    override fun convert(holder: BaseViewHolder, item: MaterialDetailBean) {
        // Any itemType other than 0 falls through to the video branch.
        if (item.itemType == 0) {
            fragment.loadImageWith(holder.getView<ImageView>(R.id.iv_detail_temp), item.detailPreviewUrl)
            return
        }
        val player = holder.getView<CustomVideoPlayer>(R.id.video_player_detail)
        player.loadCover(item.coverUrl)
        val sound = holder.getView<ImageView>(R.id.iv_sound)
        sound.isSelected = item.isMute
        // The listener is set again on every bind, so it always acts on the bean this holder
        // currently shows.
        sound.setOnClickListener {
            item.isMute = !item.isMute
            sound.isSelected = item.isMute
            player.mute = item.isMute
            // The shared manager instance is written too, so its mute flag follows the last toggle
            // made in any row.
            GSYVideoManager.instance().isNeedMute = item.isMute
        }
    }
}
