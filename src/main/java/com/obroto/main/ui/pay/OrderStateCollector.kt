/*
 * Turns each RechargeState from the recharge view model's flow into an action on the owning
 * RechargeDialogFragment, using that fragment's internal members. Products fill the adapter and an
 * order starts payment. A restore result either reports VIP status or continues the purchase. A
 * user result stores the user and closes the dialog.
 */
package com.obroto.main.ui.pay

import androidx.navigation.fragment.findNavController

import com.ld.common.R

import kotlinx.coroutines.flow.FlowCollector

import account.UserManager

import app.toast.ToastHelper

class OrderStateCollector(private val fragment: RechargeDialogFragment) : FlowCollector<RechargeState> {
    override suspend fun emit(value: RechargeState) {
        handleState(value)
    }

    private fun handleState(state: RechargeState) {
        when (state) {
            is RechargeState.Order -> {
                fragment.startPay(state.order)
            }

            is RechargeState.Products -> {
                fragment.productAdapter.setList(state.products)
            }

            is RechargeState.Restore -> {
                // restoreMode records which button started the login. True means the restore
                // button, so only VIP status is reported; false means the pay button, so the
                // purchase resumes by creating an order.
                if (fragment.restoreMode) {
                    if (UserManager.getInstance().isVip()) {
                        ToastHelper.showToast(fragment.getString(R.string.restore_success))
                    } else {
                        ToastHelper.showToast(fragment.getString(R.string.restore_no_item))
                    }
                } else {
                    fragment.requestOrder()
                }
            }

            is RechargeState.User -> {
                fragment.dismissLoading()
                // A null user only dismisses the loading indicator, and the dialog stays open.
                state.user?.apply {
                    UserManager.getInstance().setUserInfo(this)
                    val navController = fragment.findNavController()
                    // Pass the result back to the avatar creation screen below this dialog
                    if (navController.previousBackStackEntry?.destination?.id == com.obroto.main.R.id.main_create_avatar) {
                        navController.previousBackStackEntry?.savedStateHandle?.set(RechargeDialogFragment.SUBMIT_MODEL_KEY, true)
                    }
                    navController.navigateUp()
                }
            }
        }
    }
}
