/*
 * Shows a list of LocalMedia in one RecyclerView. Each item is routed by MIME type to a provider
 * registered under the same view type number. List updates go through DiffUtil, which compares
 * items by id and by their selection and path fields.
 */
package b2

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.adapter.multi.MultiItemAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia

class MediaAdapter(selectorConfig: SelectorConfig,itemClickListener: MediaClickListener) :
    MultiItemAdapter<LocalMedia>() {

    init {
        addItemProvider(ImageGridAdapter(selectorConfig,itemClickListener))
        addItemProvider(VideoGridAdapter(selectorConfig,itemClickListener))
        setDiffCallback(MediaDiffCallback())
    }

    /**
     * For example, a video MIME type returns 3 and goes to VideoGridAdapter; audio returns 4;
     * anything else returns 2 and goes to ImageGridAdapter.
     */
    override fun getItemType(data: List<LocalMedia>, position: Int): Int {
        val mimeType = data[position].mimeType
        if (PictureMimeType.isHasVideo(mimeType)) {
            return 3
        }
        if (PictureMimeType.isHasAudio(mimeType)) {
            return 4
        }
        return 2
    }

    class MediaDiffCallback : DiffUtil.ItemCallback<LocalMedia>() {

        override fun areItemsTheSame(oldItem: LocalMedia, newItem: LocalMedia): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only these three fields count, so a change to any other field does not rebind the cell.
         */
        override fun areContentsTheSame(oldItem: LocalMedia, newItem: LocalMedia): Boolean {
            return oldItem.isChecked == newItem.isChecked
                    && oldItem.availablePath == newItem.availablePath
                    && oldItem.path == newItem.path
        }

    }

    /**
     * Receives the taps forwarded by the grid cells. onSelected gets the check view so the caller
     * can update it.
     */
    interface MediaClickListener {
        fun onSelected(view: View, position: Int, data: LocalMedia)
        fun onItemClick(position: Int, data: LocalMedia)
    }

}
