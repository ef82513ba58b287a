package com.ld.lib_base.bean

/**
 * One loading change: the text to show and whether loading is shown or hidden.
 */
data class LoadWrapper(val message: String, val isShow: Boolean)
