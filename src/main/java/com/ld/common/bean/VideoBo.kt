/*
 * Plain record of one video's ids, name and optional media URLs.
 */
package com.ld.common.bean

data class VideoBo(
    val subPageId: Int,
    val videoId: Int,
    val videoName: String,
    val pictureUrl: String?,
    val videoUrl: String?
)
