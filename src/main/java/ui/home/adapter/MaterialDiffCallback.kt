/*
 * Marks two MaterialBean objects as the same item when their materialId values match. It treats
 * them as unchanged when name, mark type and cover URL all match, so changes to other fields do
 * not rebind the row.
 */
package ui.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ld.common.bean.MaterialBean

class MaterialDiffCallback : DiffUtil.ItemCallback<MaterialBean>() {
    override fun areItemsTheSame(oldItem: MaterialBean, newItem: MaterialBean): Boolean {
        return oldItem.materialId == newItem.materialId
    }

    override fun areContentsTheSame(oldItem: MaterialBean, newItem: MaterialBean): Boolean {
        return oldItem.materialName == newItem.materialName && oldItem.markType == newItem.markType && oldItem.coverUrl == newItem.coverUrl
    }
}
