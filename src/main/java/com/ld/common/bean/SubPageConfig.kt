/*
 * Groups a sub-page's id and type with an optional product list, text, video and points note.
 */
package com.ld.common.bean

data class SubPageConfig(
    val subPageId: Int,
    val subPageType: Int,
    val prodBos: List<ProdItem>?,
    val textBo: TextBo?,
    val videoBo: VideoBo?,
    val pointsNoteText: String?
)
