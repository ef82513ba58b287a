/*
 * Builds the title bar view and fills it from a NavBar config.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navbar.NavBar
import app.navbar.NavBarDelegate
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.ld.common.databinding.CommonBaseTitleBinding

class ToolbarViewDelegate : NavBarDelegate() {

    /**
     * Assigned in createView, so bind must run after it.
     */
    private lateinit var binding: CommonBaseTitleBinding

    override fun bind(config: NavBar) {
        binding.tvTitle.text = config.title
        binding.ivBack.setOnClickListener(config.leftListener)
        (config.extras["bg_color"] as? Int)?.let {
            binding.flTitle.setBackgroundColor(ColorUtils.getColor(it))
        }
        config.rightIconRes?.let { id ->
            binding.ivRight.visibility = View.VISIBLE
            binding.ivRight.setBackgroundResource(id)
            binding.ivRight.setOnClickListener(config.rightListener)
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = CommonBaseTitleBinding.inflate(inflater, parent, false)
        // Adds a top margin equal to the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.flTitle)
        return binding.root
    }
}
