/*
 * Runs a subscription screen nested in a parent fragment, sharing the parent's
 * SubscriptionViewModel, listing products and starting a Google Play subscription purchase for the
 * checked one. The subscribe click calls viewModel.submitPay, an OrderData event launches
 * LDGooglePay with this fragment as callback, and onSuccess passes the purchase token to
 * viewModel.checkOrderInfo, after which a PaySuccess event shows the success dialog. The adapter's
 * checked item is the shared selection read by the button label, the benefit text and the pay
 * click. The collectors use the lateinit adapter, so initView must assign it before any state
 * arrives.
 */
package com.obroto.main.ui.pay

import app.pay.RechargeItemAdapter as SubUpgradeAdapter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.ld.common.AppStateHolder
import com.ld.common.base.ContainerActivity
import com.ld.lib_base.base.BaseVbFragment
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDGooglePay
import com.ld.smile.pay.LDNotifyInfo
import com.ld.smile.pay.LDPayCallback
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.PayType
import com.ld.smile.util.LDLog
import com.obroto.main.R
import com.obroto.main.databinding.MainFragmentInjectSubscriptionBinding
import com.obroto.main.ui.pay.dialog.SubscriptionSuccessfulDlFm
import app.toast.ToastHelper
import app.net.launchInFragment
import app.net.setGone
import app.net.setOnDebouncedClickListener
import app.net.setVisible
import span.RoundedImageSpan
import java.util.regex.Pattern
import com.ld.common.R as CommonR
import com.ld.smile.pay.R as PayR

class SubscriptionInjectFragment: BaseVbFragment<MainFragmentInjectSubscriptionBinding>(), LDPayCallback {

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var subUpgradeAdapter: SubUpgradeAdapter

    /**
     * Scoped to the parent fragment, so this fragment must be nested; otherwise
     * requireParentFragment throws IllegalStateException.
     */
    private val viewModel by viewModels<SubscriptionViewModel>(ownerProducer = { requireParentFragment() })

    override fun initObserver() {
        launchInFragment {
            viewModel.uiState.collect {
                // Each emitted state replaces the whole list and swaps the loading placeholder for
                // the list.
                subUpgradeAdapter.setList(it.data)

                binding.rvProduct.setVisible()
                binding.sflProductLoading.setGone()

                refreshSubscribeButton()

                // Runs after refreshSubscribeButton, so the state-level benefit list replaces the
                // one the selected product just set, unless the state has none and the fallback
                // applies.
                showInterestContents(it.textBo?.interestContents)
            }
        }

        launchInFragment {
            viewModel.events.collect {
                when(it) {
                    is PayResult.PaySuccess -> {
                        SubscriptionSuccessfulDlFm().showDialog(childFragmentManager)
                    }

                    is PayResult.OrderData -> {
                        val orderInfo = it.data
                        // The app order id is sent as a string.
                        LDGooglePay.startPay(
                            requireActivity(),
                            LDPayInfo.ProductSubsBuilder(orderInfo.userId, orderInfo.orderId.toString(), orderInfo.otherProductId)
                                .setBasePlanId(orderInfo.otherPlanId)
                                .setCallNotify(false)
                                .setPlatformUserId(orderInfo.userId)
                                .setAppProductId(orderInfo.productId)
                                .setAppOrderId(orderInfo.appOrderId)
                                .build().apply {
                                    // When a switch rule is present, the current purchase token
                                    // and replacement mode are passed so Play treats the purchase
                                    // as a change of an existing subscription.
                                    orderInfo.subscribeSwitchRule?.subscribedPayToken?.let { token->
                                        setOldPurchaseToken(token)
                                    }

                                    orderInfo.subscribeSwitchRule?.replaceMode?.let { mode ->
                                        setReplacementMode(mode)
                                    }
                                },
                            this@SubscriptionInjectFragment
                        )
                    }
                }
            }
        }
    }

    override fun initView(saveInstanceState: Bundle?) {
        subUpgradeAdapter = SubUpgradeAdapter()
        binding.rvProduct.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = subUpgradeAdapter
        }

        binding.llSubscription.setOnDebouncedClickListener {
            // Pays for the first checked product; with none checked it only shows a toast asking
            // for a choice.
            subUpgradeAdapter.data.firstNotNullOfOrNull { p->
                if(p.isChecked) p else null
            }?.let { item->
                viewModel.submitPay(item.prodBo.id)
            } ?:let { ToastHelper.showToast(getString(CommonR.string.choose_pay_product)) }
        }

        // Single selection: every row is rechecked against the clicked position and notified with
        // a payload, so rows rebind partially, unchanged rows included.
        subUpgradeAdapter.setOnItemClickListener { _, _, p->
            subUpgradeAdapter.data.forEachIndexed { index, prodItem ->
                prodItem.isChecked = index == p
                subUpgradeAdapter.notifyItemChanged(index, 0)
            }
            refreshSubscribeButton()
        }

        binding.llBottomBtn.tvTermCondition.setOnDebouncedClickListener {
            ContainerActivity.startWebPage(requireContext(), "https://www.photoapp.example/terms-conditions")
        }
        binding.llBottomBtn.tvPrivatePolicy.setOnDebouncedClickListener {
            ContainerActivity.startWebPage(requireContext(), "https://www.photoapp.example/privacy-policy")
        }
        binding.llBottomBtn.tvRestoreSubs.setOnDebouncedClickListener {
            AppStateHolder.getState().restorePurchases()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun refreshSubscribeButton() {
        val relateProdBo = subUpgradeAdapter.data
            .firstOrNull { it.isChecked }?.let {
                // The related product, when set, drives the button and text instead of the listed
                // product.
                it.relateProdBo ?: it.prodBo
            } ?:return

        // isSubscribed == 1 marks the current plan: the button is disabled and labelled as such.
        binding.llSubscription.isEnabled = relateProdBo.isSubscribed != 1

        if(relateProdBo.isSubscribed != 1) {
            // Fallback format when buttonDesc is null: the continue and total strings joined by a
            // dash, then the price; with currencyCode "USD" and formatAmount "9.99" the argument
            // is " USD 9.99".
            val pattern = requireContext().getString(CommonR.string.continute)+ "-"+ requireContext().getString(CommonR.string.price_total) + " %s"
            binding.tvSubscriptionValue.text = String.format(
                relateProdBo.buttonDesc ?: pattern,
                " ${relateProdBo.currencyCode} ${relateProdBo.formatAmount}"
            )
        } else {
            binding.tvSubscriptionValue.text = requireContext().getString(CommonR.string.current_plan)
        }

        showInterestContents(relateProdBo.prodTextBo?.interestContents)
    }

    /**
     * Shows the given interest lines, falling back to the current state's texts
     * and then to the default rights text.
     */
    fun showInterestContents(list0: List<String>? = null) {
        // A null argument falls back to the state's list; if that is null too, the default rights
        // text is shown.
        val list = list0 ?: viewModel.uiState.value.textBo?.interestContents
        if(list == null) {
            setRichText(binding.tvPriceInfo, getString(CommonR.string.rights_and_interests_text))
        } else {
            val textBuilding = StringBuilder()
            // Each line gets a [*] token for the check icon; ["A","B"] becomes "[*] A\n[*] B". An
            // empty list yields an empty string, which setRichText ignores, leaving the old text.
            list.forEachIndexed { i, s->
                textBuilding.append("[*] $s")
                if(i != list.lastIndex) {
                    textBuilding.append("\n")
                }
            }
            setRichText(binding.tvPriceInfo, textBuilding.toString())
        }
    }

    // Replaces the [*] and [pointsLogo] tokens with inline images
    private fun setRichText(textView: TextView, message: String?) {
        // Blank input returns early, so the view keeps its previous text.
        if(message.isNullOrBlank() ) return
        val sb = SpannableStringBuilder(message)
        // Matches bracketed tokens without whitespace, stopping at the first closing bracket; only
        // [*] and [pointsLogo] get images, and other tokens stay as literal text.
        val pattern = Pattern.compile("\\[(\\S+?)]")
        val matcher = pattern.matcher(message)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val matchedStr = matcher.group()
            var bitmap: Bitmap? = null
            if("[*]" == matchedStr) {
                bitmap = ImageUtils.getBitmap(R.drawable.main_svg_sub_dui_gou)
            } else if ("[pointsLogo]" == matchedStr) {
                bitmap = ImageUtils.getBitmap(R.drawable.main_ic_gold)
            }
            bitmap ?.let {
                // The span covers the token's characters, so the image is drawn in place of them.
                sb.setSpan(RoundedImageSpan(requireContext(), it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }
        textView.text = sb
    }


    override fun onSuccess(payType: PayType, data: Any?) {
        // The success toast shows for any pay type, before the order is checked.
        ToastHelper.show(PayR.string.ld_pay_success)
        if (PayType.GOOGLE == payType) {
            // Data that is not LDNotifyInfo ends here; a missing token or order id is sent as an
            // empty string.
            val ldNotifyInfo = data as? LDNotifyInfo ?: return
            LDLog.e("RechargeDialogFragment -> google pay success: $ldNotifyInfo")
            viewModel.checkOrderInfo(
                payToken = ldNotifyInfo.payInfo?.purchaseToken?:"",
                otherOrderId = ldNotifyInfo.payInfo?.otherOrderId?:""
            )
        }
    }

    override fun onError(e: LDException) {
        LDLog.e("RechargeDialogFragment -> google pay fail : $e")
        // The exception's string form is shown to the user.
        ToastHelper.showError("pay fail : $e")
    }


}
