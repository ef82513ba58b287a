package com.ld.smile.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The SDK's web view: JavaScript and DOM storage on, as its login pages need. */
@SuppressLint("SetJavaScriptEnabled")
class LDWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
