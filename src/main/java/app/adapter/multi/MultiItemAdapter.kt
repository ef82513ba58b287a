package app.adapter.multi

import com.chad.library.adapter.base.BaseProviderMultiAdapter

/**
 * Adapter with one item provider per view type, picked by getItemType: the list library's
 * BaseProviderMultiAdapter under the name this app's adapters use.
 */
typealias MultiItemAdapter<T> = BaseProviderMultiAdapter<T>
