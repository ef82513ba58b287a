/*
 * Shows a web page in an activity with a themed top bar, a back button and a progress bar, using
 * the URL and title taken from the launching intent. onCreate binds the views, applies optional
 * theme values from the H5 config returned by LDUser, then calls setupWebView. setupWebView loads
 * the page only when the config supplies an interface name and a non-null interface object and the
 * URL is non-empty. The interface object is exposed to page scripts under that name, and onDestroy
 * removes it again before stopping and destroying the web view.
 */
package com.ld.smile.login.ui

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ld.smile.internal.LDValidate
import com.ld.smile.login.LDH5Config
import com.ld.smile.login.LDUser
import com.ld.smile.login.R
import com.ld.smile.util.LDLog
import com.ld.smile.util.LDUtil
import com.ld.smile.widget.LDProgress
import com.ld.smile.widget.LDWebView
import java.io.StringBufferInputStream

class LDWebActivity : AppCompatActivity() {

    private lateinit var webParentLayout: LinearLayout
    private lateinit var backButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var progressBar: LDProgress
    private lateinit var webView: LDWebView
    /**
     * Read once in onCreate; when it is null the default styling stays and setupWebView returns
     * without loading anything.
     */
    private var h5Config: LDH5Config? = null
    private var title: String? = null
    private var url: String = ""
    /**
     * Stays empty unless setupWebView got a name from the config, and onDestroy relies on that
     * emptiness to know whether an interface was registered.
     */
    private var interfaceName: String = ""

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ld_login_layout_h5)
        // A missing extra becomes an empty string, which setupWebView later rejects with a log
        // line instead of loading.
        url = intent?.getStringExtra("key_url") ?: ""
        title = intent?.getStringExtra("key_title")
        LDUtil.transparentStatusBar(this)

        webParentLayout = findViewById(R.id.ld_ll_login_web_parent)
        backButton = findViewById(R.id.ld_login_web_iv_back)
        titleView = findViewById(R.id.ld_login_web_tv_title)
        progressBar = findViewById(R.id.ld_login_web_progress)
        webView = findViewById(R.id.ld_login_webView)

        webView.setBackgroundColor(0)
        h5Config = LDUser.getH5Config()

        // Each theme value falls back to 0 when the config or style is absent, and 0 is treated as
        // unset so the layout's own look is kept.
        val bgResId = h5Config?.themeStyle()?.mainLayoutBackgroundColor ?: 0
        if (LDValidate.areGreaterThanZero(bgResId)) {
            webParentLayout.setBackgroundResource(bgResId)
        }
        val topBarTitleColor = h5Config?.themeStyle()?.topBarTitleColor ?: 0
        // Only 0 is skipped here, so a colour stored as a negative int, such as opaque black
        // 0xFF000000, is still applied.
        if (topBarTitleColor != 0) {
            titleView.setTextColor(topBarTitleColor)
        }
        val topBarTitleSize = h5Config?.themeStyle()?.topBarTitleSize ?: 0
        if (LDValidate.areGreaterThanZero(topBarTitleSize)) {
            // The whole-number size is set through textSize, which Android reads as sp.
            titleView.textSize = topBarTitleSize.toFloat()
        }
        val topBarIvLeftResId = h5Config?.themeStyle()?.topBarIvLeftResId ?: 0
        if (LDValidate.areGreaterThanZero(topBarIvLeftResId)) {
            backButton.setImageResource(topBarIvLeftResId)
        }
        titleView.text = title
        backButton.setOnClickListener { onBackPressed() }
        setupWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // If setupWebView returned early, no interface was added and the name is still empty, so
        // removal is skipped.
        if (interfaceName.isNotEmpty()) {
            webView.removeJavascriptInterface(interfaceName)
        }
        webView.stopLoading()
        webView.destroy()
    }

    private fun setupWebView() {
        // Each early return below leaves the page unloaded, and the ones before the assignment
        // also leave interfaceName empty.
        val config = h5Config ?: return
        interfaceName = config.interfaceName() ?: return
        val anyObj = h5Config?.interfaceObject()?.invoke(this)
        if (anyObj == null) {
            LDLog.e("interfaceObject cannot be null")
            return
        }

        if (url.isNotEmpty()) {
            webView.setBackgroundColor(0)
            webView.isVerticalScrollBarEnabled = false
            webView.isHorizontalScrollBarEnabled = false
            // The value is a percentage, so 100 starts the page unzoomed.
            webView.setInitialScale(100)
            webView.webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    // Checks the requested resource url
                    if (request.url.toString().endsWith(".js")) {
                        return WebResourceResponse(
                            "text/javascript", "UTF-8", StringBufferInputStream("alert('!NO!')")
                        )
                    }
                    return super.shouldInterceptRequest(view, request)
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Passes the 0 to 100 load progress straight to the custom progress bar.
                    progressBar.setWebProgress(newProgress)
                }
            }
            // Registered before loadUrl, so the name already exists when the page's scripts first
            // run.
            webView.addJavascriptInterface(anyObj, interfaceName)
            webView.loadUrl(url)
        } else {
            LDLog.e("url cannot be null or empty")
        }
    }

}
