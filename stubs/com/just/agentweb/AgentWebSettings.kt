// Stand-in for AgentWeb's settings types (com.just.agentweb): scripts and DOM storage on, as pages
// here need; subclasses are handed the AgentWeb they serve.
package com.just.agentweb

import android.webkit.WebSettings
import android.webkit.WebView

interface IAgentWebSettings<T : WebSettings> {
    fun toSetting(webView: WebView): IAgentWebSettings<T>

    val webSettings: T
}

abstract class AbsAgentWebSettings : IAgentWebSettings<WebSettings> {
    private var settings: WebSettings? = null

    override val webSettings: WebSettings get() = settings!!

    override fun toSetting(webView: WebView): IAgentWebSettings<WebSettings> {
        settings = webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        return this
    }

    abstract fun bindAgentWebSupport(agentWeb: AgentWeb)
}
