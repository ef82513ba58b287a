/*
 * DiffUtil callback for MaterialBean lists that ties item identity to materialId. Contents count
 * as equal when materialName, markType and coverUrl match, so changes to other fields do not
 * trigger a rebind.
 */
package app.trend.ui

import androidx.recyclerview.widget.DiffUtil
import com.ld.common.bean.MaterialBean

class MaterialDiffCallback : DiffUtil.ItemCallback<MaterialBean>() {
    override fun areContentsTheSame(oldItem: MaterialBean, newItem: MaterialBean): Boolean = with(oldItem) {
        materialName == newItem.materialName &&
                markType == newItem.markType &&
                coverUrl == newItem.coverUrl
    }

    override fun areItemsTheSame(oldItem: MaterialBean, newItem: MaterialBean): Boolean {
        return oldItem.materialId == newItem.materialId
    }
}
