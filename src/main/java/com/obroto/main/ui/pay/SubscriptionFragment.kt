/*
 * Runs a subscription paywall: a selectable product list, a looping video, price and benefit text,
 * and buttons to buy, restore, open the legal pages or close. Clicks go to PayViewModel. Its
 * uiState and events flows, the shared countdown and the account state are collected by collector
 * classes that are each given this fragment. A purchase runs in order: submitPay with a product
 * id, then onOrderReceived starts the Google subscription flow, then onSuccess passes the purchase
 * token back for checking. Network changes either refetch the products or relaunch the app.
 */
package com.obroto.main.ui.pay

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SpanUtils
import com.ld.common.AppStateHolder
import com.ld.common.R
import com.ld.common.base.ContainerActivity
import com.ld.common.bean.OrderBean
import com.ld.lib_base.base.BaseVbFragment
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDGooglePay
import com.ld.smile.pay.LDNotifyInfo
import com.ld.smile.pay.LDPayCallback
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.PayType
import com.ld.smile.util.LDLog
import com.obroto.main.MainViewModel
import com.obroto.main.databinding.MainFragmentSubscriptionBinding
import com.obroto.main.ui.pay.dialog.CreditsDialogFragment
import com.obroto.main.widget.SimpleVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import app.pay.RechargeItemAdapter
import app.common.AnalyticsTracker
import app.ext.navigateBack
import app.ext.navigateWithBuilder
import span.RoundedImageSpan
import app.toast.ToastHelper
import app.net.launchInFragment
import app.net.setOnDebouncedClickListener
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Implements LDPayCallback so LDGooglePay.startPay can report the result here, and implements the
 * network listener so connectivity changes reach onConnected and onDisconnected.
 */
class SubscriptionFragment : BaseVbFragment<MainFragmentSubscriptionBinding>(),
    LDPayCallback, NetworkUtils.OnNetworkStatusChangedListener {
    /**
     * Scoped to this fragment, while creditsViewModel is shared with the activity, so the
     * countdown and the menu-open counter live beyond this page.
     */
    private val payViewModel: PayViewModel by viewModels()

    private val creditsViewModel: MainViewModel by activityViewModels()

    private val productAdapter = RechargeItemAdapter()

    /**
     * These public accessors expose the private view models, adapter and binding to code outside
     * this class that holds a reference to the fragment.
     */
    fun payViewModelOf() = payViewModel

    fun creditsViewModelOf() = creditsViewModel

    fun getProductAdapter() = productAdapter

    fun requireBinding() = binding

    /**
     * Nullable so onDestroyView can drop it, and so later onResume or onPause calls do nothing
     * after the view is gone.
     */
    private var videoPlayer: SimpleVideoPlayer? = null
    /**
     * Remembers the last URL passed to onVideoUrlChanged, so the same video that is already
     * playing is not restarted.
     */
    private var currentVideoUrl:String=""

    override fun inflateBinding(): MainFragmentSubscriptionBinding =
        MainFragmentSubscriptionBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        payViewModel.logSubscribeResult("Subscribe")
        //网络状态监听
        NetworkUtils.registerNetworkStatusChangedListener(this)
        // 配置返回键回调
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // 拦截返回键，不做处理
        }
        binding.ivClose.setOnDebouncedClickListener { onCloseClick(it) }

        binding.tvSubscriptionInfo.text = getString(R.string.you_can_can_unsubscribe_anytime)

        videoPlayer = binding.videoPlayer

        //商品列表
        binding.rvProduct.apply {
            adapter = productAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // 条目点击处理
        productAdapter.setOnItemClickListener { adapter, view, pos ->
            productAdapter.data.forEachIndexed { index, prodItem ->
                prodItem.isChecked = index == pos
                productAdapter.notifyItemChanged(index,0)
            }
            refreshPriceInfo()
        }
        binding.llSubscription.setOnDebouncedClickListener { onSubscribeClick(it) }
        binding.tvTermCondition.setOnDebouncedClickListener { onTermsClick(it) }
        binding.tvPrivatePolicy.setOnDebouncedClickListener { onPrivacyClick(it) }
        binding.tvRestoreSubs.setOnDebouncedClickListener { onRestoreClick(it) }
        binding.switchTryout.setOnClickListener { onTrialToggleClick(it) }
        binding.tvCredits.setOnDebouncedClickListener { onCreditsClick(it) }

    }

    /**
     * Starts four collectors. The countdown collector is only started when subPageId is positive,
     * and it also receives the launch block's receiver.
     */
    override fun initObserver() {
        // 收集UI状态
        launchInFragment {
            payViewModel.uiState.collect(ProductStateCollector(this@SubscriptionFragment))
        }
        // 收集事件
        launchInFragment {
            payViewModel.events.collect(SubscriptionEventHandler(this@SubscriptionFragment))
        }
        // 倒计时更新，pageId大于0时才监听
        if(payViewModel.subPageId>0){
            launchInFragment {
                creditsViewModel.countdownFlow.collect(PriceCountdownCollector(this@SubscriptionFragment, this))
            }
        }
        // 监听账户状态变化
        launchInFragment {
            AppStateHolder.getInstance().observeState().collect(AccountStateCollector(this@SubscriptionFragment))
        }
    }

    /**
     * The player is released before the binding goes away. Nulling the field makes the later pause
     * and resume calls no-ops.
     */
    override fun onDestroyView() {
        videoPlayer?.release()
        videoPlayer = null
        //注销网络状态监听
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.onVideoResume()
        AnalyticsTracker.logFirebaseEvent("Subscribe_View")
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onVideoPause()
    }

    /**
     * 订阅点击事件
     */
    private fun onSubscribeClick(it:View) {
        // The Continue event is logged even when nothing is selected; in that case only a toast is
        // shown.
        val selectedItem = productAdapter.data.firstOrNull { it.isChecked }
        payViewModel.logSubscribeEvent("Continue")
        if (selectedItem == null) {
            ToastHelper.show(getString(R.string.choose_pay_product))
            return
        }
        if (payViewModel.uiState.value.tryOutEnabled) {
            AnalyticsTracker.trackAdjustEvent("c3wivs")
        }
        // When the trial is enabled and the item has a related product, the related product's id
        // is bought. For example, an item with prodBo id A and relateProdBo id B buys B only while
        // tryOutEnabled is true, and A otherwise.
        val productIdToBuy = if (payViewModel.uiState.value.tryOutEnabled && selectedItem.relateProdBo != null) {
            selectedItem.relateProdBo!!.id
        } else {
            selectedItem.prodBo.id
        }
        payViewModel.submitPay(productIdToBuy)
    }

    /**
     * 点击条款页事件
     */
    private fun onTermsClick(it:View) {
        payViewModel.logSubscribeEvent("Term")
        ContainerActivity.startWebPage(requireContext(), "https://www.app-site.example/terms-conditions")
    }

    /**
     * 点击隐私页事件
     */
    private fun onPrivacyClick(it:View) {
        payViewModel.logSubscribeEvent("Privacy")
        ContainerActivity.startWebPage(requireContext(), "https://www.app-site.example/privacy-policy")
    }

    /**
     * 点击恢复订阅事件
     */
    private fun onRestoreClick(it:View) {
        payViewModel.logSubscribeEvent("Recover")
        // Restoring is delegated to AppStateHolder; this page only logs the click.
        AppStateHolder.getInstance().restorePurchase()
    }
    /**
     * Increments the shared menu-open counter, then leaves the page.
     */
    fun closeFragment() {
        creditsViewModel.incrementMenuOpen()
        // With no previous back stack entry, this page is the first destination. It therefore
        // navigates to main_home and pops main_subscription inclusively, so back cannot return
        // here. Otherwise it simply pops.
        if(findNavController().previousBackStackEntry==null){
            navigateWithBuilder("main_home"){
                popUpTo("main_subscription") { inclusive = true }
            }
        }else{
            navigateBack()
        }
    }

    /**
     * 关闭按钮点击事件
     */
    private fun onCloseClick(it:View) {
        payViewModel.logSubscribeEvent("Close")
        // 需要展示优惠时不关闭页面
        if(payViewModel.shouldShowOffer()){
            return
        }
        closeFragment()
    }

    /**
     * 免费试用开关点击事件
     */
    private fun onTrialToggleClick(view: View) {
        // The switch has already toggled when the click fires, so isChecked is the new state
        // passed to the view model.
        val isChecked = binding.switchTryout.isChecked
        payViewModel.updateCheckedItems(isChecked)
        AnalyticsTracker.logFirebaseEvent("Subscribe_Trial_Button")
    }
    /**
     * credits点击事件
     */
    private fun onCreditsClick(v: View){
        AnalyticsTracker.logFirebaseEvent("subscribe_credits")
        val creditsContent = payViewModel.uiState.value.creditsContent
        // With null or blank credits content, the dialog is not shown, although the event is still
        // logged.
        if(creditsContent.isNullOrBlank()) return
        CreditsDialogFragment().showDialog(childFragmentManager)
    }

    /**
     * 在切换商品时，视频的播放逻辑
     *
     * @param url 视频地址
     */
    fun onVideoUrlChanged(url: String) {
        // 若正在播放，且播放的是同一个，则不进行切换
        if (videoPlayer != null && videoPlayer!!.isInPlayingState && url == currentVideoUrl) {
            // An early return happens only when the player exists, is playing, and the URL is
            // unchanged. A different URL, or a stopped player, always rebuilds.
            return
        }
        currentVideoUrl = url
        // 开启全面屏支持
        GSYVideoType.setShowType(4)
        // The old playback is released first, then the options are rebuilt on the same view. The
        // video loops, starts once prepared, ignores touch gestures and is cached while it plays.
        if (videoPlayer != null && videoPlayer!!.isInPlayingState) {
            // 先释放掉
            videoPlayer!!.release()
        }

        //设置播放URL
        GSYVideoOptionBuilder()
            .setLooping(true)
            .setStartAfterPrepared(true)
            .setIsTouchWiget(false)
            .setSoundTouch(false)
            .setAutoFullWithSize(true)
            .setNeedOrientationUtils(false)
            .setUrl(url)
            .setCacheWithPlay(true)
            .build(videoPlayer)
        // 开始播放视频
        videoPlayer?.startPlayLogic()
    }

    /**
     * 根据订单信息发起Google订阅支付
     */
    fun onOrderReceived(bean: OrderBean) {
        // The builder receives the user id, the order id as a string and the store product id. It
        // then takes the base plan, the app-side product and order ids, and callNotify set to
        // false.
        val info = LDPayInfo.ProductSubsBuilder(bean.userId, bean.orderId.toString(), bean.otherProductId)
            .setBasePlanId(bean.otherPlanId)
            .setCallNotify(false)
            .setPlatformUserId(bean.userId)
            .setAppProductId(bean.productId)
            .setAppOrderId(bean.appOrderId)
            .build()
        // 切换订阅时带上旧的购买凭证和替换模式
        bean.subscribeSwitchRule?.subscribedPayToken?.let { info.setOldPurchaseToken(it) }
        // When a switch rule is present, the old purchase token and the replacement mode
        // (converted to Int) are attached, so the purchase replaces an existing subscription. Each
        // part that is missing is skipped.
        bean.subscribeSwitchRule?.replaceMode?.let { info.setReplacementMode(it.toInt()) }
        // The result comes back through onSuccess or onError on this fragment.
        LDGooglePay.startPay(requireActivity(), info, this)
    }

    @SuppressLint("SetTextI18n")
    fun refreshPriceInfo() {
        // Nothing happens until an item is checked.
        val selectedItem = productAdapter.data.firstOrNull { it.isChecked } ?: return
        // This makes the same trial-versus-base choice as onSubscribeClick, but it reads the
        // switch state directly.
        val productBo =
            if (binding.switchTryout.isChecked && selectedItem.relateProdBo != null) {
                selectedItem.relateProdBo!!
            } else {
                selectedItem.prodBo
            }
        // 判断订阅按钮是否可点击
        binding.llSubscription.isEnabled =
            productBo.isSubscribed == null || productBo.isSubscribed!!.toInt() != 1
        if (productBo.isSubscribed == null || productBo.isSubscribed!!.toInt() != 1) {
            // The fallback template holds one %s. A buttonDesc from the product replaces it and is
            // formatted the same way. For example, currency USD and amount 9.99 fill %s with " USD
            // 9.99", including the leading space.
            val strPrice = getString(R.string.continute) + "-" +
                    getString(R.string.price_total) + " %s"
            val strShow = productBo.buttonDesc ?: strPrice
            binding.tvSubscriptionValue.text = String.format(
                strShow,
                " " + productBo.currencyCode + " " + productBo.formatAmount
            )
        } else {
            binding.tvSubscriptionValue.text = getString(R.string.current_plan)
        }

        // With no text in uiState, the benefit list is not touched. It is also replaced only when
        // textType is 0 and the list is non-empty; otherwise the previous tvPriceInfo content
        // stays.
        val text = payViewModel.uiState.value.text ?: return
        val prodTextBo = productBo.prodTextBo
        if (prodTextBo != null) {
            val interestContents = prodTextBo.interestContents
            if (interestContents != null && text.textType == 0) {
                if (interestContents.isNotEmpty()) {
                    // This builds lines such as "[*] a" and "[*] b", joined by newlines.
                    // setSpannedText turns each [*] into a check image.
                    val sb = StringBuilder()
                    interestContents.forEachIndexed { index, s ->
                        sb.append("[*] $s")
                        if (index != interestContents.size - 1) {
                            sb.append("\n")
                        }
                    }
                    setSpannedText(
                        binding.tvPriceInfo,
                        sb.toString()
                    )
                }
            }
        }

    }
    /**
     * 设置textview文字
     */
    @SuppressLint("SetTextI18n")
    fun onPlanStateChanged(it: PayEvent2.ProductData) {
        // text为空时显示默认权益文案
        val text = it.text
        // Null text shows the default rights string, which also goes through marker replacement.
        if (text == null) {
            val str = getString(R.string.rights_and_interests_text)
            setSpannedText(binding.tvPriceInfo, str)
            return
        }
        //权益数据，用于显示
        if (text.textType == 0) {
            val sb = StringBuilder()
            val interestContents = text.interestContents
            interestContents.forEachIndexed { index, content ->
                sb.append("[*] $content")
                if (index != it.text!!.interestContents.size - 1) {
                    sb.append("\n")
                }
            }

            setSpannedText(binding.tvPriceInfo, sb.toString())
        } else {
            binding.tvLimited.text = text.discountTitle
            //显示优惠文案
            binding.tvLimitedDiscount.text = text.discount
            // 显示优惠价格文案
            val price = text.discountProdBo?.formatAmount?:""
            // A blank amount falls back to "0.00", and a blank currency falls back to "USD".
            val formatePrice = if (price.isBlank()) "0.00" else price
            val currencyCode = text.discountProdBo?.currencyCode?:""
            val currency = if (currencyCode.isBlank()) "USD" else currencyCode
            // 将动态参数中的货币符号和价格填充到优惠内容中（%s）
            val discountContentArr =
                text.discountContent.split("%s")
            val pre = discountContentArr.firstOrNull() ?: ""
            val post = discountContentArr.lastOrNull() ?: ""
            // The currency and price go between pre and post, in a 16dp font and a highlight
            // color.
            SpanUtils.with(binding.tvOriginalForYear)
                .append(pre)
                .append("$currency $formatePrice")
                .setFontSize(16, true)
                .setForegroundColor(Color.parseColor("#FEDE9A"))
                .append(post)
                .create()
            //原价显示
            val originalCurrencyCode = text.originalPriceProdBo?.currencyCode?:""
            val originalCurrency = if (originalCurrencyCode.isBlank()) "USD" else originalCurrencyCode
            val originalPricePrice = text.originalPriceProdBo?.formatAmount?:""
            val originalFormatePrice = if (originalPricePrice.isBlank()) "0.00" else originalPricePrice
            // 后台返回原价内容中包含%s，把%s去掉
            val originalPriceContent = text.originalPriceContent
            // The original price is shown in its own view. The %s placeholders in its label are
            // deleted rather than filled.
            binding.tvOriginalValue.text ="$originalCurrency $originalFormatePrice"
            binding.tvPriceYear.text = originalPriceContent.replace("%s", "")
        }
    }

    /**
     * 替换文字中的标记为对应的图片
     */
    private fun setSpannedText(view: TextView, text: String?) {
        // Null or blank text leaves the view unchanged.
        if (text == null || text.isBlank()) return
        val rdrawables: MutableList<Bitmap?> = ArrayList()
        val builder = SpannableStringBuilder(text)

        // The lazy pattern matches each bracketed run of non-whitespace characters separately,
        // such as [*] and [pointsLogo]. Any other bracketed token is skipped and stays as plain
        // text.
        val pattern = "\\[(\\S+?)]"
        val p: Pattern = Pattern.compile(pattern)
        val m: Matcher = p.matcher(text)
        while (m.find()) {
            val key: String = m.group()
            if (key == "[*]") {
                rdrawables.add(
                    ImageUtils.getBitmap(com.obroto.main.R.drawable.main_svg_sub_dui_gou)
                )
            } else if (key == "[pointsLogo]") {
                rdrawables.add(
                    ImageUtils.getBitmap(com.obroto.main.R.drawable.main_ic_gold)
                )
            } else {
                continue
            }
            // 设置 ImageSpan
            val drawable = rdrawables.removeAt(rdrawables.size - 1)
            drawable?.let {
                // The image covers exactly the marker's characters. The exclusive-exclusive flags
                // keep text typed at either edge outside the span.
                builder.setSpan(
                    RoundedImageSpan(requireContext(),it),
                    m.start(), m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
         }

        // The text is set even when no markers matched, in which case it shows as plain text.
        view.text=builder
    }
    /**
     * The success toast appears for every pay type. Only GOOGLE results carrying an LDNotifyInfo
     * go on to order checking and the page-view report.
     */
    override fun onSuccess(type: PayType, notifyInfo: Any?) {
        ToastHelper.show(getString(com.ld.smile.pay.R.string.ld_pay_success))
        if (type == PayType.GOOGLE) {
            val googleNotify = (notifyInfo as? LDNotifyInfo) ?: return
            LDLog.e("RechargeDialogFragment -> google pay success: $googleNotify")
            // A missing token or order id is passed as an empty string, not as null.
            val purchaseToken = googleNotify.payInfo?.purchaseToken ?: ""
            val orderId = googleNotify.payInfo?.otherOrderId ?: ""
            payViewModel.checkOrderInfo(purchaseToken, orderId)
            payViewModel.reportPageView()
        }
    }

    /**
     * The exception's string form is logged and shown in the toast.
     */
    override fun onError(e: LDException) {
        LDLog.e("RechargeDialogFragment -> google pay fail : $e")
        ToastHelper.show("pay fail : $e")
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        LogUtils.d("onConnected:$networkType")
        // On reconnect, a logged-out user relaunches the app. A logged-in user refetches the
        // product list.
        if(!AppStateHolder.getInstance().isLoggedIn()){
            AppUtils.relaunchApp(true)
        }else{
            // 网络连接上，重新查询商品列表
            payViewModel.queryProducts()
        }
    }

    /**
     * Disconnection is only logged; the page keeps its current state.
     */
    override fun onDisconnected() {
        LogUtils.d("onDisconnected")
    }
}
