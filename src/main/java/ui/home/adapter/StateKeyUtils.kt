package ui.home.adapter

import com.ld.common.bean.HomeInsContents
import com.ld.common.bean.MaterialItemBean

/**
 * Keys under which the Templates tab keeps each row's horizontal scroll state; blank for a row
 * that keeps none.
 */
object StateKeyUtils {
    fun childStateKey(row: Any?): String = when (row) {
        is MaterialItemBean -> "category_${row.categoryId}"
        is HomeInsContents -> "poi_${row.poiId}"
        else -> ""
    }
}
