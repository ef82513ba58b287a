/*
 * Comment popup configuration carrying only an integer switch status.
 */
package com.ld.common.bean

data class CommentPopupConfig(
    val switchStatus: Int,
)
