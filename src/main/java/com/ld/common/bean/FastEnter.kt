/*
 * Holds one shortcut entry's content, cover and jump target; only jumpTitle may be null.
 */
package com.ld.common.bean

data class FastEnter(
    val contentId: Int,
    val contentName: String,
    val coverType: Int,
    val coverUrl: String,
    val jumpParam: String,
    val jumpTitle: String?,
    val jumpType: Int
)
