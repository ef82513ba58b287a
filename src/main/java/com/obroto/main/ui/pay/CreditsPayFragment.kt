/*
 * Shows a two-column grid of credit products, lets the user pick one, and starts a purchase
 * through CreditsPayViewModel. ProductListCollector fills the adapter from
 * viewModel.creditsProducts. The purchase button sends the picked product to submitOrder.
 * PurchaseEventCollector reacts to viewModel.payEventFlow and launches payment with this fragment
 * as the callback. A successful GOOGLE payment then calls checkOrder. payProductAdapter is
 * lateinit and set in initView, so the collectors that read it rely on initView having run first.
 */
package com.obroto.main.ui.pay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.multi.LayoutItemAdapter
import app.common.DataReportUtils
import app.toast.ToastHelper
import app.net.launchInFragment
import app.net.setOnDebouncedClickListener
import app.pay.PayProductAdapter
import com.blankj.utilcode.util.LogUtils
import com.ld.common.AppStateHolder
import com.ld.common.base.ContainerActivity
import com.ld.common.bean.CreditsProductBean
import com.ld.lib_base.base.BaseVbFragment
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDPayCallback
import com.ld.smile.pay.PayType
import com.obroto.main.databinding.MainFragmentCreditsPayBinding

class CreditsPayFragment: BaseVbFragment<MainFragmentCreditsPayBinding>(), LDPayCallback {

    private val viewModel: CreditsPayViewModel by viewModels()

    /**
     * Internal so the flow collectors in this package can reach it; assigned in initView.
     */
    internal lateinit var payProductAdapter: PayProductAdapter

    /**
     * Origin page read from the "page_from" argument, empty when missing; sent as Label1 with the
     * show and click reports.
     */
    private var pageFrom = ""

    override fun initView(savedInstanceState: Bundle?) {
        this.pageFrom = arguments?.getString("page_from").orEmpty()
        // The show event is reported only when the page is opened with the origin "CreditsRunout".
        if (pageFrom == "CreditsRunout") {
            DataReportUtils.reportShowCategory(
                category = "CreditsPurchase",
                label = mapOf("Label1" to pageFrom)
            )
        }
        payProductAdapter = PayProductAdapter()
        binding.rvProduct.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = payProductAdapter
        }
        payProductAdapter.setOnItemClickListener(this::selectProduct)
        binding.tvPurchase.setOnDebouncedClickListener(clickAction = this::onPurchaseClicked)
        binding.llBottomBtn.tvTermCondition.setOnDebouncedClickListener(clickAction = this::openTermsPage)
        binding.llBottomBtn.tvPrivatePolicy.setOnDebouncedClickListener(clickAction = this::openPrivacyPage)
        binding.llBottomBtn.tvRestoreSubs.setOnDebouncedClickListener(clickAction = this::restoreSubscriptions)
    }

    /**
     * A failed payment is logged and shown to the user as an error toast that includes the
     * exception text.
     */
    override fun onError(e: LDException) {
        LogUtils.e(e.message)
        ToastHelper.showError("pay fail : $e")
    }

    /**
     * Only a success of type GOOGLE leads to checkOrder; other payment types are ignored here.
     */
    override fun onSuccess(type: PayType, data: Any?) {
        if (type == PayType.GOOGLE) {
            viewModel.checkOrder()
        }
    }

    /**
     * Keeps at most one item checked. It unchecks and redraws every other checked item, then
     * checks the tapped one. For example, with item 0 checked, tapping item 2 unchecks 0 and
     * checks 2. Tapping a checked item leaves it checked, and a position with no item changes
     * nothing.
     */
    private fun selectProduct(adapter: LayoutItemAdapter<*, *>, view: View, position: Int) {
        val item = payProductAdapter.getItemOrNull(position) ?: return
        payProductAdapter.data.forEachIndexed { index, it ->
            val productItem = it as CreditsProductBean
            if (productItem.isCheck && position != index) {
                productItem.isCheck = false
                payProductAdapter.notifyItemChanged(index)
            }
        }
        if (!item.isCheck) {
            item.isCheck = true
            payProductAdapter.notifyItemChanged(position)
        }
    }

    private fun onPurchaseClicked(view: View) {
        // Takes the first checked item, which is the only one as long as selection goes through
        // selectProduct.
        val selected = payProductAdapter.data.firstOrNull { (it as CreditsProductBean).isCheck } as? CreditsProductBean
        if (selected == null) {
            ToastHelper.showToast("Please select a product")
            return
        }
        DataReportUtils.reportClick(
            category = "CreditsPurchase",
            function = "Purchase",
            label = mapOf("Label1" to pageFrom, "Label2" to selected.pointsProductId.toString())
        )
        // This only asks the view model for an order; payment starts later, when it emits
        // PayEvent.StartPay.
        viewModel.submitOrder(
            credits = selected.pointsProductId,
            otherProductId = selected.otherProductId,
            amount = selected.amount.toString()
        )
    }

    private fun restoreSubscriptions(view: View) {
        AppStateHolder.getState().restorePurchases()
    }

    private fun openTermsPage(view: View) {
        ContainerActivity.startWebPage(
            context = requireContext(),
            url = "https://www.app.example/terms-conditions"
        )
    }

    private fun openPrivacyPage(view: View) {
        ContainerActivity.startWebPage(
            context = requireContext(),
            url = "https://www.app.example/privacy-policy"
        )
    }

    override fun initObserver() {
        observeLoadState(viewModel)
        // Each flow is collected in its own launch, so the product list and pay events are handled
        // independently.
        launchInFragment {
            viewModel.payEventFlow.collect(PurchaseEventCollector(this@CreditsPayFragment))
        }
        launchInFragment {
            viewModel.creditsProducts.collect(ProductListCollector(this@CreditsPayFragment))
        }
    }

    companion object {
        /**
         * Stores the origin under "page_from", the key initView reads back.
         */
        fun newInstance(from: String): CreditsPayFragment {
            val fragment = CreditsPayFragment()
            val arguments = Bundle()
            arguments.putString("page_from", from)
            fragment.arguments = arguments
            return fragment
        }
    }

}
