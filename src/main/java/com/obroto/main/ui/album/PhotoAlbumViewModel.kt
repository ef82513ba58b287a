/*
 * Drives an image picker that lists local albums page by page, fills a fixed set of selection
 * slots built from the saved SubmitInfo, and uploads the chosen photos before submitting a
 * training request. The album list, the media of the current folder, the slots and the media being
 * cropped each live in a StateFlow, and every update goes through a compareAndSet retry loop,
 * while one-shot actions go out on the events SharedFlow. Picking a photo runs validateMedia for
 * type, size and count, then checkFace with ML Kit face detection, then updateSelect; camera and
 * crop results join the same path. The init block reads submit_info before loadAlbums runs, since
 * slots, limits and the HugVideo rules all read submitInfo.
 */
package com.obroto.main.ui.album

import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.canhub.cropper.CropImageView
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ld.common.R
import com.ld.common.bean.QueryInput
import com.ld.common.bean.SubmitTrainBean
import app.ext.inject
import com.luck.picture.lib.R as PictureR
import com.luck.picture.lib.basic.IPictureSelectorEvent
import com.luck.picture.lib.basic.PictureMediaScannerConnection
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.interfaces.OnRecyclerViewPreloadMoreListener
import com.luck.picture.lib.loader.IBridgeMediaLoader
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.utils.BitmapUtils
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.luck.picture.lib.utils.SdkVersionUtils
import com.obroto.main.entity.SubmitInfo
import app.common.BitmapCompressor
import app.common.FeedbackUploader
import app.common.GlideImageEngine
import app.common.PreferenceDef
import app.net.asResponse
import app.net.launchInViewModel
import app.net.launchInViewModelMain
import app.net.onCatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.loading.LoadingViewModel
import app.home.repository.HomeRepository
import app.home.repository.LocalMaterialRepository
import repository.LocalMediaLoader
import app.album.state.AlbumDataState
import app.album.state.AlbumSelect
import app.album.state.AlbumSelectState
import app.album.state.FolderState
import app.toast.ToastHelper
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PhotoAlbumViewModel(savedStateHandle: SavedStateHandle) : LoadingViewModel(),
    IPictureSelectorEvent, OnRecyclerViewPreloadMoreListener {
    /**
     * Shared picker settings: registered with SelectorProviders in init, passed to the media
     * loader, and holding the camera path and the current folder between calls.
     */
    val selectorConfig = SelectorConfig()   // current config
    /** 事件流：通知 View 层需要执行的动作 */
    private val eventChannel = MutableSharedFlow<AlbumEvent>()
    /**
     * The underlying MutableSharedFlow has no replay, so an event emitted while nothing collects
     * is not delivered to a later collector.
     */
    val events: SharedFlow<AlbumEvent> = eventChannel
    /**
     * Folder list for the album switcher plus the prompt URL from submitInfo; rebuilt by
     * loadAllAlbumData and addMediaToAlbum.
     */
    private val folderState = MutableStateFlow(AlbumDataState())
    val folderStateFlow: StateFlow<AlbumDataState> = folderState
    /**
     * Media of the current folder with its paging flags; set by loadFirstPageMediaData, extended
     * by loadMoreMediaData and restored by switchFolder.
     */
    private val mediaListState = MutableStateFlow(FolderState())
    val mediaListFlow: StateFlow<FolderState> = mediaListState
    /**
     * Selection slots, the selected count and whether the selection is complete; slots are created
     * once by initSelectCount and afterwards filled or emptied in place.
     */
    private val selectState = MutableStateFlow(AlbumSelectState())
    val selectFlow: StateFlow<AlbumSelectState> = selectState
    /**
     * Media currently handed to the cropper; onCropImageComplete reads it and then clears it.
     */
    private val currentMediaState = MutableStateFlow<LocalMedia?>(null)
    val currentMediaFlow: StateFlow<LocalMedia?> = currentMediaState


    private val app = Utils.getApp()
    /**
     * 1-based page of the folder in mediaListState: reset to 1 for a first page, raised before
     * each further page, and saved on the folder when switching away.
     */
    private var currentPage = 1
    private val imageRepository by inject<HomeRepository>()
    private val cloudRepository by inject<LocalMaterialRepository>()
    /**
     * Both limits stay at 1 unless initSelectCount derives them from the submitInfo inputs.
     */
    private var maxSelect = 1 // 最大数量
    private var minSelect = 1 // 最小数量
    /**
     * Set to the denied permission array just before GoSetting is emitted.
     */
    var urls: Array<String> = emptyArray()
        private set
    /**
     * Recently used photos loaded by loadAllAlbumData; first pages put them at the head and later
     * pages drop their ids, and saveRecentSelection reads them again.
     */
    private var mediaList: List<LocalMedia> = emptyList()

    
    // 人脸检测器：配置为快速模式，仅用于计数
    private val faceDetector: FaceDetector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .build()
    )

    /**
     * Only assigned when the saved state holds submit_info; reading it earlier throws
     * UninitializedPropertyAccessException, and the slot, HugVideo and upload paths all read it.
     */
    private lateinit var submitInfo: SubmitInfo

    /**
     * Built from selectorConfig before init changes its fields; loadAllAlbumData casts it back to
     * LocalMediaLoader to query the recent set.
     */
    private var mediaLoader: IBridgeMediaLoader = LocalMediaLoader(app, selectorConfig)
    

    /**
     * Slots and limits are set before the picker config is filled and albums are loaded. The 15L *
     * 1024 * 1024 cap equals 15,728,640 bytes per file, and WebP, BMP and GIF are switched off.
     */
    init {
        savedStateHandle.get<SubmitInfo>("submit_info")?.let {
            submitInfo = it
            initSelectCount()
        }
        SelectorProviders.getInstance().addSelectorConfigQueue(selectorConfig)
        // Relies on ActivityUtils finding a top activity when the view model is created.
        selectorConfig.defaultAlbumName = ActivityUtils.getTopActivity().getString(R.string.all_albums)
        selectorConfig.imageEngine = GlideImageEngine.getInstance()
        selectorConfig.chooseMode = SelectMimeType.ofImage()
        selectorConfig.selectMaxFileSize = 15L * 1024 * 1024
        selectorConfig.isWebp = false
        selectorConfig.isBmp = false
        selectorConfig.isGif = false
        loadAlbums()
    }


    private fun createLocalMedia(cameraPath: String): LocalMedia {
        var localMedia = LocalMedia.generateLocalMedia(app, cameraPath)
        localMedia.chooseModel = selectorConfig.chooseMode
        localMedia.sandboxPath = if (SdkVersionUtils.isQ() && !PictureMimeType.isContent(cameraPath)) {
            cameraPath
        } else {
            null
        }
        if (selectorConfig.isCameraRotateImage && PictureMimeType.isHasImage(localMedia.mimeType)) {
            // 如果开启了角度旋转，则旋转图片
            BitmapUtils.rotateImage(app, cameraPath)
        }
        return localMedia
    }

    /**
     * 媒体校验
     *
     * @param localMedia
     * @return 200 表示校验通过，-1 表示不通过
     */
    private fun validateMedia(
        localMedia: LocalMedia, selected : Boolean
    ): Int {
        val mimeType = localMedia.mimeType
        val size = localMedia.size
        // checkOnlyMimeTypeValidity returns true on a failed check and has already queued the
        // matching dialog, so this only maps that flag to -1 or 200.
        if (checkOnlyMimeTypeValidity(
                selected, mimeType, selectorConfig.resultFirstMimeType, size
            )
        ) {
            return -1
        } else {
            return 200
        }
    }
    
    /**
     * 人脸数量检测
     * 返回 true 表示通过；false 表示需要提示/阻止。
     */
    suspend fun checkFace(uri: Uri?, media: LocalMedia, click: Boolean = false): Boolean {
        // The face rule comes from the slot already holding this media, else from the first empty
        // slot, which is the one it would fill; with no slot, required is 0.
        val selectItem = selectFlow.value.dataList
            .firstOrNull { it.media == media }
            ?: selectFlow.value.dataList.firstOrNull { it.media == null } // 有空格子也用于校验

        val required = selectItem?.faceCheckFlag ?: 0
        // A null uri fails even when no face check is required, because this test precedes the
        // required == 0 shortcut.
        if (uri == null) {
            ToastHelper.showWarning(getFormattedString(R.string.failed_to_detect_human_face_in_the_photo))
            return false
        }
        // media.num caches the face count; -1 means not yet detected and click forces a new
        // detection, so a camera photo, which starts at -1, is always scanned once.
        var faceCount = media.num
        if (faceCount == -1 || click) {
            faceCount = try {
                val image = InputImage.fromFilePath(app, uri)
                // Bridges the ML Kit Task callbacks into this suspend call: the face count resumes
                // the coroutine, and a failure resumes it with the exception that the catch below
                // turns into 0.
                suspendCancellableCoroutine<Int> { cont ->
                    faceDetector.process(image)
                        .addOnSuccessListener { faces ->
                            cont.resume(faces.size)
                        }
                        .addOnFailureListener { e ->
                            if (cont.isActive)
                                cont.resumeWithException(e)
                        }
                }
            } catch (e: Throwable) {
                // 抛异常视为未检测到人脸
                0
            }
            // Stored even when required is 0, because isSelectionComplete and the HugVideo
            // comparison below read num.
            media.num = faceCount
        }

        if (required == 0) return true // 不做检测
        // Any non-zero flag needs at least one face, and flag 2 also rejects more than one; with
        // required 2, a photo with 3 faces fails with the multiple-faces warning.
        if (faceCount == 0) {
            ToastHelper.showWarning(getFormattedString(R.string.failed_to_detect_human_face_in_the_photo))
            return false
        }
        if (required == 2) {
            // 必须单人脸
            if (faceCount > 1) {
                ToastHelper.showWarning(getFormattedString(R.string.multiple_faces_detected))
                return false
            }
        }

        // 以下为 HugVideo 的附加限制
        val existedItem = submitInfo.readAiFunction() == "HugVideo"
        if (!existedItem) return true

        // The new photo is compared with the first filled slot. If that one has one face and this
        // one more, it is refused, as a toast on click or a HugPhotoTips event otherwise; if the
        // first already has two or more faces, nothing else may be added.
        val first = selectFlow.value.dataList.firstOrNull { it.media != null }?.media
        if (first == null || first == media) return true // 还没有存在的 media 可以比较

        if (first.num == 1 && media.num > 1) {
            if (click) {
                ToastHelper.showWarning(getFormattedString(R.string.multiple_faces_detected))
            } else {
                eventChannel.emit(AlbumEvent.HugPhotoTips(media))
            }
            return false
        }
        if (first.num >= 2) {
            ToastHelper.showWarning(getFormattedString(R.string.please_click_next_to_generate))
            return false
        }
        return true
    }


    /**
     * 校验媒体类型、文件大小及已选数量
     */
    private fun checkOnlyMimeTypeValidity(
        isSelected: Boolean, mimeType: String, config: String, size: Long
    ): Boolean {
        // Returns true when the media must be rejected. Checks run as type, maximum size, minimum
        // size, count, and the first failure wins; each queues its ShowDialog in a separate
        // coroutine so this method stays non-suspending.
        if (!PictureMimeType.isMimeTypeSame(config, mimeType)) {
            launchInViewModel {
                eventChannel.emit(AlbumEvent.ShowDialog(getFormattedString(PictureR.string.ps_rule)))
            }
            return true
        } else {
            /**
             * 文件大小上限
             */
            if (selectorConfig.selectMaxFileSize > 0 && size > selectorConfig.selectMaxFileSize) {
                // Example: with the cap from init, a 16,000,000-byte photo exceeds 15,728,640 and
                // the dialog shows the formatted limit.
                val maxSize = PictureFileUtils.formatFileSize(selectorConfig.selectMaxFileSize)
                launchInViewModel {
                    eventChannel.emit(AlbumEvent.ShowDialog(getFormattedString(PictureR.string.ps_select_max_size, maxSize)))
                }
                return true
            }

            /**
             * 文件大小下限
             */
            if (selectorConfig.selectMinFileSize > 0 && size < selectorConfig.selectMinFileSize) {
                val minSize = PictureFileUtils.formatFileSize(selectorConfig.selectMinFileSize)
                launchInViewModel {
                    eventChannel.emit(AlbumEvent.ShowDialog(getFormattedString(PictureR.string.ps_select_min_size, minSize)))
                }
                return true
            }

            // The count limit only applies when adding, so unchecking an item is never blocked by
            // a full set of slots.
            if (!isSelected && selectFlow.value.selectCount >= maxSelect) {
                launchInViewModel {
                    eventChannel.emit(AlbumEvent.ShowDialog(getMaxNumMessage(mimeType, maxSelect)))
                }
                return true
            }
            return false
        }
    }

    /**
     * selected is the item's current state: true means the tap removes it, false means it adds it.
     * Removal goes straight to updateSelect; adding first runs checkFace on the main dispatcher
     * and selects only if it passes.
     */
    fun clickCheckAction(selected: Boolean, localMedia: LocalMedia) {
        val result = validateMedia(localMedia, selected)
        if (result != 200) {
            return
        }
        
        if (!selected) {
            // 检测人脸数量
            val path = localMedia.availablePath
            val contentUri = if (PictureMimeType.isContent(path)) {
                Uri.parse(path)
            } else {
                Uri.fromFile(File(path))
            }
            launchInViewModelMain {
                val pass = checkFace(contentUri, localMedia)
                if (pass) {
                    updateSelect(false, localMedia)
                }
            }
        } else {
            updateSelect(true, localMedia)
        }
    }

    /**
     * Runs on the IO dispatcher, and any exception is swallowed by runCatching.
     */
    private fun deleteFiles(paths: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                paths.forEach {
                    FileUtils.delete(it)
                }
            }
        }
    }

    /**
     * Stores the denied permissions in urls, then emits GoSetting, in that order, inside a
     * viewModelScope coroutine.
     */
    fun onDenied(permission: Array<String>) {
        onDeniedCoroutine(permission)
    }

    private fun onDeniedCoroutine(permission: Array<String>) {
        viewModelScope.launch {
            urls = permission
            eventChannel.emit(AlbumEvent.GoSetting)
        }
    }
    
    /**
     * 添加媒体到当前相册数据集合中
     */
    fun addMediaToAlbum(media: LocalMedia) {
        // 更新 FolderState.medias（Flow）
        while (true) {
            // Prepends the new media so it comes first in the current list.
            val oldState = mediaListState.value
            val newList = ArrayList(oldState.medias).apply {
                add(0, media)
            }
            if (mediaListState.compareAndSet(oldState, oldState.copy(localMedias = newList))) {
                break // 更新成功退出循环
            }
        }

        // 更新 AlbumDataState.folderData（Flow）
        val localMediaDirectories = ArrayList(folderStateFlow.value.folderData)
        var folder: LocalMediaFolder? = null

        // Entry 0 serves as the all-photos folder with bucketId -1; an empty list gets one
        // created, named from defaultAlbumName or the all_albums string.
        if (localMediaDirectories.isEmpty()) {
            folder = LocalMediaFolder()
            var folderName = selectorConfig.defaultAlbumName
            if (folderName.isBlank()) {
                folderName =
                    ActivityUtils.getTopActivity().getString(R.string.all_albums)
            }
            folder.folderName = folderName
            folder.firstImagePath = ""
            folder.bucketId = -1L
            localMediaDirectories.add(folder)
        } else {
            folder = localMediaDirectories[0]
        }
        folder.firstImagePath = media.path
        folder.firstMimeType = media.mimeType
        // The all-photos folder takes the whole updated media list, one more to its count and the
        // new photo as cover.
        folder.setData(ArrayList(mediaListState.value.medias))
        folder.bucketId = -1L
        folder.folderTotalNum = folder.folderTotalNum + 1

        // A current folder with zero items is replaced by the all-photos folder.
        val currentLocalMediaFolder = selectorConfig.currentLocalMediaFolder
        if (currentLocalMediaFolder != null && currentLocalMediaFolder.folderTotalNum == 0) {
            selectorConfig.currentLocalMediaFolder = folder
        }

        // Finds the photo's own folder by name or creates it; its bucket id is only taken from the
        // photo while still -1 or 0, and its cover becomes the camera path.
        var mediaFolder: LocalMediaFolder? = null
        val folderSize = localMediaDirectories.size
        for (i in 0 until folderSize) {
            val item = localMediaDirectories[i]
            if (TextUtils.equals(item.folderName, media.parentFolderName)) {
                mediaFolder = item
                break
            }
        }

        if (mediaFolder == null) {
            mediaFolder = LocalMediaFolder()
            localMediaDirectories.add(mediaFolder)
        }
        mediaFolder.folderName = media.getParentFolderName()
        if (mediaFolder.bucketId == -1L || mediaFolder.bucketId == 0L) {
            mediaFolder.bucketId = media.bucketId
        }
        // With paging on, the folder is flagged as having more, so switchFolder queries it again
        // instead of reusing a partial cache.
        if (selectorConfig.isPageStrategy) {
            mediaFolder.setHasMore(true)
        }
        mediaFolder.folderTotalNum = mediaFolder.folderTotalNum + 1
        mediaFolder.firstImagePath = selectorConfig.cameraPath
        mediaFolder.firstMimeType = media.getMimeType()
        // 发射到 StateFlow
        while (true) {
            val oldState = folderStateFlow.value
            // The prompt URL falls back to an empty string when submitInfo has none.
            val newState = oldState.copy(folderData = localMediaDirectories, albumPromptUrl = submitInfo.readAlbumPromptUrl() ?: "")
            if (folderState.compareAndSet(oldState, newState)) break // 更新成功退出循环
        }
    }


    /**
     * Path resolution and LocalMedia creation run on an IO thread; onSuccess then scans the file,
     * tries to select it and adds it to the album. cameraPath is cleared at the end whether or not
     * a media item was built.
     */
    fun handleCameraResult(cameraUri: Uri?) {
        PictureThreadUtils.executeByIo(object : PictureThreadUtils.SimpleTask<LocalMedia?>() {
            override fun doInBackground(): LocalMedia? {
                var path: String? = getPathFromUri(cameraUri)
                if (!path.isNullOrBlank()) {
                    selectorConfig.cameraPath = path
                }

                if (selectorConfig.cameraPath.isNullOrBlank()) {
                    return null
                }
                val localMedia = createLocalMedia(selectorConfig.cameraPath)
                localMedia.isCameraSource = true
                // -1 marks the face count as unknown so checkFace detects faces on it.
                localMedia.num = -1
                return localMedia
            }

            override fun onSuccess(localMedia: LocalMedia?) {
                PictureThreadUtils.cancel(this)
                if (localMedia != null) {
                    // 扫描媒体文件，获取下媒体相册信息
                    scanMediaFile(localMedia)
                    // Passes selected = false, so type, size, count and face checks all apply
                    // before addMediaToAlbum adds it to the list.
                    clickCheckAction(false, localMedia)
                    addMediaToAlbum(localMedia)
                }
                selectorConfig.cameraPath = ""
            }
        })
    }

    /**
     * 从拍照返回的 Uri 获取路径
     */
    private fun getPathFromUri(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        // Requires cameraPath to be non-null. If it names a plain file that no longer exists, it
        // is cleared and null returned, so doInBackground gives up.
        val cameraPath = selectorConfig.cameraPath!!
        if (cameraPath.isNotBlank() && !PictureMimeType.isContent(cameraPath) && !File(cameraPath).exists()) {
            selectorConfig.cameraPath = ""
            return null
        }
        return if (PictureMimeType.isContent(uri.toString())) uri.toString() else uri.path
    }

    /**
     * 图库信息更新通知刷新媒体文件
     *
     * @param media
     */
    private fun scanMediaFile(media: LocalMedia) {
        // From Android Q only video content items are rescanned, by their real path; below Q every
        // item is scanned, using realPath for content URIs and path otherwise.
        if (SdkVersionUtils.isQ()) {
            if (PictureMimeType.isHasVideo(media.mimeType) && PictureMimeType.isContent(
                    media.path
                )
            ) {
                PictureMediaScannerConnection(app, media.realPath)
            }
        } else {
            val path = if (PictureMimeType.isContent(media.path)) media.realPath else media.path
            PictureMediaScannerConnection(app, path)
            if (PictureMimeType.isHasImage(media.mimeType)) {
                // DCIM 目录下增加新照片后 mediastore 会重复插入一张照片记录 所以此处进行删除 一条新纪录
                val file = File(path)
                val lastImageId = MediaUtils.getDCIMLastImageId(
                    app,
                    file.parent
                )
                if (lastImageId != -1) {
                    MediaUtils.removeMedia(app, lastImageId)
                }
            }
        }
    }
    
    
    /**
     * @param cropResult CropResult
     */
    fun onCropImageComplete(cropResult: CropImageView.CropResult) {
        // A null save path leaves cutPath empty and isCut false.
        val savePath = cropResult.getUriFilePath(app, true)
        LogUtils.d("保存地址: $savePath")
        // Does nothing unless setCurrentMedia stored a media item first.
        val currentMedia = currentMediaFlow.value ?: return
        currentMedia.cutPath = savePath ?: ""
        currentMedia.isCut = !savePath.isNullOrBlank()
        launchInViewModel {
            val curMedia = currentMedia
            // 通知裁剪成功
            if (selectFlow.value.dataList.firstOrNull { it.media == curMedia } != null) {
                eventChannel.emit(AlbumEvent.CropSuccess(currentMedia))
            }
            updateSelect(false, currentMedia)
        }
        // Cleared right away, before the coroutine runs; the coroutine keeps its own reference to
        // the media.
        setCurrentMedia(null)
    }

    /**
     * 切换相册目录
     *
     * @param curFolder 目标相册
     */
    fun switchFolder(curFolder: LocalMediaFolder) {
        // Needs a current folder, and picking the same bucket id does nothing. The old folder
        // object keeps the current list, page and hasMore flag so it can be shown again without a
        // query.
        val oldCurrentFolder = mediaListFlow.value.curFolder ?: return
        val oldBucketId = oldCurrentFolder.bucketId
        if (curFolder.bucketId == oldBucketId) {
            return
        }
        oldCurrentFolder.data = ArrayList(mediaListFlow.value.medias)
        oldCurrentFolder.currentDataPage = currentPage
        oldCurrentFolder.setHasMore(mediaListFlow.value.hasMore)
        // Cached data is reused only when the folder has items and no further pages; a partly
        // loaded or empty folder is fetched again from page 1.
        if (curFolder.data.size > 0 && !curFolder.isHasMore()){
            // 更换到当前的相册
            currentPage = curFolder.currentDataPage
            selectorConfig.currentLocalMediaFolder = curFolder
            val medias =  curFolder.data
            while (true) {
                val oldState = mediaListState.value
                val newState = oldState.copy(
                    curFolder = curFolder,
                    isFirst = true,
                    isHasMore = curFolder.isHasMore(),
                    localMedias = medias
                )
                if (mediaListState.compareAndSet(oldState, newState)) break // 更新成功退出循环
            }
        } else {
            // 缺少数据重新加载
            selectorConfig.currentLocalMediaFolder = curFolder
            loadFirstPageMediaData(curFolder.bucketId)
        }
    }

    /**
     * [IPictureSelectorEvent] 加载应用目录下的媒体数据（未使用）
     */
    override fun loadOnlyInAppDirectoryAllMediaData() {}

    /**
     * [IPictureSelectorEvent] 加载所有的相册数据
     */
    override fun loadAllAlbumData() {
        // 首先加载最近使用的
        val recentSelection = PreferenceDef.recentUsePicture
        // recentUsePicture holds the id set written by saveRecentSelection; the cast requires
        // mediaLoader to be a LocalMediaLoader.
        val localMediaLoader = mediaLoader as LocalMediaLoader
        localMediaLoader.loadLocalMedia(recentSelection, object : OnQueryDataResultListener<LocalMedia>(){
            override fun onComplete(result: ArrayList<LocalMedia>?, isHasMore: Boolean){
                // Recent items are tagged with customData "recent" and kept in mediaList for the
                // duplicate filtering of later pages.
                result?.let {
                    for (media in it) {
                        media.customData = "recent"
                    }
                }
                if (result != null) {
                    this@PhotoAlbumViewModel.mediaList = result
                }

                // 分页预加载模式
                if (selectorConfig.isPageStrategy && selectorConfig.isPreloadFirst) {
                    // With paging and preloading both on, the all-photos folder (bucketId -1)
                    // becomes current and its first page is requested before the folder list
                    // arrives.
                    val folder = LocalMediaFolder().apply {
                        bucketId = -1L
                        folderName = selectorConfig.defaultAlbumName
                    }
                    selectorConfig.currentLocalMediaFolder = folder
                    loadFirstPageMediaData(folder.bucketId)
                    while (true) {
                        val oldState = mediaListState.value
                        val newState = oldState.copy(
                            curFolder = folder
                        )
                        if (mediaListState.compareAndSet(oldState, newState)) break // 更新成功退出循环
                    }
                }
                // When the folder list arrives, its first entry becomes current only if no folder
                // was chosen yet, which assumes at least one folder.
                mediaLoader.loadAllAlbum { folders ->
                    if (selectorConfig.currentLocalMediaFolder == null) {
                        // 设置当前相册目录
                        selectorConfig.currentLocalMediaFolder = folders[0]
                    }
                    // 更新状态
                    while (true) {
                        val oldState = folderStateFlow.value
                        val newState = oldState.copy(folderData = folders, albumPromptUrl = submitInfo.readAlbumPromptUrl() ?: "")
                        if (folderState.compareAndSet(oldState, newState)) break // 更新成功退出循环
                    }
                }
            }
        })
    }

    /**
     * [IPictureSelectorEvent]  加载相册目录下的第一页数据
     */
    override fun loadFirstPageMediaData(bucketId: Long) {
        // Resets paging for the given bucket; -1 is the all-photos bucket here as in
        // addMediaToAlbum.
        currentPage = 1
        mediaLoader.loadPageMediaData(bucketId, currentPage, selectorConfig.pageSize,
            object : OnQueryDataResultListener<LocalMedia>(){
                override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean){
                    // An empty page that still reports more data moves straight on to the next
                    // page.
                    if (isHasMore && result.size == 0) {
                        loadMoreMediaData()
                        return
                    }
                    // 防重复
                    if (mediaList.isNotEmpty()) {
                        // Recent items of this bucket go first: all of them for -1, otherwise
                        // those with a matching bucketId. Example: recent ids [7, 9] and a page
                        // [3, 7, 5] for bucket -1 give [7, 9, 3, 5].
                        val filteredMedia = if (bucketId == -1L) {
                            mediaList
                        } else {
                            mediaList.filter { it.bucketId == bucketId }
                        }
                        val ids = filteredMedia.map { media -> media.id }
                        result.removeIf { item -> ids.contains(item.id) }
                        result.addAll(0, filteredMedia)
                    }
                    // 更新到当前的相册
                    val currentFolder = selectorConfig.currentLocalMediaFolder
                    while (true) {
                        val oldState = mediaListState.value
                        val newState = oldState.copy(
                            curFolder = currentFolder,
                            isFirst = true,
                            isHasMore = isHasMore,
                            localMedias = result
                        )
                        if (mediaListState.compareAndSet(oldState, newState)) break // 更新成功退出循环
                    }

                }
        })
    }

    /**
     * [IPictureSelectorEvent] 加载更多的媒体数据资源
     */
    override fun loadMoreMediaData() {
        val currentFolder = mediaListFlow.value.curFolder ?: return
        currentPage++
        val bucketId = currentFolder.bucketId
        mediaLoader.loadPageMediaData(bucketId,currentPage,selectorConfig.pageSize,
            object : OnQueryDataResultListener<LocalMedia>(){
                override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean){
                    // With more pages and items, they are appended after dropping recent
                    // duplicates; with more pages but an empty result, hasMore stays true and all
                    // album data is loaded again; with no more pages, only hasMore is cleared.
                    if (isHasMore) {
                        if (!result.isEmpty()) {
                            if (mediaList.isNotEmpty()) {
                                val filteredMedia = if (bucketId == -1L) {
                                    mediaList
                                } else {
                                    mediaList.filter { it.bucketId == bucketId }
                                }
                                val ids = filteredMedia.map { media -> media.id }
                                result.removeIf { item -> ids.contains(item.id) }
                            }
                            // 合并数据
                            val medias = ArrayList(mediaListFlow.value.medias)
                            medias.addAll(result)

                            while (true) {
                                val oldState = mediaListState.value
                                val newState = oldState.copy(
                                    isFirst = false,
                                    isHasMore = true,
                                    localMedias = medias
                                )
                                if (mediaListState.compareAndSet(oldState, newState)) break // 更新成功退出循环
                            }
                        } else {
                            while (true) {
                                val oldState = mediaListState.value
                                val newState = oldState.copy(
                                    isFirst = false,
                                    isHasMore = true,
                                )
                                if (mediaListState.compareAndSet(oldState, newState)) break // 更新成功退出循环
                            }
                            loadAllAlbumData()
                        }
                    }
                    else {
                        while (true) {
                            val oldState = mediaListState.value
                            val newState = oldState.copy(
                                isFirst = false,
                                isHasMore = false,
                            )
                            if (mediaListState.compareAndSet(oldState, newState)) break // 更新成功退出循环
                        }
                    }
                }
        })
    }

    /**
     * [IPictureSelectorEvent] 预加载更多的媒体数据资源
     */
    override fun onRecyclerViewPreloadMore() {
        loadMoreMediaData()
    }


    /**
     * Shows the uploading dialog and runs startUpload on the main dispatcher; an exception thrown
     * there hides the dialog and toasts its message, while submit API errors are handled inside
     * startUpload.
     */
    fun onNext(){
        launchInViewModelMain {
            // 显示加载并上传
            try {
                showLoading(getFormattedString(R.string.photo_uploading))
                startUpload()
            }catch (e: Throwable){
                hideLoading()
                ToastHelper.showError(e.message)
            }
        }
    }

    /**
     * 设置当前选择的媒体
     */
    fun setCurrentMedia(currentMedia: LocalMedia?) {
        // 安全检查,如果本次没有通过校验,不更新相关状态
        if (currentMedia != null) {
            // Non-images never become current. An item already in a slot is accepted; any other
            // item must pass validateMedia as a new pick, so a full selection blocks cropping an
            // unselected photo. null always clears.
            if (!PictureMimeType.isHasImage(currentMedia.getMimeType())) return
            val selectItem = selectFlow.value.dataList.firstOrNull { it.media == currentMedia }
            if (selectItem == null && validateMedia(currentMedia, false) != 200) return
        }
        // 更新状态
        while (true) {
            // The loop retries only if another writer changed the value between the read and
            // compareAndSet.
            val oldState = currentMediaFlow.value
            if (currentMediaState.compareAndSet(oldState, currentMedia)) break // 更新成功退出循环
        }
    }


    /**
     * 更新已选择的媒体列表
     */
    fun updateSelect(select: Boolean, localMedia: LocalMedia){
        // select is the current state, so the checked flag is inverted: true removes the item,
        // false adds or refreshes it.
        localMedia.setChecked(!select)
        if (select) {
            // 更新state
            while (true) {
                val oldState = selectFlow.value
                val newDataList = ArrayList(oldState.dataList)
                // The slot object is cleared in place, so it keeps its position with a null media
                // for the next pick.
                newDataList.firstOrNull { selectItem -> selectItem.media == localMedia }?.let {
                    it.media = null
                }
                // The cropped copy is deleted and num reset to -1, so a later re-pick detects
                // faces again on the original.
                if (localMedia.isCut) {
                    FileUtils.delete(localMedia.cutPath)
                    localMedia.isCut = false
                    localMedia.cutPath = ""
                    localMedia.num = -1
                }
                // selectNum becomes selectCount minus one, and changePos carries the item's
                // position.
                if (selectState.compareAndSet(oldState, oldState.copy(
                        selectNum = oldState.selectCount - 1, changePos = localMedia.position, data = newDataList))) break // 更新成功退出循环
            }
        } else {
            // 更新已选集合
            // 如果已经存在退出
            if (selectFlow.value.dataList.isNotEmpty() &&
                selectFlow.value.dataList.firstOrNull { it.media == localMedia } != null) {
                // An item already in a slot is not added twice; a new list copy with changePos is
                // published so observers see the change, as after a crop.
                while (true) {
                    val oldState = selectFlow.value
                    val newDataList = ArrayList(oldState.dataList)
                    if (selectState.compareAndSet(oldState, oldState.copy(
                            changePos = localMedia.position, data = newDataList))) break // 更新成功退出循环
                }

            } else {
                while (true) {
                    // 更新已选择的列表
                    val oldState = selectFlow.value
                    val newDataList = ArrayList(oldState.dataList)
                    // Fills the first empty slot and asks the view to scroll there; slots [A,
                    // empty, empty] put the new item at index 1 and emit ScrollTo(1).
                    val index = newDataList.indexOfFirst { it.media == null } // 找出第一个空格
                    newDataList.getOrNull(index)?.let { it.media = localMedia }
                    launchInViewModel{
                        eventChannel.emit(AlbumEvent.ScrollTo(index))
                    }
                    if (selectState.compareAndSet(oldState, oldState.copy(
                            selectNum = oldState.selectCount + 1,
                            changePos = localMedia.position,
                            data = newDataList))) break // 更新成功退出循环
                }
            }

        }
        // 更新状态
        while (true) {
            // isValidity is recomputed after every change, from the state just written.
            val oldState = selectFlow.value
            if (selectState.compareAndSet(oldState, oldState.copy(isValidity = isSelectionComplete()))) break // 更新成功退出循环

        }

    }

    /**
     * 是否满足完成条件
     */
    private fun isSelectionComplete(): Boolean {
        val select = selectFlow.value.selectCount

        // Usually completion means at least minSelect items. For HugVideo with maxSelect > 1 the
        // face counts are summed: two one-face photos give 2, and a single two-face photo also
        // gives 2.
        val isHugVideo = submitInfo.readAiFunction() == "HugVideo"
        // 拥抱视频的特殊情况，需要选择的人脸数量超过一个，即num值>=2才可以
        if (isHugVideo && maxSelect > 1) {
            var sum = 0
            for (selectItem in selectFlow.value.dataList) {
                val media = selectItem.media
                if (media == null) continue
                else {
                    sum += media.num
                }
            }
            return sum >= 2
        } else {
            return select >= minSelect
        }
    }


    /**
     * Releases the ML Kit detector and the SelectorProviders entry registered in init.
     */
    override fun onCleared() {
        super.onCleared()
        faceDetector.close()
        SelectorProviders.getInstance().destroy()
    }

    /**
     * 获取格式化字符串
     */
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String {
        // Resolves through the current top activity, so the text follows that activity's
        // configuration.
        return ActivityUtils.getTopActivity().getString(resId, *formatArgs)
    }

    /**
     * 获取提示消息
     *
     * @param configMimeType
     * @return
     */
    private fun getMaxNumMessage(configMimeType: String, maxSelectNum: Int): String {
        if (PictureMimeType.isHasVideo(configMimeType)) {
            return getFormattedString(PictureR.string.ps_message_video_max_num, maxSelectNum.toString())
        } else if (PictureMimeType.isHasAudio(configMimeType)) {
            return getFormattedString(PictureR.string.ps_message_audio_max_num, maxSelectNum.toString())
        } else {
            return getFormattedString(PictureR.string.ps_message_max_num, maxSelectNum.toString())
        }
    }

    /**
     * 保存最近使用的前4张
     */
    private fun saveRecentSelection() {
        val selectList = selectFlow.value.dataList.mapNotNull { it.media }
        // Selected ids come first, then earlier recent ids; the set drops repeats in order and is
        // cut to four. Example: selected [5, 7] and recent [7, 9, 11, 13] give {5, 7, 9, 11}.
        val recentMedia = (selectList.take(4) + mediaList).map { it.id.toString() }
        var result = recentMedia.toMutableSet()
        if (result.size > 4) {
            val limited = result.take(4)
            result.clear()
            result.addAll(limited)
        }

        PreferenceDef.recentUsePicture = result
    }

    private fun initSelectCount() {
        var data = ArrayList<AlbumSelect>()

        val inputs = submitInfo.readInputs()
        // One input allows up to maxNum photos, or minNum when maxNum is null: maxNum 3 and minNum
        // 1 make three identical slots with maxSelect 3 and minSelect 1. Several inputs give one
        // required slot each, so 2 inputs need exactly 2 photos.
        if (inputs.size == 1) {
            val first = inputs.first()
            maxSelect = first.maxNum?.toInt() ?: first.minNum
            minSelect = first.minNum
            for(i in 0 until maxSelect){
                data.add(AlbumSelect(selectId = first.id, type = first.type, faceCheckFlag = first.faceCheck))
            }
        } else {
            maxSelect = inputs.size // 数量等于配置数量
            minSelect = inputs.size
            inputs.forEach { item ->
                data.add(AlbumSelect(selectId = item.id, type = item.type, faceCheckFlag = item.faceCheck))
            }
        }

        // The picker config gets the same upper limit.
        selectorConfig.maxSelectNum = maxSelect

        while (true) {
            val oldState = selectFlow.value
            // Also publishes the guide text from submitInfo.
            if (selectState.compareAndSet(oldState, oldState.copy(
                    data = data, tipsText = submitInfo.readGuidePrompt()))) break // 更新成功退出循环
        }
    }


    /**
     * Loads albums at once if read permission is held; otherwise it requests permission, loading
     * on grant and passing a denial to onDenied.
     */
    fun loadAlbums() {
        if (PermissionChecker.isCheckReadStorage(selectorConfig.chooseMode, app)) {
            loadAllAlbumData()
        } else {
            // 请求系统权限
            val permissionArray =
                PermissionConfig.getReadPermissionArray(app, selectorConfig.chooseMode)
            PermissionUtils.permission(*permissionArray).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    loadAllAlbumData()
                }
                override fun onDenied() {
                    // 记录被拒绝的权限
                    this@PhotoAlbumViewModel.onDenied(permissionArray)
                }
            }).request()
        }
    }

    /**
     * 上传操作
     */
    @Throws(ClientException::class, ServiceException::class, IOException::class)
    private suspend fun startUpload() {
        val requests: List<QueryInput>
        // With one input all filled slots go under that input's id; with several, each filled slot
        // becomes its own QueryInput under its selectId.
        if (submitInfo.readInputs().size == 1) {
            val input = submitInfo.readInputs().first()
            val urls = selectFlow.value.dataList.mapNotNull { it.media?.availablePath }
            requests = listOf(QueryInput(input.id, urls))
        } else {
            requests = selectFlow.value.dataList
                .filter { it.media != null }
                .map { item -> QueryInput(item.selectId, listOf(item.media!!.availablePath)) }
        }

        // The uploader's temporary OSS credentials are refreshed from submitInfo before any
        // upload.
        val token = submitInfo.readAliYunStsBo()
        // Update token
        FeedbackUploader.updateToken(
            accessKeyId = token.accessKeyId,
            accessKeySecret = token.accessKeySecret,
            securityToken = token.securityToken,
            expiration = token.expiration
        )

        // Upload
        val whMap = HashMap<String, Int>()
        // Uploads one image at a time inside this coroutine; any failure throws out to onNext.
        val uploadedList = requests.mapIndexed { index, input ->
            val uploadedUrls = input.urls.map { source ->
                val uri = if (PictureMimeType.isContent(source)) Uri.parse(source) else Uri.fromFile(File(source))
                // Copies the whole image into memory, then decodes it with inJustDecodeBounds to
                // read its size without building a bitmap.
                ConvertUtils.input2OutputStream(app.contentResolver.openInputStream(uri)).use { stream ->
                    //读取图片尺寸
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true // 只读取图片尺寸
                        inSampleSize = 1
                    }
                    val bytes = stream.toByteArray()
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)

                    // Only images of the first request write w and h; when it holds several, the
                    // last one's size remains.
                    if (index == 0) {
                        whMap["w"] = options.outWidth
                        whMap["h"] = options.outHeight
                    }

                    // 压缩图片
                    val quality = if (stream.size() > 800 * 1024) 80 else 100
                    // Quality 80 applies above 800 * 1024 = 819,200 bytes and 100 otherwise, so a
                    // 1 MB photo is compressed at 80.
                    val compressedBytes = BitmapCompressor.compress(bytes, options, quality)

                    // Files go under the token's parentPath in a temporary folder, and the stored
                    // URL joins the OSS domain with the returned name.
                    val filename = FeedbackUploader.uploadTrainImage(
                        bucket = token.bucket,
                        parentPath = "${token.parentPath}/temporary/",
                        uploadData = compressedBytes
                    )
                    LogUtils.d("upload result:${token.ossDomain}/${filename}")

                    "${token.ossDomain}/${filename}"
                }  // End of use for stream
            }  // End of map for input.urls

            // Keeps the request id but now lists the uploaded URLs in the order of the local
            // paths.
            input.copy(urls = uploadedUrls)
        }
        
        // 上传完成后提交训练任务
        val json = submitInfo
        // Errors from the submit call hide the loading dialog and show an API error; a result goes
        // to UploadCollector.
        imageRepository.submitTrain(json.readMaterialId(), uploadedList.toMutableList(), whMap).asResponse().onCatch { e ->
            hideLoading()
            ToastHelper.showApiError(e.msg)
        }.collect(UploadCollector())
    }

    fun clearUploadState() {
        hideLoading()
    }

    private fun invokeSaveRecentSelection() {
        saveRecentSelection()
    }

    /**
     * Handles a submit result: hides loading, saves the recent selection, emits SubmitSuccess,
     * updates both repositories and deletes the cropped copies, with the recent set saved while
     * the slots are still filled.
     */
    open inner class UploadCollector : FlowCollector<SubmitTrainBean> {
        override suspend fun emit(value: SubmitTrainBean) {
            clearUploadState()
            invokeSaveRecentSelection()
            eventChannel.emit(AlbumEvent.SubmitSuccess(value))
            cloudRepository.setLoading(true)
            imageRepository.clear()
            uploadBeanHandler()
        }

        // Removes the cropped copies of the selected photos once the upload went through
        private fun uploadBeanHandler() {
            // Only non-blank cutPath values are passed on, so photos without a crop are left
            // alone.
            val paths = selectFlow.value.dataList.mapNotNull { it.media }.mapNotNull { it.cutPath }.filter { it.isNotBlank() }
            deleteFiles(paths)
        }
    }
}
