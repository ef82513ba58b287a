/*
 * Shows the signed-in user's VIP product and expiry, read once in initView from the current user
 * state. Back pops the navigation stack, and the subscription button opens main_subscription
 * tagged from=MyVip.
 */
package com.obroto.main.ui.home

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ext.gmt8ToLocal
import app.ext.navigateWithBuilder
import com.ld.common.AppStateHolder
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.databinding.MainFragmentMyVipBinding

/**
 * My VIP (route main_vip): the subscribed product and its expiry, with a way to the subscription page.
 */
class MyVipFragment : BaseVbFragment<MainFragmentMyVipBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener { findNavController().popBackStack() }
        // The state's value is read once, so a user change while this screen is open is not shown;
        // with no user info the texts stay as the layout sets them.
        AppStateHolder.state.userStateReadOnly.value.userInfo?.let { info ->
            binding.title.text = info.productName ?: ""
            // A missing expiry, or a null from gmt8ToLocal, leaves the label with an empty value.
            binding.expireTime.text =
                "${getString(com.ld.common.R.string.valid)}: ${(info.vipExpireTime ?: "").gmt8ToLocal() ?: ""}"
        }
        binding.subscription.setOnClickListener { navigateWithBuilder("main_subscription?from=MyVip") {} }
    }
}
