/*
 * Base fragment that hosts an AgentWeb view in the container a subclass supplies and loads the
 * subclass's root URL. initView first collects device details into a header map and lets
 * addHeaders extend it. It then builds the web view with those headers for the root URL, a
 * JavaScript bridge named Android and the custom web and chrome clients, and appends the same map
 * as JSON to the user agent. The URL loads only in lazyLoadData, and pause, resume and view
 * destruction are forwarded to the web view's lifecycle. mAgentWeb is lateinit, so these lifecycle
 * calls rely on initView having run first.
 */
package com.ld.common.web

import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import bridge.JsBridge
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.ld.lib_base.base.BaseVbFragment
import app.common.DeviceInfo
import app.common.LanguageTag
import app.net.toJson

abstract class BaseWebFragment<VB : ViewBinding> : BaseVbFragment<VB>() {
    lateinit var mAgentWeb: AgentWeb

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Returns false for every URL and permission request.
     */
    private var permissionInterceptor: PermissionInterceptor =
        PermissionInterceptor { url, permissions, action ->
            false

        } // 拦截传入的参数，具体参数含义请参考源码
    private var webViewClient: com.just.agentweb.WebViewClient = object : WebViewClient() {


        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Clears the backgrounds of the web view and its parent layout after each page
            // finishes, so content beneath the fragment shows through transparent page areas.
            mAgentWeb.webCreator.webView.setBackgroundColor(Color.TRANSPARENT)
            mAgentWeb.webCreator.webParentLayout?.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onReceivedSslError(
            view: WebView, handler: SslErrorHandler, error: SslError
        ) {
            // Cancels the load on any certificate error, so a page with an invalid certificate is
            // not loaded.
            handler.cancel()
        }
    }

    private fun createWebSettings(): IAgentWebSettings<*> {
        return object : AbsAgentWebSettings() {
            override fun bindAgentWebSupport(agentWeb: AgentWeb) {
                // Assigns mAgentWeb when the library binds these settings, separately from the
                // assignment of the built instance in initView.
                mAgentWeb = agentWeb
            }
        }

    }

    /**
     * 返回要加载的地址
     */
    abstract fun getRootUrl(): String

    /**
     * 返回webview的父容器
     */
    abstract fun getWebParent(): ViewGroup

    /**
     * 配置通用header参数
     */
    open fun addHeaders(headers: HashMap<String, String>) {}

    /**
     * 页面初始化
     */
    override fun initView(bundle: Bundle?) {

        val header = hashMapOf<String, String>().also {
            with(DeviceInfo.instance) {
                it["deviceId"] = deviceId
                it["version"] = appVersion
                it["languageCode"] = LanguageTag.instance.languageTag
                it["areaCode"] = simCountry
                it["networkOperatorCode"] = simOperator
                it["timeZoneName"] = timeZoneId
                it["channelId"] = channel
            }

        }

        // Subclasses add to the map here, so their entries go into both the root-URL headers and
        // the user-agent suffix.
        addHeaders(header)

        mAgentWeb = AgentWeb.with(this@BaseWebFragment)
            .setAgentWebParent(
                getWebParent(), -1,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                )
            ).useDefaultIndicator(-1, 3)
            .setAgentWebWebSettings(createWebSettings()).setWebViewClient(webViewClient)
            .setWebChromeClient(chromeClient).setPermissionInterceptor(permissionInterceptor)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).additionalHttpHeader(
                getRootUrl(), header
            ).addJavascriptInterface("Android", JsBridge(requireActivity()))
            // 打开其它页面时，弹窗质询用户前往其它应用 AlertDialog
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl() //拦截找不到相关页面的Url
            .createAgentWeb()
            .get()
        mAgentWeb.webCreator.webView.overScrollMode = View.OVER_SCROLL_NEVER
        // The user agent gets the header map appended as JSON inside square brackets, so pages can
        // read the device details from it.
        mAgentWeb.agentWebSettings.webSettings.userAgentString =
            mAgentWeb.agentWebSettings.webSettings.userAgentString + "[" + header.toJson() + "]"

    }

    override fun lazyLoadData() {
        // 加载url
        mAgentWeb.urlLoader.loadUrl(getRootUrl())
    }

    override fun onDestroyView() {
        // Destroys the web view before the base class handles the view teardown.
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }
}
