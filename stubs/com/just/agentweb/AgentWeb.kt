// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: a platform WebView put
// in the given parent with a thin progress bar, the builder members BaseWebFragment calls, headers
// sent with the URLs they were registered for, and back through the page's history.
package com.just.agentweb

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

class AgentWeb private constructor(builder: CommonBuilder) {

    enum class SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    class WebCreator(val webView: WebView, val webParentLayout: FrameLayout?, internal val indicator: ProgressBar?)

    inner class UrlLoader {
        fun loadUrl(url: String) {
            val headers = httpHeaders[url]
            if (headers == null) webCreator.webView.loadUrl(url) else webCreator.webView.loadUrl(url, headers)
        }
    }

    inner class WebLifeCycle {
        fun onResume() = webCreator.webView.onResume()

        fun onPause() = webCreator.webView.onPause()

        fun onDestroy() {
            val webView = webCreator.webView
            webView.stopLoading()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    private val fragment = builder.fragment
    private val httpHeaders = builder.headers
    private val openOtherPageWays = builder.openOtherPageWays
    private val interceptUnknownUrl = builder.interceptUnknownUrl
    internal val permissionInterceptor = builder.permissionInterceptor

    val webCreator: WebCreator
    val agentWebSettings: IAgentWebSettings<*>
    val urlLoader = UrlLoader()
    val webLifeCycle = WebLifeCycle()

    init {
        val context = fragment.requireContext()
        val frame = FrameLayout(context)
        val webView = WebView(context)
        frame.addView(webView, FrameLayout.LayoutParams(-1, -1))
        val indicator = builder.indicatorHeight.takeIf { it > 0 }?.let { heightDp ->
            ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                max = 100
                visibility = View.GONE
                val height = (heightDp * context.resources.displayMetrics.density).toInt()
                frame.addView(this, FrameLayout.LayoutParams(-1, height))
            }
        }
        builder.parent.addView(frame, builder.index, builder.layoutParams)
        webCreator = WebCreator(webView, frame, indicator)

        agentWebSettings = (builder.settings ?: object : AbsAgentWebSettings() {
            override fun bindAgentWebSupport(agentWeb: AgentWeb) {}
        }).toSetting(webView)
        (agentWebSettings as? AbsAgentWebSettings)?.bindAgentWebSupport(this)

        val client = builder.webViewClient ?: WebViewClient()
        client.agentWeb = this
        webView.webViewClient = client
        val chrome = builder.webChromeClient ?: WebChromeClient()
        chrome.agentWeb = this
        webView.webChromeClient = chrome
        builder.javaObjects.forEach { (name, obj) ->
            // Strict checking adds only objects that expose a method to scripts.
            val exposed = obj.javaClass.methods.any { it.isAnnotationPresent(JavascriptInterface::class.java) }
            if (builder.securityType != SecurityType.STRICT_CHECK || exposed) {
                webView.addJavascriptInterface(obj, name)
            }
        }
    }

    /**
     * Goes one page back in the web view's history; false when there is none.
     */
    fun back(): Boolean {
        val webView = webCreator.webView
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    /**
     * A URL the web view can't show (another app's scheme): true when it was handled here.
     */
    internal fun handleOtherUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase()
        if (scheme == "http" || scheme == "https" || !interceptUnknownUrl) return false
        val activity = fragment.activity ?: return true
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(activity.packageManager) == null) return true
        when (openOtherPageWays) {
            DefaultWebClient.OpenOtherPageWays.DERECT -> activity.startActivity(intent)
            DefaultWebClient.OpenOtherPageWays.ASK -> AlertDialog.Builder(activity)
                .setMessage(url)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ -> activity.startActivity(intent) }
                .show()
            DefaultWebClient.OpenOtherPageWays.DISALLOW -> Unit
        }
        return true
    }

    open class CommonBuilder internal constructor(internal val fragment: Fragment) {
        internal lateinit var parent: ViewGroup
        internal var index = -1
        internal var layoutParams: ViewGroup.LayoutParams? = null
        internal var indicatorHeight = 0
        internal var settings: IAgentWebSettings<*>? = null
        internal var webViewClient: WebViewClient? = null
        internal var webChromeClient: WebChromeClient? = null
        internal var permissionInterceptor: PermissionInterceptor? = null
        internal var securityType = SecurityType.DEFAULT_CHECK
        internal val headers = HashMap<String, Map<String, String>>()
        internal val javaObjects = LinkedHashMap<String, Any>()
        internal var openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK
        internal var interceptUnknownUrl = false

        /**
         * color -1 keeps the theme's colour; height is in dp.
         */
        fun useDefaultIndicator(color: Int, height: Int) = apply {
            // The color argument is ignored in this stub, unlike AgentWeb, which paints the
            // indicator in that colour; here the bar always keeps the theme's progress colour, and
            // only height takes effect.
            indicatorHeight = height
        }

        fun setAgentWebWebSettings(settings: IAgentWebSettings<*>) = apply { this.settings = settings }

        fun setWebViewClient(client: WebViewClient) = apply { webViewClient = client }

        fun setWebChromeClient(client: WebChromeClient) = apply { webChromeClient = client }

        fun setPermissionInterceptor(interceptor: PermissionInterceptor) = apply { permissionInterceptor = interceptor }

        fun setSecurityType(type: SecurityType) = apply { securityType = type }

        fun additionalHttpHeader(url: String, headers: Map<String, String>) = apply { this.headers[url] = headers }

        fun addJavascriptInterface(name: String, obj: Any) = apply { javaObjects[name] = obj }

        fun setOpenOtherPageWays(ways: DefaultWebClient.OpenOtherPageWays) = apply { openOtherPageWays = ways }

        fun interceptUnkownUrl() = apply { interceptUnknownUrl = true }

        fun createAgentWeb() = PreAgentWeb(this)
    }

    class AgentBuilder internal constructor(fragment: Fragment) {
        private val builder = CommonBuilder(fragment)

        fun setAgentWebParent(parent: ViewGroup, index: Int, layoutParams: ViewGroup.LayoutParams): CommonBuilder {
            builder.parent = parent
            builder.index = index
            builder.layoutParams = layoutParams
            return builder
        }
    }

    class PreAgentWeb internal constructor(private val builder: CommonBuilder) {
        fun get() = AgentWeb(builder)
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = AgentBuilder(fragment)
    }
}
