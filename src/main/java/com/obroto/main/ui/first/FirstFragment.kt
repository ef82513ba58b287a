/*
 * Shows the start screen: a five-item banner, three step animations played in turn, a terms and
 * privacy line with two tappable links, and two buttons. initView wires the banner, calls loadGifs
 * and builds the text. loadGifs fetches the three step images on the IO dispatcher, then
 * applyFrames on the main thread puts them into the views and starts the chain that
 * animationCallback continues. The Go Photo button picks a destination from the account state, and
 * onDestroyView cancels pending loads and removes the callback so nothing continues once the view
 * is gone.
 */
package com.obroto.main.ui.first

import account.AccountManager
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import banner.BannerItem
import banner.HomeBannerAdapter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.g_2
import com.blankj.utilcode.util.k0_2
import com.blankj.utilcode.util.q_2
import com.bumptech.glide.Glide
import com.ld.common.base.ContainerActivity
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.R
import com.obroto.main.databinding.MainFragmentFirstBinding
import com.youth.banner.indicator.RectangleIndicator
import core.UserCache
import core.logEvent
import dialog.showTipDialog
import app.net.launchInFragment
import app.toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l5.c_2
import java.util.ArrayList
import java.util.Locale

class FirstFragment : BaseVbFragment<MainFragmentFirstBinding>() {

    /**
     * List order is banner display order; each item pairs a large and a small drawable.
     */
    private val banners: List<BannerItem> = listOf(
        BannerItem(
            R.drawable.main_ic_banner_trunk1,
            R.drawable.main_ic_banner_small1
        ),
        BannerItem(
            R.drawable.main_ic_banner_trunk2,
            R.drawable.main_ic_banner_small2
        ),
        BannerItem(
            R.drawable.main_ic_banner_trunk3,
            R.drawable.main_ic_banner_small3
        ),
        BannerItem(
            R.drawable.main_ic_banner_trunk4,
            R.drawable.main_ic_banner_small4
        ),
        BannerItem(
            R.drawable.main_ic_banner_trunk5,
            R.drawable.main_ic_banner_small5
        ),
    )

    private val bannerAdapter = HomeBannerAdapter(banners)

    // Plays the three step animations one after another, each starting when the previous one ends.
    private val animationCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            animations?.let {
                // Example: the chain starts at index 0 with frameIndex 0; the end of that
                // animation makes it 1 and starts index 1, then 2, then 3 % 3 = 0, so the three
                // loop forever.
                frameIndex++
                it[frameIndex % 3].start()
            }
        }
    }

    /**
     * Stays null until the IO block in loadGifs assigns it, so the callback does nothing before
     * then.
     */
    private var animations: Array<c_2>? = null
    /**
     * Holds exactly three requests per view, one per step image, in the same order as ivStep1 to
     * ivStep3.
     */
    private var loaders = ArrayList<p5.d_2<c_2>>()
    private var frameIndex = 0

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        g_2.L(requireActivity(), true)

        binding.banner.setAdapter(bannerAdapter)
            .setIndicator(RectangleIndicator(requireActivity()))
            .setIndicatorRadius(0)

        loadGifs()

        val locale = k0_2.j()
        // Only a locale equal to Locale.JAPANESE or Locale.KOREAN counts; every other locale takes
        // the default word order below.
        val isAsianLocale = locale == Locale.JAPANESE || locale == Locale.KOREAN

        // Segment order decides the sentence: the policy_agree text comes right after policy_use
        // by default, but at the very end for the two Asian locales. The two bracketed titles draw
        // in a different color and open their web pages when tapped.
        SpanUtils.with(binding.tvProtocol)
            .a(getString(com.ld.common.R.string.policy_use)).G(Color.parseColor("#80FFFFFF"))
            .apply { if (!isAsianLocale) a(getString(com.ld.common.R.string.policy_agree)).G(Color.parseColor("#80FFFFFF")) }
            .a("《${getString(com.ld.common.R.string.terms_conditions)}》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ContainerActivity.startWebPage(requireContext(), "https://www.photoapp.example/terms-conditions")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#33B7F0")
                }
            }).a(getString(com.ld.common.R.string.and)).G(Color.parseColor("#80FFFFFF"))
            .a("《${getString(com.ld.common.R.string.privacy_policy)}》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ContainerActivity.startWebPage(requireContext(), "https://www.photoapp.example/privacy-policy")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#33B7F0")
                }
            }).apply {
                if (isAsianLocale) a(getString(com.ld.common.R.string.policy_agree)).G(Color.parseColor("#80FFFFFF"))
            }.p()

        binding.homeDiffusionButton.setOnClickListener {
            onGoPhotoClicked(it)
        }

        q_2.r(binding.ivFeedback) {
            onFeedbackClicked(it)
        }
    }

    fun onGoPhotoClicked(v: View) {
        logEvent("Log_GoPhoto")
        val accountViewModel = AccountManager
        // While the account is not ready, the dialog is shown and the method returns, so no
        // navigation happens.
        if (!accountViewModel.getInstance().isReady()) {
            showTipDialog(
                getString(com.ld.common.R.string.restart_app_by_cancel),
                { e_2.Z(true) },
                "",
                getString(com.ld.common.R.string.string_ok),
                "",
                {},
                false,
                true
            )
            return
        } else if (accountViewModel.getInstance().isVip()) {
            // A VIP user with no user models must create an avatar first; one with models goes
            // straight home.
            if (accountViewModel.getInstance().getUserModels()
                    .isNullOrEmpty()
            ) {
                findNavController().navigate(R.id.main_create_avatar)
            } else {
                findNavController().navigate(
                    R.id.main_home,
                    null,
                    navOptions {
                        // Inclusive removes this start screen from the back stack, so Back from
                        // home does not return here.
                        popUpTo(R.id.main_first) {
                            inclusive = true
                        }
                    }
                )
            }
        } else if (accountViewModel.getInstance().needRecharge()) {
            // Checked only for non-VIP users, and before the cached model, so a user who needs to
            // recharge never reaches home this way.
            findNavController().navigate(R.id.main_recharge_dialog)
        } else if (UserCache.getLastModel() != null) {
            // A non-VIP user who needs no recharge goes home only if a last model is cached;
            // otherwise they create an avatar.
            findNavController().navigate(
                R.id.main_home,
                null,
                navOptions {
                    popUpTo(R.id.main_first) {
                        inclusive = true
                    }
                }
            )
        } else {
            findNavController().navigate(R.id.main_create_avatar)
        }
    }

    fun onFeedbackClicked(v: View) {
        if (AccountManager.getInstance().isReady()) {
            findNavController().navigate(
                R.id.main_feedback,
                null,
                navOptions {
                    popUpTo(R.id.main_first) {
                        // Not inclusive: this screen stays under feedback, so Back returns here.
                        inclusive = false
                    }
                }
            )
        } else {
            ToastHelper.showToast(getString(com.ld.common.R.string.loading_retry))
        }
    }

    override fun onDestroyView() {
        // Requests are cancelled and the list is emptied before the view goes, so a later view
        // starts again with three fresh entries.
        loaders.forEach { it.cancel(true) }
        loaders.clear()
        super.onDestroyView()
        g_2.L(requireActivity(), false)
        animations?.forEach { animation ->
            animation.stop()
            // Without unregistering, an ending animation would keep starting the next one after
            // the view is destroyed.
            animation.unregisterAnimationCallback(animationCallback)
        }
    }

    private fun loadGifs() {
        loaders.add(
            Glide.with(this).x().load(R.drawable.main_step_1)
                .G1()
        )
        loaders.add(
            Glide.with(this).x().load(R.drawable.main_step_2)
                .G1()
        )
        loaders.add(
            Glide.with(this).x().load(R.drawable.main_step_3)
                .G1()
        )
        // The IO block works on this copy, so clearing loaders on the main thread cannot change
        // the list while it is being read.
        val pending = loaders.toList()
        launchInFragment(Dispatchers.IO) {
            // Each get() blocks the IO thread until its request finishes; the result keeps the
            // step order 1 to 3.
            animations = pending.map { it.get() }.toTypedArray()
            withContext(Dispatchers.Main) {
                applyFrames()
            }
        }
    }

    private fun applyFrames() {
        loaders.forEach { it.cancel(true) }
        // Indexes 0 to 2 rely on exactly three requests having been added in loadGifs.
        binding.ivStep1.setImageDrawable(animations!![0])
        binding.ivStep2.setImageDrawable(animations!![1])
        binding.ivStep3.setImageDrawable(animations!![2])
        // Each animation is stopped and gets the callback first, so only the explicit start of
        // index 0 below begins the chain.
        animations?.forEach { animation ->
            animation.stop()
            animation.q(1)
            animation.registerAnimationCallback(animationCallback)
        }
        animations?.get(0)?.start()
    }
}
