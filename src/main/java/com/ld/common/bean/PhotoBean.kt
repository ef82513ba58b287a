/*
 * Image URL with height and width, both kept as strings, not numbers.
 */
package com.ld.common.bean

data class PhotoBean(
    val imgUrl: String,
    val height: String,
    val width: String
)
