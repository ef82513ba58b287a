/*
 * Shows a prompt offering either an ad or a subscription, with its tracking event names and text
 * chosen by a type string. newInstance stores the type in the arguments Bundle, initView reads it
 * back into a field, and the click listeners reuse that field. The ad choice is handed to a
 * ViewModel owned by the parent fragment, so the dialog must be shown from inside a fragment.
 */
package com.obroto.main.ui.share

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.common.AnalyticsTracker
import app.router.RouterManager
import com.ld.common.R
import com.ld.lib_base.base.dialog.BaseVbBSDialogFragment
import com.obroto.main.databinding.MainDlfmDownloadBinding

/**
 * 下载/去水印提示弹窗。
 *
 * - 构造：由 [newInstance] 注入 [type]，值为 "Watermark" 或其他（按 "Download" 处理）；埋点与文案按 type 区分。
 * - 看广告：关闭自身后把 [type] 交给父 Fragment 的 [ShareDownloadViewModel]。
 * - VIP：按 type 埋点并携带对应来源参数跳转订阅页，然后关闭自身。
 * - 关闭：直接关闭自身。
 */
class DownloadDialogFragment : BaseVbBSDialogFragment<MainDlfmDownloadBinding>() {
    /**
     * Resolved lazily on first use, which is the watch-ad click; requireParentFragment throws if
     * the dialog has no parent fragment.
     */
    private val viewModel: ShareDownloadViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var type: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument becomes empty, which takes the Download branch here and in the
        // subscribe click.
        type = arguments?.getString("type") ?: ""
        if (type == "Watermark") {
            // 去水印弹窗
            AnalyticsTracker.logFirebaseEvent("Watermark_View")
            binding.tvTitle.text = getString(R.string.watermark_remove)
            binding.tvContent.text = getString(R.string.watch_ads_remove_watermark)
        } else {
            // 免费保存次数用尽弹窗
            AnalyticsTracker.logFirebaseEvent("Download_View")
            binding.tvTitle.text = getString(R.string.out_of_free_saves)
            binding.tvContent.text = getString(R.string.watch_ads_get_free_saves)
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.llWatchAd.setOnClickListener {
            // Dismissing with state loss allowed avoids an exception if the host has already saved
            // its state.
            dismissAllowingStateLoss()
            viewModel.watchAd(type)
        }

        binding.llUpPro.setOnClickListener {
            if (type == "Watermark") {
                // 去水印订阅点击
                AnalyticsTracker.logFirebaseEvent("Watermark_Subscribe")
                RouterManager.navigateToSubscription(this, "Watermark")
            } else {
                // 保存次数订阅点击
                AnalyticsTracker.logFirebaseEvent("Download_Subscribe")
                RouterManager.navigateToSubscription(this, "Download")
            }
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(type: String): DownloadDialogFragment =
            DownloadDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
    }
}
