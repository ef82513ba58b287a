/*
 * Lists subscription products in a dialog, lets the user pick one, and drives login, ordering,
 * Google payment and purchase verification through the view model. Paying without a Google login
 * starts one first; its result goes to viewModel.login, and a Restore state with restoreMode false
 * then calls requestOrder. Every view-model state returns through OrderStateCollector, so
 * selectedProduct must be set before any order request. The fragment serves as both the login
 * callback and the pay callback.
 */
package com.obroto.main.ui.pay

import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.q_2
import com.ld.common.R
import com.ld.common.base.ContainerActivity
import com.ld.common.bean.OrderBean
import com.ld.common.bean.ProductBean
import com.ld.lib_base.base.dialog.BaseVmBSDialogFragment
import com.ld.lib_base.view.SafeLinearLayoutManager
import com.ld.smile.internal.LDException
import com.ld.smile.login.LDLogin
import com.ld.smile.login.LDLoginResult
import com.ld.smile.login.LDUser
import com.ld.smile.login.LoginCallback
import com.ld.smile.login.LoginConfig
import com.ld.smile.login.LoginMode
import com.ld.smile.pay.LDNotifyInfo
import com.ld.smile.pay.LDPayCallback
import com.ld.smile.pay.LDPayFactory
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.PayType
import com.ld.smile.pay.cache.IPay
import com.ld.smile.util.LDLog
import com.obroto.main.databinding.MainDlfmRechargeBinding

import account.UserManager

import adapter.ProductAdapter

import analytics.trackPlanSelected
import analytics.trackPurchase

import app.net.launchFlowInFragment
import app.toast.ToastHelper

class RechargeDialogFragment : BaseVmBSDialogFragment<RechargeViewModel, MainDlfmRechargeBinding>(),
    LoginCallback,
    LDPayCallback {

    companion object {
        const val SUBMIT_MODEL_KEY = "submit_model"
    }

    /**
     * Set only by the pay button from the checked item; requestOrder reads it.
     */
    private var selectedProduct: ProductBean? = null
    /**
     * Built for the Google pay type and initialised with this fragment as callback in
     * onViewCreated.
     */
    private var payment: IPay? = null
    private var ldLogin: LDLogin? = null
    private lateinit var loginConfig: LoginConfig

    // true when the Google login was started from the restore button
    internal var restoreMode = false

    internal val productAdapter = ProductAdapter()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        payment = LDPayFactory.build(PayType.GOOGLE)
        payment?.init(activity, this)

        binding.apply {
            rvProducts.adapter = productAdapter
            rvProducts.layoutManager = SafeLinearLayoutManager(requireContext())

            viewModel.loadProducts()
            // Keeps exactly one item checked and notifies only the rows that change. Tapping row 2
            // while row 0 is checked unchecks 0 and checks 2, giving two notifications; tapping
            // the checked row changes nothing.
            productAdapter.setOnItemClickListener { _, _, position ->
                productAdapter.data.forEachIndexed { index, item ->
                    if (index == position) {
                        if (!item.isChecked) {
                            item.isChecked = true
                            productAdapter.notifyItemChanged(index, 0)
                        }
                    } else {
                        if (item.isChecked) {
                            item.isChecked = false
                            productAdapter.notifyItemChanged(index, 0)
                        }
                    }
                }
            }

            loginConfig = LoginConfig(requireActivity(), this@RechargeDialogFragment)
            q_2.r(btnPay) {
                val selectedItems = productAdapter.data.filter { it.isChecked }
                if (selectedItems.isEmpty()) {
                    ToastHelper.show(R.string.choose_pay_product)
                } else {
                    selectedProduct = selectedItems[0]
                    trackPlanSelected(selectedProduct?.otherPlanId)
                    // When not logged in with Google, log in first; the purchase then continues
                    // through the collector's Restore handling, because restoreMode is false.
                    if (LDUser.getCurrentLoginMode() != LoginMode.GOOGLE) {
                        restoreMode = false
                        ldLogin = LDUser.loginGoogle(loginConfig)
                    } else {
                        requestOrder()
                    }
                }
            }

            q_2.r(tvTerms) {
                ContainerActivity.startWebPage(requireContext(), "https://www.app.example/terms-conditions")
            }

            q_2.r(tvPrivacy) {
                ContainerActivity.startWebPage(requireContext(), "https://www.app.example/privacy-policy")
            }

            q_2.r(btnRestore) {
                // Restore also needs a Google login. With restoreMode true, the later Restore
                // state only reports VIP status, while an existing login reports it at once.
                if (LDUser.getCurrentLoginMode() != LoginMode.GOOGLE) {
                    restoreMode = true
                    ldLogin = LDUser.loginGoogle(loginConfig)
                } else {
                    if (UserManager.getInstance().isVip()) {
                        ToastHelper.showToast(getString(R.string.restore_success))
                    } else {
                        ToastHelper.showToast(getString(R.string.restore_no_item))
                    }
                }
            }
        }
    }

    override fun initObserver() {
        launchFlowInFragment {
            viewModel.stateFlow.collect(OrderStateCollector(this@RechargeDialogFragment))
        }
    }

    internal fun requestOrder() {
        // An Order state for this order is handled by the collector through startPay.
        selectedProduct!!.apply {
            viewModel.createOrder(id)
        }
    }

    internal fun startPay(orderBean: OrderBean) {
        // Builds a one-product subscription request from the server order, passing the order id as
        // a string and the base plan id to pick the product's plan.
        val ldPayInfo = LDPayInfo.OneProductSubsBuilder(
            orderBean.userId,
            orderBean.orderId.toString(),
            orderBean.otherProductId
        )
            .setBasePlanId(orderBean.otherPlanId)
            .setCallNotify(false)
            .build()
        payment?.startPay(ldPayInfo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before super so the login flow from loginGoogle receives the result of the
        // activity it started.
        ldLogin?.onActivityResult(requestCode, resultCode, data, loginConfig)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onError(e: Exception) {
        LDLog.e("RechargeDialogFragment -> login fail : $e")
        ToastHelper.showToast(getString(R.string.login_fail) + ":" + e.message)
    }

    override fun onSuccess(type: LoginMode, loginResult: LDLoginResult) {
        viewModel.login(type, loginResult)
    }

    override fun onSuccess(payType: PayType, notify: Any?) {
        ToastUtils.T(com.ld.smile.pay.R.string.ld_pay_success)
        if (payType == PayType.GOOGLE) {
            // Only for the Google pay type is the payload treated as LDNotifyInfo.
            notify as LDNotifyInfo
            LDLog.e("RechargeDialogFragment -> google pay success: $notify")
            // Matching by base plan id gives the amount for tracking; with no match, tracking is
            // skipped but verification still runs.
            val findItem = productAdapter.data.filter { it.otherPlanId == notify.basePlanId }
            if (findItem.isNotEmpty()) trackPurchase(findItem[0].amount, notify.payInfo?.orderId)
            // Stays up until the collector dismisses it on a User state.
            showLoading()
            viewModel.verifyPurchase(notify.payInfo?.purchaseToken ?: "", notify.payInfo?.otherOrderId ?: "")
        }
    }

    /**
     * Pay failure only shows a toast, and the dialog and selection stay as they are.
     */
    override fun onError(e: LDException) {
        LDLog.e("RechargeDialogFragment -> google pay fail : $e")
        ToastHelper.showToast("pay fail : $e")
    }
}
