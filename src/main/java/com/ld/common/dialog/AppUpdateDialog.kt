/*
 * Shows an update's version and notes, and hands the update to the upgrade service found through
 * LRouter. The UpdateBean comes from the arguments, so the dialog must be built with newInstance.
 * For renewType 2, cancelling is blocked and the dialog stays open after starting the upgrade,
 * showing live download progress. Any other type closes right after starting.
 */
package com.ld.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import app.net.setOnDebouncedClickListener

import com.dravevel.router.LRouter
import com.ld.common.bean.UpdateBean
import com.ld.common.databinding.DialogUpdateBinding
import com.ld.common.provider.IUpgradeService
import com.ld.lib_base.base.dialog.BaseVbDialogFragment

class AppUpdateDialog : BaseVbDialogFragment<DialogUpdateBinding>() {
    private var updateBean: UpdateBean? = null

    override fun initView(bundle: Bundle?) {
        // The non-null assertion throws if no IUpgradeService is registered with the router.
        val service = LRouter.get<IUpgradeService>()!!
        updateBean = arguments?.getParcelable(UPDATE_BEAN_KEY)
        updateBean?.let { bean ->
            binding.tvContent.text = bean.renewContent
            binding.tvVersion.text = bean.versionName
            //强制更新不允许关闭
            binding.btnCancel.visibility =
                if (bean.renewType != 2) View.VISIBLE else View.GONE
            binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
            binding.btnUpdateNow.setOnDebouncedClickListener {
                service.upgrade(requireContext(), bean)
                // On the Google Play channel the dialog is left unchanged after the upgrade call,
                // with no progress bar and no dismissal.
                if (service.isGooglePlayChannel()) return@setOnDebouncedClickListener
                //判断是否是强制升级，不是强制升级就只关闭当前升级弹窗
                if (bean.renewType == 2) {
                    //立即更新
                    binding.pbDownload.visibility = View.VISIBLE
                    binding.btnUpdateNow.isEnabled = false
                    binding.btnCancel.visibility = View.GONE
                    // Observes with the dialog as lifecycle owner; each progress value is asserted
                    // non-null and animated onto the bar.
                    service.getUpgradeProgress().observe(this@AppUpdateDialog) { progress ->
                        binding.pbDownload.setProgress(progress!!, true)
                    }
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun setCancelableDialog(): Boolean {
        // While updateBean is null this returns true, since null is not 2.
        return updateBean?.renewType != 2
    }

    override fun gravity() = Gravity.CENTER

    companion object {
        const val UPDATE_BEAN_KEY = "update_bean"
        fun newInstance(
            updateBean: UpdateBean
        ): AppUpdateDialog {
            val dialog = AppUpdateDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(UPDATE_BEAN_KEY, updateBean)
            }
            return dialog
        }
    }
}
