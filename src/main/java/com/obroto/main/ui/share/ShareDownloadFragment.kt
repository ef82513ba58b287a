/*
 * Shows a generated material either as a paged image gallery or as a looping video, and lets the
 * user share it, download the current item, delete it or remove the watermark. Clicks call into
 * ShareDownloadViewModel, and initObserver hands the fragment to collector objects that react to
 * its flows and call back into onMaterialImagesLoaded or onMaterialVideoLoaded. Reward results
 * come back through rewardLauncher, which either calls showWaterMark(true) or starts a download.
 * PreferenceDef.firstBackResult is shared state: any share or download click clears it, and while
 * it is set the first back press shows a feedback prompt. FLAG_SECURE is set in initView and
 * cleared in onDestroyView.
 */
package com.obroto.main.ui.share

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.AnalyticsTracker
import app.common.DataReportUtils
import app.common.PreferenceDef
import app.ext.navigateBackToRoot
import app.ext.navigateWithOptions
import app.net.DensityUtils
import app.net.setGone
import app.net.setOnDebouncedClickListener
import app.net.setVisible
import app.net.launchInFragment
import app.toast.ToastHelper
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.ld.common.AppStateHolder
import com.ld.common.R as CommonR
import com.ld.common.bean.MaterialGenBean
import com.ld.common.dialog.TipsDialogFragment
import com.ld.lib_base.base.BaseVbFragment
import com.obroto.main.MainViewModel
import com.obroto.main.R
import com.obroto.main.databinding.MainFragmentShareDownloadBinding
import com.obroto.main.widget.CustomVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.youth.banner.config.IndicatorConfig
import share.PhotoAdapter
import share.ShareBtnAdapter

/**
 * 下载预览/分享页。
 *
 * 负责图片预览、视频播放、下载、分享、水印开关，以及 Feedback 与奖励结果回调。
 */
class ShareDownloadFragment : BaseVbFragment<MainFragmentShareDownloadBinding>() {

    val shareViewModel: ShareDownloadViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    private var pagerAdapter: PhotoAdapter? = null
    var thumbnailAdapter: ShareBtnAdapter? = null
    private var muted = false
    private var videoPlayer: CustomVideoPlayer? = null
    /**
     * Set only when onPause itself paused a playing video, so onResume resumes only playback that
     * this fragment stopped.
     */
    private var pausedByVideo = false
    /**
     * Read at call time, so a download that waits for a permission grant saves whichever page is
     * showing when the grant arrives.
     */
    private val currentItemIndex: Int get() = binding.imagePager.currentItem

    /**
     * With no data loaded, the nullable toString gives the text "null", and that is what gets
     * reported.
     */
    val materialIdText: String
        get() = shareViewModel.uiState.value.data?.materialId.toString()

    private val exceptionCodeText: String
        get() = shareViewModel.uiState.value.data?.exceptionCode.toString()

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is created. A result that is not RESULT_OK, or has no user_rewarded flag, is
     * ignored, and any rewarded_type other than the two handled does nothing.
     */
    val rewardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val userRewarded = it.data?.getBooleanExtra("user_rewarded", false) ?: false
            val rewardedType = it.data?.getStringExtra("rewarded_type") ?: ""
            if (!userRewarded) return@registerForActivityResult
            when (rewardedType) {
                "Watermark" -> shareViewModel.showWaterMark(true)
                "Download" -> requestDownload()
            }
        }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps this window out of screenshots and screen recordings while the screen
        // is open.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleFrame)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.deleteLayout)
        binding.back.setOnDebouncedClickListener {
            // Goes through the dispatcher so the top-bar back button reaches the same callback as
            // system back, including the feedback prompt.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.more.setOnDebouncedClickListener {
            binding.deleteFrame.isVisible = !binding.deleteFrame.isVisible
            DataReportUtils.reportClick(
                "Conclusion", "More", mapOf(
                    "Label1" to materialIdText,
                    "Lable2" to exceptionCodeText,
                )
            )
        }
        binding.deleteFrame.setOnDebouncedClickListener {
            binding.deleteFrame.setGone()
            DataReportUtils.reportClick(
                "Conclusion", "Delete", mapOf(
                    "Label1" to materialIdText,
                    "Lable2" to exceptionCodeText,
                )
            )
        }

        // type 为 -1 时下载，其余为分享渠道
        thumbnailAdapter = ShareBtnAdapter()
        binding.bottomButtons.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = thumbnailAdapter
        }
        // Share types map to a channel name: 999 logs Album_More and passes an empty name, as does
        // any unknown type, and the report then shows "More" for a blank name.
        thumbnailAdapter?.setOnItemClickListener { _, _, pos ->
            val data = thumbnailAdapter?.getItemOrNull(pos) ?: return@setOnItemClickListener
            val materialId =
                shareViewModel.uiState.value.data?.materialId
            // Once the user has shared or downloaded, the next back press goes straight to root
            // without the feedback prompt.
            PreferenceDef.firstBackResult = false
            if (data.type != -1) {
                val shareContent = when (data.type) {
                    0 -> "Line"
                    1 -> "Tiktok"
                    2 -> "Facebook"
                    3 -> "Instagram"
                    4 -> "WhatsApp"
                    999 -> {
                        AnalyticsTracker.logFirebaseEvent("Album_More")
                        ""
                    }

                    else -> ""
                }

                shareViewModel.shareContent(
                    shareContent,
                    binding.imagePager.currentItem
                )

                // The share path collects and reports only when a material id exists, whereas the
                // download path below reports even without one.
                materialId?.let { mid ->
                    mainViewModel.appCollect("K4L1P6", mid)
                    DataReportUtils.reportClick(
                        "Conclusion", "Share", mapOf(
                            "Label1" to mid.toString(),
                            "Lable2" to exceptionCodeText,
                            "Lable3" to shareContent.ifBlank {
                                "More"
                            },
                        )
                    )
                }


            } else {
                // A non-VIP user with num 0 gets the download dialog. A VIP user, or anyone with
                // num 2, downloads at once.
                if (!AppStateHolder.state.isVip() && data.num <= 0) {
                    DownloadDialogFragment.newInstance("Download")
                        .showDialog(childFragmentManager)
                } else {
                    requestDownload()
                }
                materialId?.let {
                    mainViewModel.appCollect("F7H3J1", it)
                }

                // With no material id this reports the text "null" for Label1.
                DataReportUtils.reportClick(
                    "Conclusion", "Download", mapOf(
                        "Label1" to materialId.toString(),
                        "Lable2" to exceptionCodeText,
                    )
                )
            }

        }


        binding.deleteLayout.setOnDebouncedClickListener {
            binding.deleteFrame.setGone()
            TipsDialogFragment.newInstance(
                getString(CommonR.string.conlusion_delete_norecoverd),
                btnRightText = getString(CommonR.string.conlusion_confirm),
            ).setOnRightClickListener {
                // The delete runs only from the confirm button, and the left button only reports
                // the cancel.
                shareViewModel.deleteCurrent()
                DataReportUtils.reportClick(
                    "Conclusion", "ConfirmDelete", mapOf(
                        "Label1" to materialIdText,
                        "Lable2" to exceptionCodeText,
                    )
                )
            }.setOnLeftClickListener {
                DataReportUtils.reportClick(
                    "Conclusion", "Cancel", mapOf(
                        "Label1" to materialIdText,
                        "Lable2" to exceptionCodeText,
                    )
                )
            }.showDialog(childFragmentManager)
        }

        // Tied to viewLifecycleOwner, so the callback goes away with the view. It is enabled, so
        // it takes every back press on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // The first back press with the flag set shows the prompt instead of leaving. "Give
            // feedback" opens the feedback route and "not now" returns to root.
            if (PreferenceDef.firstBackResult) {
                TipsDialogFragment.newInstance(
                    getString(CommonR.string.feedback_not_satisfied),
                    btnRightText = getString(CommonR.string.feedback_give),
                    btnLeftText = getString(CommonR.string.feedback_notnow),
                ).setOnRightClickListener {
                    DataReportUtils.reportClick(
                        "FeedbackPage", "GiveFeedback", mapOf(
                            "Label1" to materialIdText,
                        )
                    )
                    navigateWithOptions("main_feedback?from=FeedbackPage")
                }.setOnLeftClickListener {
                    DataReportUtils.reportClick(
                        "FeedbackPage", "Back", mapOf(
                            "Label1" to materialIdText,
                        )
                    )
                    navigateBackToRoot()
                }.showDialog(childFragmentManager)
                // Cleared as soon as the prompt is shown, whatever the user picks, so a second
                // back press goes straight to root.
                PreferenceDef.firstBackResult = false
                DataReportUtils.reportShowCategory(
                    "FeedbackPage", mapOf(
                        "Label1" to materialIdText,
                    )
                )
            } else {
                navigateBackToRoot()
            }

        }
    }

    override fun initObserver() {
        // Each flow is collected in its own coroutine, and each collector is given the fragment
        // itself, so it can reach the fragment's public members and callbacks.
        launchInFragment { shareViewModel.events.collect(ShareEventCollector(this@ShareDownloadFragment)) }
        launchInFragment { shareViewModel.uiState.collect(PreviewCollector(this@ShareDownloadFragment)) }
        launchInFragment { shareViewModel.watermarkEnabled.collect(WatermarkCollector(this@ShareDownloadFragment)) }
        launchInFragment { mainViewModel.homeConfigFlow.collect(ShareChannelCollector(this@ShareDownloadFragment)) }
        launchInFragment { shareViewModel.shareButtons.collect(ShareListCollector(this@ShareDownloadFragment)) }
        observeLoadState(shareViewModel)
    }

    /**
     * Switches to the image layout, hides the sound toggle and builds a fresh pager adapter for
     * the material's URLs.
     */
    fun onMaterialImagesLoaded(material: MaterialGenBean) {
        binding.photoLayout.setVisible()
        binding.videoLayout.setGone()
        binding.sound.setGone()

        pagerAdapter = PhotoAdapter(this).apply {
            setOnItemChildClickListener { _, view, _ ->
                if (view.id == R.id.ll_water_mark) {
                    AnalyticsTracker.logFirebaseEvent("Album_Watermark")
                    shareViewModel.removeWaterMark()
                }
            }

        }
        binding.imagePager.adapter = pagerAdapter
        // Indicator sizes are in pixels from dp: round 8dp dots, with the selected one stretched
        // to 14dp.
        binding.indicator.indicatorConfig.height = DensityUtils.dp(8)
        binding.indicator.indicatorConfig.normalWidth = DensityUtils.dp(8)
        // ARGB white at alpha 0x66, roughly 40% opacity, for unselected dots.
        binding.indicator.indicatorConfig.normalColor = Color.parseColor("#66FFFFFF")
        binding.indicator.indicatorConfig.selectedColor = Color.WHITE
        //选中的宽度
        binding.indicator.indicatorConfig.selectedWidth = DensityUtils.dp(14)
        binding.indicator.indicatorConfig.radius = DensityUtils.dp(4)
        binding.indicator.indicatorConfig.gravity = IndicatorConfig.Direction.CENTER
        binding.indicator.indicatorConfig.indicatorSpace = DensityUtils.dp(10)

        // The indicator is not bound to the pager, so each page change is passed on by hand.
        binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }
        })
        pagerAdapter?.setList(material.outputObj.urls)

        // Restores the page kept in photoDetail, or page 0 when none, without animating.
        val currentPos = shareViewModel.photoDetail?.currentPos ?: 0
        binding.imagePager.setCurrentItem(currentPos, false)
        // The dot count comes from outputObj.num, not from the number of URLs.
        binding.indicator.indicatorConfig.indicatorSize = material.outputObj.num
        binding.indicator.indicatorConfig.currentPosition = currentPos
        binding.indicator.requestLayout()

    }

    /**
     * Switches to the video layout, wires the mute and watermark buttons, and starts playback of
     * the first URL.
     */
    fun onMaterialVideoLoaded(material: MaterialGenBean) {
        binding.photoLayout.setGone()
        binding.videoLayout.setVisible()
        videoPlayer = binding.videoPlayer

        binding.sound.setOnDebouncedClickListener {
            AnalyticsTracker.logFirebaseEvent("Album_Mute")
            // The icon shows the state after the tap: when currently muted, the open-sound icon is
            // set and muting is turned off.
            if (muted) {
                binding.sound.setImageResource(R.drawable.main_svg_sound_open)
            } else {
                binding.sound.setImageResource(R.drawable.main_svg_sound_close)
            }
            // Applied through the shared GSYVideoManager before the local flag flips, so both move
            // to the same new state.
            GSYVideoManager.instance().setNeedMute(!muted)
            muted = !muted
        }

        binding.videoPlayer.closeWaterMarkView.setOnDebouncedClickListener {
            AnalyticsTracker.logFirebaseEvent("Album_Watermark")
            shareViewModel.removeWaterMark()
        }
        // A player already past its initial state is left alone, so a repeated emission does not
        // restart playback, though the click listeners above are still set again.
        if (videoPlayer!!.currentState > 0) return
        // With no URL the layout still switches, but nothing plays.
        val videoUrl =
            material.outputObj.urls.firstOrNull() ?: return

        // Playback loops, starts as soon as it is prepared and caches while playing, with no
        // orientation handling.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        GSYVideoOptionBuilder()
            .setLooping(true)
            .setStartAfterPrepared(true)
            .setAutoFullWithSize(true)
            .setNeedOrientationUtils(false)
            .setUrl(videoUrl)
            .setCacheWithPlay(true)
            .build(videoPlayer)
        // Starting sound follows defaultPlaySound, separately from the muted flag used by the
        // sound button.
        videoPlayer?.mute = !material.outputObj.defaultPlaySound
        videoPlayer?.startPlayLogic()
    }

    override fun onDestroyView() {
        // The player is released before super so this happens while the view still exists.
        videoPlayer?.release()
        super.onDestroyView()

        // Clears the flag set in initView so other screens can be captured again.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a video that is actually playing, and not one this fragment has already
        // paused.
        if (!pausedByVideo && videoPlayer?.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
            videoPlayer?.onVideoPause()
            pausedByVideo = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (pausedByVideo) {
            videoPlayer?.onVideoResume(false)
            pausedByVideo = false
        }
    }

    private fun requestDownload() {
        // Below Android Q the write-storage permission is requested first, and a denial only shows
        // a toast. From Q on, the save runs directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onDenied() {
                        ToastHelper.show("no permission")
                    }

                    override fun onGranted() {
                        // The page index is read when the grant arrives, not when the download was
                        // requested.
                        shareViewModel.downloadAndSave(currentItemIndex)
                    }
                })
                .request()
        } else {
            shareViewModel.downloadAndSave(currentItemIndex)
        }
    }


}
