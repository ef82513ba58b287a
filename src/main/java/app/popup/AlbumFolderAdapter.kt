/*
 * Fills one recycler row per album folder. The folder's first image path is loaded into the
 * thumbnail through the hosting fragment, and the folder name and its total count, turned into
 * text, fill the two text views.
 */
package app.popup

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.adapter.multi.LayoutItemAdapter
import app.ext.loadImageWith
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMediaFolder
import com.obroto.main.R

class AlbumFolderAdapter(private val fragment: Fragment) :
    LayoutItemAdapter<LocalMediaFolder, BaseViewHolder>(R.layout.main_recycler_album_folder_item) {
    override fun convert(holder: BaseViewHolder, item: LocalMediaFolder) {
        val curPath = item.firstImagePath
        fragment.loadImageWith(holder.getView<ImageView>(R.id.rv_first_image), curPath)
        holder.setText(R.id.tv_folder_name, item.folderName)
            .setText(R.id.tv_photo_num, item.folderTotalNum.toString())
    }
}
