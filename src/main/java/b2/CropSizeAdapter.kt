/*
 * Binds one crop-size option, which shows its name and icon and is highlighted when it is checked.
 */
package b2

import android.content.res.ColorStateList
import android.graphics.Color
import app.adapter.multi.LayoutItemAdapter
import app.album.state.CropSize
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obroto.main.R
import com.obroto.main.databinding.MainRecyclerItemCropSizeBinding

class CropSizeAdapter : LayoutItemAdapter<CropSize, BaseViewHolder>(R.layout.main_recycler_item_crop_size) {


    override fun convert(holder: BaseViewHolder, item: CropSize) {
        // 将绑定对象缓存在 itemView 的 tag 中，避免重复 bind
        val binding =
            (holder.itemView.getTag(Int.MIN_VALUE) ?: MainRecyclerItemCropSizeBinding.bind(holder.itemView).also {
                // The key Int.MIN_VALUE caches the binding on the recycled itemView, so later
                // binds reuse it instead of looking up the views again.
                holder.itemView.setTag(Int.MIN_VALUE, it)
            }) as MainRecyclerItemCropSizeBinding
        binding.cropLayout.isSelected = item.isChecked
        binding.cropName.text = item.nameText
        binding.cropIcon.setImageResource(item.iconRes)
        // The tint is set on every bind, so a recycled view never keeps the highlight from an
        // earlier item.
        binding.cropIcon.imageTintList = if (item.isChecked) {
            ColorStateList.valueOf(Color.parseColor("#97FF8E"))
        } else {
            ColorStateList.valueOf(Color.WHITE)
        }

    }

}
