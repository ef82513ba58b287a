package app.adapter.multi

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Base for lists whose items all use one layout. setItems and setData replace the whole list.
 */
abstract class LayoutItemAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes layoutResId: Int,
    list: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, list) {

    fun setItems(list: Collection<T>?) = setList(list)

    fun setData(list: Collection<T>?) = setList(list)
}
