package com.ld.smile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/** The thin loading bar over a web page: shows while loading, hides at 100. */
class LDProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = 100
    }

    fun setWebProgress(newProgress: Int) {
        progress = newProgress
        visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }
}
