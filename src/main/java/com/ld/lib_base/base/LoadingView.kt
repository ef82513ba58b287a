package com.ld.lib_base.base

interface LoadingView {
    fun dismissLoading()

    // An omitted text argument defaults to an empty string.
    fun showLoading(message: String = "")
}
