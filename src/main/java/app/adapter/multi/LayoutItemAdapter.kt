package app.adapter.multi

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Adapter whose items all share one layout, given to the constructor: the list library's
 * BaseQuickAdapter under the name this app's adapters use.
 */
typealias LayoutItemAdapter<T, VH> = BaseQuickAdapter<T, VH>
