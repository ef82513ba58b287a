/*
 * Web page fragment that takes its root URL, a reload flag and optional extra headers from its
 * arguments bundle. create writes the bundle, and initView and getRootUrl read it back. It
 * supplies its binding's container as the web parent and lets the back key move through web
 * history first. When the reload flag is set, every resume after the first reloads the root URL.
 */
package com.ld.common.web

import android.os.Bundle
import android.widget.LinearLayout
import com.blankj.utilcode.util.FragmentUtils
import com.ld.common.databinding.FragmentAgentWebBinding

/**
 * @Description: WebView fragment.
 */
class AgentWebFragment : BaseWebFragment<FragmentAgentWebBinding>(), FragmentUtils.OnBackClickListener {
    companion object Factory {

        const val ROOT_URL_KEY = "root_url"
        const val RELOAD_KEY = "re_load"
        const val HEADERS_KEY = "headers"

        fun create(
            url: String, reload: Boolean = false, headers: HashMap<String, String>? = null
        ): AgentWebFragment {
            return AgentWebFragment().apply {
                arguments = Bundle().apply {
                    putString(ROOT_URL_KEY, url)
                    putBoolean(RELOAD_KEY, reload)
                    putSerializable(HEADERS_KEY, headers)
                }
            }
        }
    }

    private var extraHeaders: HashMap<String, String>? = null

    // 页面恢复时是否重新加载
    private var shouldReload: Boolean = false

    /**
     * Falls back to an empty string when the fragment was built without arguments.
     */
    override fun getRootUrl(): String = arguments?.getString(ROOT_URL_KEY) ?: ""

    override fun addHeaders(headers: HashMap<String, String>) {
        // 应用额外的参数
        extraHeaders?.let {
            headers.putAll(it)
        }
    }

    override fun getWebParent(): LinearLayout = binding.container

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        shouldReload = arguments?.getBoolean(RELOAD_KEY) ?: false
        extraHeaders = arguments?.getSerializable(HEADERS_KEY) as? HashMap<String, String>
    }

    override fun onBackClick(): Boolean {
        // Returns AgentWeb's result for going back, which tells FragmentUtils whether the back
        // press was handled.
        return mAgentWeb.back()
    }

    override fun onResume() {
        // The first resume loads through lazyLoadData already.
        val firstLoad = needLazyLoad
        super.onResume()
        // Runs on every later resume and drops any in-page navigation.
        if (shouldReload && !firstLoad) {
            mAgentWeb.urlLoader.loadUrl(getRootUrl())
        }
    }
}
