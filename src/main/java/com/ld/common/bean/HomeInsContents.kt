/*
 * Pairs a poi's id, index, name and type with its non-null list of PoiContent items.
 */
package com.ld.common.bean

data class HomeInsContents(
    val poiId: Int,
    val poiIndex: Int,
    val poiName: String,
    val poiType: Int,
    val poiContents: List<PoiContent>
)
