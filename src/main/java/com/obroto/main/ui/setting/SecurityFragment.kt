/*
 * Settings screen for account deletion. A tap logs an analytics event, asks for confirmation, then
 * calls checkUserInfo on a fragment-scoped SettingViewModel. Each value posted to checkSuccessLive
 * opens a non-cancelable dialog whose single button relaunches the app.
 */
package com.obroto.main.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.common.AnalyticsTracker
import app.ext.showConfirmDialog
import app.setting.SettingViewModel
import com.blankj.utilcode.util.AppUtils
import com.ld.common.R
import com.ld.common.dialog.TipsDialogFragment
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.databinding.MainFragmentSecurityBinding

/**
 * 安全设置页面
 */
class SecurityFragment : BaseVbFragment<MainFragmentSecurityBinding>() {

    private val viewModel: SettingViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(::onBackClick)
        binding.accountCancellation.setOnClickListener(::onDeleteAccountClick)
    }

    override fun initObserver() {
        observeLoadState(viewModel)
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.checkSuccessLive.observe(viewLifecycleOwner, ::showRelaunchDialog)
    }

    /**
     * 返回点击事件
     */
    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * 删除账号 Item 点击回调
     */
    private fun onDeleteAccountClick(view: View) {
        // Logged before the confirm dialog, so it counts taps even when the user backs out.
        AnalyticsTracker.logFirebaseEvent("Setting_CancelACC")
        showConfirmDialog("", {
            deleteAccount()
        }, getString(R.string.cancel_your_account))
    }

    /**
     * 删除用户
     */
    private fun deleteAccount() {
        viewModel.checkUserInfo()
    }

    private fun showRelaunchDialog(success: Boolean?) {
        // The left button is hidden and cancelling is disabled, so relaunching is the only way out
        // of the dialog.
        val sDialog = TipsDialogFragment
            .newInstance(message = "Relaunch App", leftBtnGone = true)
            .setDialogCancelable(false)
            .setOnRightClickListener(::relaunchApp)
        sDialog.showDialog(childFragmentManager)
    }

    private fun relaunchApp(view: View) {
        AppUtils.relaunchApp(true)
    }
}
