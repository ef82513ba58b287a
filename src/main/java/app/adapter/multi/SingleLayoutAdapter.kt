/*
 * Base adapter that registers one fixed item layout under view type -99, plus an optional extra
 * layout under -100. Holders of the -99 type are bound through bindItem or bindItemWithPayloads.
 * Every other type is passed to the base multi-item adapter. Both bind paths subtract the header
 * count before looking up the item.
 */
package app.adapter.multi

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter as BaseListAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity as MultiItem

abstract class SingleLayoutAdapter<T : MultiItem, VH : BaseViewHolder> @JvmOverloads constructor(
    @param:LayoutRes val layoutResId: Int,
    list: MutableList<T>? = null
) : BaseListAdapter<T, VH>(list) {

    constructor(
        @LayoutRes layoutResId: Int,
        @LayoutRes extraLayoutResId: Int,
        list: MutableList<T>? = null
    ) : this(layoutResId, list) {
        setExtraLayoutRes(extraLayoutResId)
    }

    init {
        // Registering in init means the single layout is present for every instance, whether or
        // not an extra layout is added later.
        addItemType(MULTI_ITEM_SINGLE, layoutResId)
    }

    abstract fun bindItem(helper: VH, item: T)

    open fun bindItemWithPayloads(helper: VH, item: T, payloads: List<Any>) {}

    fun setExtraLayoutRes(@LayoutRes extraLayoutResId: Int) {
        addItemType(MULTI_ITEM_EXTRA, extraLayoutResId)
    }

    override fun isFixedViewType(viewType: Int): Boolean {
        // Type -99 is reported as fixed together with the base adapter's own fixed types.
        return super.isFixedViewType(viewType) || viewType == MULTI_ITEM_SINGLE
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == MULTI_ITEM_SINGLE) {
            // Adapter positions include header rows, so with one header, position 3 binds the item
            // at list index 2.
            bindItem(holder, getItem(position - headerLayoutCount))
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so it falls through to the two-argument
        // overload and from there to bindItem.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder.itemViewType == MULTI_ITEM_SINGLE) {
            bindItemWithPayloads(holder, getItem(position - headerLayoutCount), payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        const val MULTI_ITEM_SINGLE = -99
        const val MULTI_ITEM_EXTRA = -100
    }
}
