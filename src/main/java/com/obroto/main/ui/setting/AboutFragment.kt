/*
 * Shows the About screen with the app version, back navigation that pops the nav back stack, and
 * three policy links that open in ContainerActivity's web page. The website line is built with
 * SpanUtils: a label, a 5dp gap, then a clickable domain.
 */
package com.obroto.main.ui.setting

import app.common.DeviceInfo
import app.net.DensityUtils
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.SpanUtils
import com.ld.common.R
import com.ld.common.base.ContainerActivity
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.databinding.MainFragmentAboutBinding

class AboutFragment : BaseVbFragment<MainFragmentAboutBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // For example, an appVersion of "1.2.0" is shown as "v1.2.0".
        binding.tvAppCode.text = "v${DeviceInfo.appVersion}"
        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
        binding.tvTermCondition.setOnClickListener {
            ContainerActivity.startWebPage(requireContext(), "https://www.photo-app.example/terms-conditions")
        }
        binding.tvPrivatePolicy.setOnClickListener {
            ContainerActivity.startWebPage(requireContext(), "https://www.photo-app.example/privacy-policy")
        }
        binding.tvRefund.setOnClickListener {
            ContainerActivity.startWebPage(requireContext(), "https://www.photo-app.example/refund-policy")
        }
        // setClickSpan applies to the last segment appended, so only the domain text responds to
        // taps, and create() writes the result into tvWebsite.
        SpanUtils.with(binding.tvWebsite)
            .append(getString(R.string.official_website))
            .appendSpace(DensityUtils.dpToPx(5))
            .append("www.photo-app.example")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ContainerActivity.startWebPage(requireContext(), "https://www.photo-app.example")
                }

                // Because super is not called, the default link color and underline are not
                // applied; alpha 153 of 255 gives white at about 60% opacity.
                override fun updateDrawState(textPaint: TextPaint) {
                    // 设置链接文字颜色为半透明白色
                    textPaint.color = Color.argb(153, 255,255,255)
                }
            }).create()
    }
}
