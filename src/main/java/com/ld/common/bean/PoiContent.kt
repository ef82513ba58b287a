/*
 * Content entry with cover and jump data; description and jump title may be null.
 */
package com.ld.common.bean

data class PoiContent(
    val contentId: Int,
    val contentName: String,
    val contentDesc: String?,
    val coverUrl: String,
    val jumpParam: String,
    val jumpType: Int,
    val jumpTitle: String?,

)
