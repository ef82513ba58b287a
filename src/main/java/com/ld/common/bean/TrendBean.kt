/*
 * Holds four nullable mutable lists; banners and fastEnters share one element type.
 */
package com.ld.common.bean

data class TrendBean(
    val banners: MutableList<FastEnter>?,
    val fastEnters: MutableList<FastEnter>?,
    val topMaterials: MutableList<MaterialBean>?,
    val waterfallPois: MutableList<WaterfallPoi>?,
)
