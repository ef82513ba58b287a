// Stand-in for AgentWeb's web clients (com.just.agentweb): platform clients that drive the
// progress bar, hand other apps' URLs to AgentWeb and ask the PermissionInterceptor first.
package com.just.agentweb

import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

open class WebViewClient : android.webkit.WebViewClient() {
    internal var agentWeb: AgentWeb? = null

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        agentWeb?.handleOtherUrl(request.url.toString()) ?: false
}

open class WebChromeClient : android.webkit.WebChromeClient() {
    internal var agentWeb: AgentWeb? = null

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        agentWeb?.webCreator?.indicator?.apply {
            progress = newProgress
            visibility = if (newProgress in 0..99) View.VISIBLE else View.GONE
        }
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        val url = request.origin?.toString()
        if (agentWeb?.permissionInterceptor?.intercept(url, request.resources, "onPermissionRequest") == true) {
            request.deny()
        } else {
            super.onPermissionRequest(request)
        }
    }
}

object DefaultWebClient {
    enum class OpenOtherPageWays { DERECT, ASK, DISALLOW }
}

/**
 * True stops the page's request for permissions.
 */
fun interface PermissionInterceptor {
    fun intercept(url: String?, permissions: Array<String>?, action: String?): Boolean
}
