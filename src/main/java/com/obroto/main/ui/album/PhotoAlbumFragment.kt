/*
 * Runs a photo-picking screen: a four-column grid of local media loaded page by page, a folder
 * popup that switches the shown folder, a bottom bar of picked photos, camera capture and a crop
 * screen. User taps go into PhotoAlbumViewModel, and its state flows and one-shot event stream
 * come back here, where collectors update the grid, title and bottom bar or open child fragments
 * and dialogs. The popup and adapter are held in nullable fields, and collectors reach them
 * through null-safe calls. When the shared home config enables it for non-VIP users, a banner ad
 * goes above the content, and banner lifecycle calls are forwarded to a delegate.
 */
package com.obroto.main.ui.album

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity.RESULT_CANCELED
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.ld.common.R as CommonR
import com.ld.common.UserManager
import com.ld.lib_base.base.BaseVbFragment
import com.luck.picture.lib.R as PictureR
import com.luck.picture.lib.animators.AlphaInAnimationAdapter
import com.luck.picture.lib.animators.SlideInBottomAnimationAdapter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnRecyclerViewScrollStateListener
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.utils.MediaStoreUtils
import com.obroto.main.MainViewModel
import com.obroto.main.R
import com.obroto.main.databinding.MainFragmentAlbumBinding
import b2.MediaAdapter
import app.popup.AlbumFolderPopup
import app.popup.CropTipsPopup
import app.album.state.AlbumDataState
import app.album.state.AlbumSelectState
import app.album.state.FolderState
import app.common.AnalyticsTracker
import app.common.PreferenceDef
import com.ld.common.AppStateHolder
import app.net.dp
import app.net.launchFlowInFragment
import app.net.launchInFragment
import app.net.toJson
import app.ext.loadImageWith
import app.ext.navigateBack
import app.ext.navigateWithBuilder
import app.toast.ToastHelper
import ads.BannerAd
import ads.BannerAdImpl
import dialog.TipsDialog
import kotlinx.coroutines.delay

/**
 * Album picker screen: a four-column photo grid with folder switching, a bottom bar of selected
 * photos, camera capture and crop, and an optional banner ad. The BannerAd callbacks are all
 * forwarded to bannerAdDelegate.
 */
class PhotoAlbumFragment : BaseVbFragment<MainFragmentAlbumBinding>(), AlbumBottomBar.Listener,BannerAd {
    /**
     * Receives every BannerAd call this fragment gets, so the fragment itself holds no ad state.
     */
    private val bannerAdDelegate = BannerAdImpl()

    /**
     * Settings screen launcher; a cancelled result, which is how returning from the app details
     * page usually reports, triggers a fresh permission check for the request the view model
     * recorded.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_CANCELED) {
            checkPermissionsAndCapture()
        }
    }
    /**
     * On a successful capture the image was written to cameraImageUri, the URI stored just before
     * launch, so that stored value is what the view model receives.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            albumViewModel.handleCameraResult(cameraImageUri)
        }
    }

    /**
     * Set by startCameraImageCapture before each launch and read back in the capture callback.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Stays null until the delayed setup in initAlbumListPopWindow succeeds, so every use is
     * null-safe.
     */
    private var albumPopup: AlbumFolderPopup? = null
    /**
     * Kept so showTipsDialog can tell whether a tips dialog is already on screen.
     */
    private var tipsDialog: Dialog? = null

    /**
     * Bottom-bar "next" action: logs the analytics event, then leaves validation and submission to
     * the view model.
     */
    override fun onNext() {
        AnalyticsTracker.logFirebaseEvent("album_next")
        albumViewModel.onNext()
    }

    /**
     * Removing a photo from the bottom bar goes through the same updateSelect path the view model
     * uses for selection changes, passing true.
     */
    override fun onDelete(item: LocalMedia) {
        albumViewModel.updateSelect(true, item)
    }

    /**
     * Setting the current media makes currentMediaFlow emit, which opens CropFragment in
     * initObserver.
     */
    override fun onClipping(item: LocalMedia) {
        albumViewModel.setCurrentMedia(item)
    }

    override fun getBannerAdView(
        context: Context, from: String
    ): View {
        // The same delegate also gets pause, resume and detach, so the returned view follows this
        // fragment's lifecycle.
        return bannerAdDelegate.getBannerAdView(context, from)

    }

    private val albumViewModel: PhotoAlbumViewModel by viewModels()
    private val photoViewModel: MainViewModel by activityViewModels()
    private var albumAdapter: MediaAdapter? = null


    /**
     * Builds the folder popup and anchors it to the title bar; the arrow in the title bar turns as
     * the popup shows and hides.
     */
    fun initAlbumListPopWindow() {
        // The short delay lets the title bar finish layout before it becomes the anchor;
        // runCatching means a failure just leaves albumPopup null and the folder title click does
        // nothing.
        launchInFragment {
            delay(100)
            runCatching {
                albumPopup = AlbumFolderPopup(this@PhotoAlbumFragment, requireContext()).also { it.setClickedView(
                    binding.titleBar
                ) }
                // 设置Popup窗口监听器
                albumPopup?.setListener(object : AlbumFolderPopup.FolderListener {
                    override fun onDismissPopupWindow() {
                        rotateArrow(binding.titleBar.binding.arrowText, false)
                    }

                    override fun onShowPopupWindow() {
                        rotateArrow(binding.titleBar.binding.arrowText, true)
                    }

                    override fun onItemClick(i: Int, curFolder: LocalMediaFolder) {
                        // Switching folders makes mediaListFlow emit the new folder's media, which
                        // refreshes both title and grid.
                        albumViewModel.switchFolder(curFolder)
                    }
                })
            }
        }
    }

    /**
     * Starts one collector per view-model stream; each runs in the fragment's scope and writes
     * straight into binding views.
     */
    override fun initObserver() {

        launchFlowInFragment {
            albumViewModel.events.collect { event ->
                when (event) {
                    is AlbumEvent.ShowDialog -> showTipsDialog(event.tips)
                    is AlbumEvent.ShowPreview -> {
                        // The preview is stacked over the grid in its own container and added to
                        // the back stack, so Back closes it first; commitAllowingStateLoss lets
                        // the event be handled even after state is saved.
                        val fragment=PicturePreviewFragment.newInstance(event.position)
                        childFragmentManager.beginTransaction()
                            .add(R.id.fl_fragment_preview,fragment,"PicturePreviewFragment2")
                            .addToBackStack("PicturePreviewFragment2")
                            .commitAllowingStateLoss()
                    }

                    is AlbumEvent.GoSetting -> {
                        openAppSettings()
                    }

                    is AlbumEvent.SubmitSuccess -> {
                        // The JSON is URI-encoded so it travels as one path segment of the route;
                        // popUpTo then removes the screens above the home destination.
                        val train = Uri.encode(event.train.toJson())
                        navigateWithBuilder("main_avatar_generating/$train") {
                            popUpTo("main_home")
                        }
                    }

                    is AlbumEvent.HugPhotoTips -> {
                        val fragment=AlbumBetterEffectDlFm.newInstance(event.media)
                        fragment.showDialog(childFragmentManager)
                    }

                    is AlbumEvent.ScrollTo -> {
                        // Keeps the bottom bar in step with the view model, for example after a
                        // photo is added at its end.
                        binding.albumBottomBar.scrollTo(event.position)
                    }

                    is AlbumEvent.CropSuccess -> {
                        binding.albumBottomBar.refreshItem(event.media)
                    }
                }
            }
        }

        launchFlowInFragment {
            albumViewModel.folderStateFlow.collect { data: AlbumDataState ->
                binding.titleBar.setTitle(getString(CommonR.string.all_albums))
                // Passes folder data to the popup only when the popup already exists.
                albumPopup?.setFolders(data.folders)
                LogUtils.d("data.albumPromptUrl", data.albumPromptUrl)
                // A blank prompt URL leaves the prompt area as it is; only a non-blank URL shows
                // the container and loads the image.
                if (data.albumPromptUrl.isNotBlank()) {
                    (binding.albumBottomBar.getPromptView().parent as? View)?.isVisible = true
                    // Load the prompt image at its original size
                    loadImageWith(binding.albumBottomBar.getPromptView(), data.albumPromptUrl) {
                        override(Int.MIN_VALUE, Int.MIN_VALUE)
                    }
                }
            }
        }

        launchFlowInFragment {
            // A bucketId of -1 gets the shared "all albums" title; any other folder shows its own
            // name.
            albumViewModel.mediaListFlow.collect { state: FolderState ->
                binding.titleBar.setTitle(
                    if (state.folder?.bucketId == -1L) {
                        getString(CommonR.string.all_albums)
                    } else {
                        state.folder?.folderName
                    }
                )
                // Gives the adapter a mutable copy so a diff against the previous list can run
                // without touching the flow's list.
                albumAdapter?.setDiffNewData(state.medias.toMutableList())
                binding.rvPhotos.setEnabledLoadMore(state.hasMore)
                // The empty label is only decided once no more pages remain, so a folder that is
                // still loading never flashes it.
                if (!state.hasMore) {
                    binding.tvDataEmpty.isVisible = state.medias.isEmpty()
                }
            }
        }

        launchFlowInFragment {
            albumViewModel.selectFlow.collect {
                    state: AlbumSelectState ->
                binding.albumBottomBar.setData(state)
                //更新选择状态
                if (albumAdapter!=null&&albumAdapter!!.data.size>state.pos&&state.pos>=0) {
                    albumAdapter?.notifyItemChanged(state.pos, 0)
                }
                // The crop hint is shown at most once: the preference flag is cleared only after
                // the popup shows, and a missing tips view returns early so a later emission can
                // retry.
                runCatching {
                    if (state.status == 1) {
                        if (PreferenceDef.firstOpenAlbum) {
                            val views = binding.albumBottomBar.getShowTipsView() ?: return@runCatching
                            // Lifts the popup by half the view's height plus 15 dp; a view 100 px
                            // tall at density 2 gives 50 px, 25 dp, so an offset of -40.
                            val dp = views.height / 2f
                            CropTipsPopup(requireContext()).apply { setClickedView(views); setOffsetY(-(ConvertUtils.px2dp(dp) + 15)) }
                                .show()
                            PreferenceDef.firstOpenAlbum = false
                        }
                    }
                }
            }
        }

        launchFlowInFragment {
            // A null config means nothing is loaded yet; the ad slot is only filled once a
            // matching advert entry exists and the user is not VIP.
            photoViewModel.homeConfigFlow.collect { config ->
                if (null==config)return@collect
                val advert = config.advertSwitch?.firstOrNull {
                    it.advertType == 1001 && it.advertPosition == 1003
                }
                if (advert != null && !UserManager.getInstance().isVip()) {
                    runCatching {
                        val ad=getBannerAdView(requireContext(),"Album")
                        // Adds the view only when it is not already the first child, so repeated
                        // config emissions don't stack banners.
                        if (binding.llAlbumContent.getChildAt(0)!=ad) {
                            binding.llAlbumContent.addView(ad, 0)
                        }
                    }
                }
            }
        }

        launchFlowInFragment {
            albumViewModel.currentMediaFlow.collect {
                // A null media means no crop is pending.
                it?:return@collect
                // The tag lookup ensures only one CropFragment is added, even if the same media is
                // emitted again.
                childFragmentManager.findFragmentByTag(CropFragment::class.simpleName)?:kotlin.run {
                    childFragmentManager.beginTransaction()
                        .add(R.id.fl_fragment_content,CropFragment.newInstance(),CropFragment::class.simpleName)
                        .addToBackStack(CropFragment::class.simpleName)
                        .commitAllowingStateLoss()
                }
            }
        }

        // Observed with the view's lifecycle so the loading dialog stops updating once the view is
        // destroyed.
        albumViewModel.getLoadLiveData().observe(viewLifecycleOwner) {
            if (it.isShow) {
                obtainLoadingDialog().show(it.message, getString(CommonR.string.stay_do_not_quit))
            } else {
                dismissLoading()
            }

        }

    }

    /**
     * The title bar handles three actions: the subtitle opens the folder popup, the right button
     * starts camera capture after a CAMERA permission request, and back leaves the screen.
     */
    fun initTitleBar() {
        binding.titleBar.setOnTitleBarListener(object : AlbumTitleBar.TitleBarListener {
            override fun onSubtitleClick(view: View?) {
                albumPopup?.show()
            }

            override fun onRightClick() {
                AnalyticsTracker.logFirebaseEvent("album_camera")
                PermissionUtils.permission(Manifest.permission.CAMERA)
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            startCameraImageCapture()
                        }

                        override fun onDenied() {
                            ToastHelper.showToast("权限被拒绝")
                            // The denied permission is passed to the view model, which records it
                            // for checkPermissionsAndCapture after a trip through the settings
                            // screen.
                            albumViewModel.onDenied(arrayOf(Manifest.permission.CAMERA))
                        }
                    }).request()
            }

            override fun onBackPressed() {
                navigateBack()
            }
        })
    }

    /**
     * setupRecyclerView builds the adapter before the bottom bar gets this fragment as its
     * listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initAlbumListPopWindow()
        setupRecyclerView()
        binding.albumBottomBar.setBottomClickListener(this)
    }

    /**
     * Opens this app's system details page; any failure to launch is only printed.
     */
    fun openAppSettings() {
        try {
            val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            settingsLauncher.launch(appSettingsIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the check against the permissions the view model last recorded: an empty list does
     * nothing, and a list starting with CAMERA is treated as a capture request.
     */
    fun checkPermissionsAndCapture() {
      val urls=  albumViewModel.urls
        if (urls.isEmpty()) return
        val isCapture = urls.first() == Manifest.permission.CAMERA
        // With [CAMERA] granted the camera opens; with other permissions granted the albums
        // reload; otherwise a toast explains, and a non-camera refusal also leaves the screen.
        if (PermissionUtils.isGranted(*urls)) {
            if (isCapture) {
                startCameraImageCapture()
            } else {
                albumViewModel.loadAllAlbumData()
            }
        } else {
            if (isCapture) {
                ToastHelper.showToast(getString(PictureR.string.ps_camera))
            } else {
                ToastHelper.showToast(getString(PictureR.string.ps_jurisdiction))
                findNavController().popBackStack()
            }
        }
    }

    fun setupRecyclerView() {
        // The guard stops repeated calls from adding the 4 dp spacing twice; false leaves the
        // outer edges without spacing.
        if (binding.rvPhotos.itemDecorationCount == 0) {
            binding.rvPhotos.addItemDecoration(
                GridSpacingItemDecoration(
                    4, 4.dp, false
                )
            )
        }
        (binding.rvPhotos.itemAnimator as SimpleItemAnimator?)?.let {
            // Removing the item animator lets the frequent selection rebinds redraw in place with
            // no change animation.
            it.supportsChangeAnimations = false
            binding.rvPhotos.itemAnimator = null
        }
        binding.rvPhotos.layoutManager =
            GridLayoutManager(binding.rvPhotos.context, 4)
        // The view model is the preload listener, so nearing the bottom rows asks it for the next
        // page.
        binding.rvPhotos.setReachBottomRow(2)
        binding.rvPhotos.setOnRecyclerViewPreloadListener(albumViewModel)
        // Must run before the switch below, which unwraps albumAdapter and would throw if it were
        // still null.
        addRecyclerAction()
        // Mode 1 wraps the adapter in a fade-in, mode 2 in a slide-up, and any other value uses it
        // unwrapped.
        when (albumViewModel.selectorConfig.animationMode) {
            1 -> binding.rvPhotos.adapter = AlphaInAnimationAdapter(
                albumAdapter!!
            )

            2 -> binding.rvPhotos.adapter =
                SlideInBottomAnimationAdapter(albumAdapter!!)

            else -> binding.rvPhotos.adapter = albumAdapter
        }
    }
    /**
     * Creates the grid adapter with its click handling and pauses image loading during fast
     * scrolls.
     */
    fun addRecyclerAction() {
        albumAdapter = MediaAdapter(albumViewModel.selectorConfig, object : MediaAdapter.MediaClickListener {

            override fun onSelected(selectedView: View, position: Int, media: LocalMedia) {
                // Fast repeated taps are dropped so one tap can't toggle a photo twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return
                }
                // Passes the checkbox's current selected state; the view model decides the new
                // state and reports it through selectFlow.
                albumViewModel.clickCheckAction(selectedView.isSelected, media)
            }

            override fun onItemClick(position: Int, media: LocalMedia) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return
                }
                AnalyticsTracker.logFirebaseEvent("ALBUM_PHOTO_CLIP")
                onClipping(media)
            }
        })
        binding.rvPhotos.setOnRecyclerViewScrollStateListener(object : OnRecyclerViewScrollStateListener {
            // Image requests pause while the list flings and resume when it slows, so fast
            // scrolling does not queue loads for rows already gone.
            override fun onScrollFast() {
                albumViewModel.selectorConfig.imageEngine?.pauseRequests(context)
            }

            override fun onScrollSlow() {
                albumViewModel.selectorConfig.imageEngine?.resumeRequests(context)
            }
        })
    }

    /**
     * Expanding turns the arrow from 0 to 180 degrees and collapsing turns it back, over 250 ms at
     * a constant rate.
     */
    fun rotateArrow(view: View, expanded: Boolean) {
        val fromDegrees = if (expanded) 0f else 180f
        val toDegrees = if (expanded) 180f else 0f
        val animator = ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees)
        animator.setDuration(250)
        animator.setInterpolator(LinearInterpolator())
        animator.start()
    }


    /**
     * The banner is detached and the popup listener cleared before the view goes, so popup
     * callbacks can't reach a destroyed binding.
     */
    override fun onDestroyView() {
        detach()
        albumPopup?.setListener(null)
        super.onDestroyView()
    }

    /**
     * Banner pause and resume follow the fragment's own pause and resume.
     */
    override fun onPause() {
        pause()
        super.onPause()
    }

    override fun onResume() {
        resume()
        super.onResume()
    }


    /**
     * Only one tips dialog is shown at a time: a new one is skipped while the last is showing, and
     * a failure such as a detached fragment is ignored.
     */
    fun showTipsDialog(text: String) {
        try {
            if (tipsDialog != null && tipsDialog!!.isShowing) {
                return
            }
            tipsDialog = TipsDialog(requireContext(), false, true)
            (tipsDialog as TipsDialog).setText(text)
            (tipsDialog as TipsDialog).show()
        } catch (e: Exception) {
            // ignored
        }
    }

    fun startCameraImageCapture() {
        try {
            // Nothing launches when the app context or the output URI is null. Any failure shows
            // a toast. The URI is stored before launch so the result callback can read it.
            AppStateHolder.context?.let { context ->
                MediaStoreUtils.createCameraOutImageUri(context, albumViewModel.selectorConfig)
                    ?.let { uri ->
                        cameraImageUri = uri
                        takePictureLauncher.launch(uri)
                    }
            } ?: ToastHelper.showToast("无法打开相机")
        } catch (e: Throwable) {
            // Any throwable, including a failure from the launcher itself, ends in the same toast
            // as a missing context or URI.
            e.printStackTrace()
            ToastHelper.showToast("无法打开相机")
        }
    }

    /**
     * The remaining BannerAd methods only forward to the delegate.
     */
    override fun detach() {
        bannerAdDelegate.detach()
    }

    override fun onAdClicked(ad: MaxAd) {
        bannerAdDelegate.onAdClicked(ad)
    }

    override fun onAdCollapsed(ad: MaxAd) {
        bannerAdDelegate.onAdCollapsed(ad)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        bannerAdDelegate.onAdDisplayFailed(ad, error)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        bannerAdDelegate.onAdDisplayed(ad)
    }

    override fun onAdExpanded(ad: MaxAd) {
        bannerAdDelegate.onAdExpanded(ad)
    }

    override fun onAdHidden(ad: MaxAd) {
        bannerAdDelegate.onAdHidden(ad)
    }

    override fun onAdLoadFailed(
        adUnitId: String,
        error: MaxError
    ) {
        bannerAdDelegate.onAdLoadFailed(adUnitId, error)
    }

    override fun onAdLoaded(ad: MaxAd) {
        bannerAdDelegate.onAdLoaded(ad)
    }

    override fun pause() {
        bannerAdDelegate.pause()
    }

    override fun resume() {
        bannerAdDelegate.resume()
    }

    override fun reload() {
        bannerAdDelegate.reload()
    }

}
