/*
 * Plain record of one content item: text, cover, position, size and a jump target.
 */
package com.ld.common.bean

data class WaterfallPoi(
    val contentId: Int,
    val contentDesc: String,
    val contentName: String,
    val coverType: Int,
    val coverUrl: String,
    val jumpTitle: String?,
    val jumpParam: String,
    val jumpType: Int,
    val poiIndex: Int,
    val showSize: Int
)
