/*
 * Shows a template's details in a ViewPager2 fed by TemplateDetailAdapter, plays each page's
 * preview video through GSYVideoPlayer, and starts generation by asking DetailViewModel for an STS
 * answer, either directly or after a rewarded ad reports success. Flows from DetailViewModel drive
 * the screen: material data goes to MaterialDetailCollector, STS results go to
 * GotoResultCollector, and stsEvents re-enable the create button that a click disabled. handleErr
 * turns each API error code into navigation, a toast or a dialog. The companion functions hand the
 * view model, binding, adapter, error handler and player start to other code in the module. Video
 * playback is paused, resumed and released with the fragment and its view.
 */
package com.obroto.main.ui.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ld.common.bean.MaterialDetailBean
import com.ld.lib_base.base.BaseVbFragment
import com.ld.lib_base.net.ApiException
import com.obroto.main.MainViewModel
import com.obroto.main.R
import com.obroto.main.databinding.MainFragmentTemplateDetailBinding
import com.obroto.main.ui.admax.RewardedAdActivity
import com.obroto.main.widget.CustomVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import detail.DetailEvent
import detail.DetailViewModel
import adapter.TemplateDetailAdapter
import app.toast.ToastHelper
import app.router.RouterManager
import app.ext.gmt8ToLocal
import app.ext.navigateWithOptions
import app.net.launchInFragment
import app.net.launchFlowInFragment
import app.net.setOnDebouncedClickListener
import statusbar.StatusBarSetup
import kotlinx.coroutines.delay

class TemplateDetailFragment : BaseVbFragment<MainFragmentTemplateDetailBinding>() {

    companion object {
        internal fun generateViewModelOf(fragment: TemplateDetailFragment) = fragment.generateViewModel

        internal fun bindingOf(fragment: TemplateDetailFragment) = fragment.binding

        internal fun adapterOf(fragment: TemplateDetailFragment) = fragment.templateDetailAdapter

        internal fun handleErrorOf(fragment: TemplateDetailFragment, e: ApiException) = fragment.handleErr(e)

        internal fun playVideoAt(fragment: TemplateDetailFragment, position: Int) = fragment.playerVideo(position)
    }

    /**
     * Assigned in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var templateDetailAdapter: TemplateDetailAdapter

    //适用于activity之间在Fragment使用同一个viewModel
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to this fragment, unlike the activity-shared MainViewModel above, so its state ends
     * with the fragment.
     */
    val generateViewModel: DetailViewModel by viewModels<DetailViewModel>()

    /**
     * Registered as a property initializer because the Activity Result API needs the launcher
     * registered before the fragment is created.
     */
    private val rewardAdLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // A missing result intent or a missing extra both count as false, so only an explicit
            // true reward starts the STS request.
            if (intent?.getBooleanExtra("user_rewarded", false) == true) {
                //拉起广告 观看成功后
                generateViewModel.fetchAliYunSts()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        templateDetailAdapter = TemplateDetailAdapter(this)
        // 标题
        setToolbar {
            setLeftIcon {
                generateViewModel.trackEvent("Back", "Click")
                // This goes through the dispatcher, so the enabled back callback registered below
                // also handles it, showing the interstitial before navigating up.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        applyModule(StatusBarSetup())
        binding.flWatchAdCreate.setOnDebouncedClickListener {
            val intent = Intent(requireContext(), RewardedAdActivity::class.java)
            intent.putExtra("type", "Template")
            rewardAdLauncher.launch(intent)
        }
        binding.tvToCreate.setOnDebouncedClickListener {
            generateViewModel.trackEvent("Generate", "Click")
            generateViewModel.fetchAliYunSts()
            // The button stays disabled until an stsEvents event re-enables it, which blocks
            // repeated STS requests while one is pending.
            binding.tvToCreate.isEnabled = false
        }
        binding.vp2TempDetail.apply {
            adapter = templateDetailAdapter
        }
        // Keeps one page on each side of the current page built, so neighbouring player views
        // already exist when a swipe lands on them.
        binding.vp2TempDetail.offscreenPageLimit = 1
        // 添加返回键回调
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            // 此处代码在返回键被按下时执行
            viewModel.showInterstitialAd("TemplateDetail")
            // The callback is enabled and tied to viewLifecycleOwner, so it replaces the default
            // back handling only while this view exists.
            findNavController().navigateUp()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        launchFlowInFragment {
            generateViewModel.material.collect(MaterialDetailCollector(this@TemplateDetailFragment))
        }
        launchFlowInFragment {
            // A granted STS answer opens the album with it; a failure goes to handleErr.
            generateViewModel.sts.collect(GotoResultCollector(this@TemplateDetailFragment))
        }

        launchFlowInFragment {
            generateViewModel.stsEvents.collect { event ->
                when (event) {
                    is DetailEvent.RetrySts -> {
                        binding.tvToCreate.isEnabled = true
                    }

                    is DetailEvent.ClickGenerateFree -> {
                        binding.tvToCreate.isEnabled = true
                    }

                    is DetailEvent.RetryUpload -> {

                    }

                    is DetailEvent.UploadFailed -> {
                        binding.tvToCreate.isEnabled = true
                    }

                    is DetailEvent.UploadSuccess -> {
                        binding.tvToCreate.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Runs inside a fragment coroutine, so the navigation and dialogs happen there. Example: code
     * 1110 with pageFrom "Home" and materialId 5 opens "up_subscription?from=Home&tmplId=5", then
     * toasts e.msg.
     */
    fun handleErr(e: ApiException) {
        launchInFragment {
            when (e.code) {
                1110 -> {
                    this@TemplateDetailFragment.navigateWithOptions(
                        "up_subscription?from=${generateViewModel.pageFrom}&tmplId=${generateViewModel.materialId}"
                    )
                    ToastHelper.showToast(e.msg)
                }
                1111 -> {
                    this@TemplateDetailFragment.navigateWithOptions(
                        "credit_history?from=CreditsRunout"
                    )
                }
                1101, 1102 -> {
                    RouterManager.navigateToSubscription(
                        this@TemplateDetailFragment,
                        "Generate2",
                        generateViewModel.materialId
                    )
                    ToastHelper.showToast(e.msg)
                }
                803, 807, 1107, 1112 -> {
                    RouterManager.navigateToSubscription(
                        this@TemplateDetailFragment,
                        "Generate",
                        generateViewModel.materialId
                    )
                }
                1103 -> {
                    ToastHelper.showToastWithArg(
                        e.msg,
                        generateViewModel.getNextGrantTime().gmt8ToLocal() ?: ""
                    )
                }
                804 -> {
                    // Shown through childFragmentManager, so the dialog belongs to this fragment.
                    GenerateUpperLimitDlFm().showDialog(childFragmentManager)
                }
                808, 809 -> {
                    PayCountLimitDlFm().showDialog(childFragmentManager)
                }

                else -> {
                    // Any code not listed above only shows the server message.
                    ToastHelper.showToast(e.msg)
                }
            }
        }
    }

    /**
     * Looks up the player view of the page at position. If that item view is not built yet, it
     * retries every 50 ms until the view exists.
     */
    private fun playerVideo(position: Int) {
        val path =
            templateDetailAdapter.getViewByPosition(position, R.id.video_player_detail)
        if (path == null) {
            // 条目视图尚未创建，稍后重试
            launchInFragment {
                delay(50L)
                playerVideo(position)
            }
            return
        }
        // A view that exists but is not a CustomVideoPlayer ends the call without any playback.
        if (path !is CustomVideoPlayer) return
        val materialBean = templateDetailAdapter.getItem(position)
        val videoUrl = materialBean.detailPreviewVideoUrl
        // Sets the global GSY display type before the player is built, so this video uses the
        // default scaling.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        // The video loops, starts once prepared, and caches while it plays. The page position is
        // set as the play position.
        GSYVideoOptionBuilder().setLooping(true)
            .setStartAfterPrepared(true)
            .setAutoFullWithSize(true)
            .setNeedOrientationUtils(false)
            .setUrl(videoUrl)
            .setCacheWithPlay(true)
            .setPlayPosition(position)
            .build(path)
        // Mutes when isDefaultPlaySound is 0. Any other value plays with sound, so 1 gives audible
        // playback.
        path.mute = materialBean.isDefaultPlaySound == 0
        path.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        // GSYVideoManager controls a shared player, so this pauses whichever video is current when
        // the fragment pauses.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroyView() {
        // Releases every GSY player before the view hierarchy is torn down, so no video keeps
        // playing into a destroyed view.
        GSYVideoManager.releaseAllVideos()
        super.onDestroyView()
    }

}
