/*
 * Groups materials under one category with its id, name and size.
 */
package com.ld.common.bean

data class MaterialItemBean(
    val categoryId: Int,
    val categoryName: String?,
    val categorySize: Int,
    val materials: List<MaterialBean>
)
