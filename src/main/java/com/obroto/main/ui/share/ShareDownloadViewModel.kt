/*
 * Loads the generated result for the photo detail passed in saved state and exposes it, the share
 * buttons, the watermark toggle and one-off events as flows for the screen. The init block resets
 * the daily download quota, then fetches the result. Sharing and downloading return early until
 * that result arrives. Images are loaded with Glide and watermarked in memory. Videos are
 * downloaded and watermarked with FFmpeg on IO coroutines. Each successful save calls
 * decrementDownloadCount, which stores the lower quota in preferences and shows it on the download
 * button (type -1).
 */
package com.obroto.main.ui.share

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import app.common.DataReportUtils
import app.common.DownloadManager
import app.common.PictureHelper
import app.common.PreferenceDef
import app.common.ShareHelper
import app.common.saveVideoToGallery
import app.core.StorageHolder
import app.ext.isMp4
import app.home.repository.HomeRepository
import app.home.repository.LocalMaterialRepository
import app.loading.LoadingViewModel
import app.net.DensityUtils
import app.net.checkSuccess
import app.net.launchInViewModel
import app.net.requireData
import app.toast.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.ld.common.AppStateHolder
import com.ld.common.R as CommonR
import app.ext.inject
import com.ld.smile.util.LDLog
import com.obroto.main.R
import com.obroto.main.entity.PhotoDetail
import com.obroto.main.entity.ShareBtnData
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.io.File

/**
 * 分享下载 ViewModel
 *
 *  @param savedStateHandle SavedStateHandle
 * - photoDetail 图片详情
 */
class ShareDownloadViewModel(savedStateHandle: SavedStateHandle) : LoadingViewModel() {

    /**
     * networkRepo fetches the generation result and the work status. localRepo removes the cached
     * material in deleteCurrent.
     */
    private val networkRepo: HomeRepository by inject()
    private val localRepo: LocalMaterialRepository by inject()

    /**
     * data stays null until the init fetch succeeds. shareContent, downloadAndSave and
     * deleteCurrent silently do nothing while it is null.
     */
    private val mutableUiState = MutableStateFlow(ResultState.InferResult())
    val uiState: StateFlow<ResultState.InferResult> = mutableUiState

    /**
     * A MutableSharedFlow with no replay and no buffer, so an event emitted while nothing collects
     * is dropped rather than delivered later.
     */
    private val mutableEvents = MutableSharedFlow<ResultState>()
    val events: SharedFlow<ResultState> = mutableEvents

    /**
     * Starts with only the download button (type -1, no platform name). updateShareOptions treats
     * the first item as the download button, so it must stay first.
     */
    private val mutableShareButtons = MutableStateFlow<List<ShareBtnData>>(
        mutableListOf(
            ShareBtnData(
                CommonR.string.download,
                null,
                -1,
                R.drawable.main_svg_share_download
            )
        )
    )
    val shareButtons: StateFlow<List<ShareBtnData>> = mutableShareButtons

    /**
     * Catalog for updateShareOptions, which matches each option string against type as text; for
     * example "2" selects Facebook.
     */
    private val defaultShareButtons = listOf(
        ShareBtnData(
            CommonR.string.line,
            "Line",
            0,
            R.drawable.main_ic_share_line
        ),
        ShareBtnData(
            CommonR.string.tiktok,
            "Tiktok",
            1,
            R.drawable.main_svg_tiktok
        ),
        ShareBtnData(
            CommonR.string.facebook,
            "Facebook",
            2,
            R.drawable.main_ic_share_fb
        ),
        ShareBtnData(
            CommonR.string.instagram,
            "Instagram",
            3,
            R.drawable.main_ic_share_in
        ),
        ShareBtnData(
            CommonR.string.whatsapp,
            "Whatsapp",
            4,
            R.drawable.main_ic_share_whatsapp
        ),
    )

    /**
     * Read at call time by loadWatermarkedBitmap and downloadAndSave, so a toggle affects only
     * later saves and shares.
     */
    private val mutableWatermarkEnabled = MutableStateFlow(true) //是否添加水印
    val watermarkEnabled: StateFlow<Boolean> = mutableWatermarkEnabled

    /**
     * Null when the key "photo_detail" is absent, in which case init skips the fetch and uiState
     * never gets data.
     */
    var photoDetail: PhotoDetail? = savedStateHandle["photo_detail"]
        private set

    init {

        launchInViewModel {
            val lastTime = PreferenceDef.photoDownloadLast
            // Refills the quota to 3 when no download time is stored or it is from an earlier day.
            // Example: num 0 with a download last recorded yesterday becomes 3.
            if (lastTime == 0L || !TimeUtils.isToday(lastTime)) {
                //日期不一致，重置次数
                PreferenceDef.photoDownloadNum = 3
            }
            val num = PreferenceDef.photoDownloadNum
            // Builds a new list instead of mutating the current one, so the StateFlow sees a
            // different value and emits it.
            val newList = ArrayList(mutableShareButtons.value)
            newList.forEachIndexed { index, item ->
                if (item.type == -1) newList[index] = item.copy(num = num)
            }
            mutableShareButtons.update { newList }
            if (photoDetail == null) return@launchInViewModel
            // The result is fetched by workId, reported under "Conclusion" with its material id
            // and exception code (keys "Label1" and "Lable2" as written), and only then stored.
            val genRes = networkRepo.fetchMaterialGen(photoDetail!!.workId).requireData()
            //【Label1:素材ID】【Lable2:异常点ID】
            DataReportUtils.reportShowCategory(
                "Conclusion", mapOf(
                    "Label1" to genRes.materialId.toString(),
                    "Lable2" to genRes.exceptionCode.toString(),
                )
            )

            mutableUiState.update { state ->
                state.copy(data = genRes)
            }
        }
    }

    /**
     * 更新分享按钮
     */
    fun updateShareOptions(shareOps: List<String>?) {
        // Order is download button, then matched options in the order given, then More (type 999).
        // distinctBy keeps the first of each type. Example: ["4","0","4","9"] gives Download,
        // Whatsapp, Line, More, and the unmatched "9" is dropped.
        val result = ArrayList<ShareBtnData>()
        val download = shareButtons.value.firstOrNull()
        if (download != null) {
            result += download
        }
        if (shareOps != null) {
            shareOps.forEach { sop ->
                val btn = defaultShareButtons.firstOrNull { bt -> bt.type.toString() == sop }
                if (btn != null) result += btn
            }
        }
        result += ShareBtnData(CommonR.string.more, null, 999, R.drawable.main_svg_share_more)

        val distinctList = result.distinctBy { btn -> btn.type }

        mutableShareButtons.update { distinctList }
    }

    /**
     * 分享文字、文件
     * @param shareName String 分享平台名称
     * @param index Int 图片索引
     */
    fun shareContent(shareName: String = "", index: Int) {
        // Returns with no message when there is no result or index is outside urls.
        val genRes = uiState.value.data ?: return
        val shareTxt =
            "${ActivityUtils.getTopActivity().getString(CommonR.string.share_content)}：www.shareapp.example"
        val currentImage = genRes.outputObj.urls.getOrNull(index) ?: return
        LogUtils.i("shareContent:$shareName", "currentUrl:$currentImage")
        //如果是分享视频
        if (currentImage.isMp4()) {
            shareVideo(currentImage, shareName, shareTxt)
            return
        }
        //分享图片
        launchInViewModel(Dispatchers.IO) {
            // Runs on IO because loadWatermarkedBitmap blocks. A blank saved path shows the
            // failure toast. Otherwise the intent is started on Main: the system share intent when
            // shareName is blank, or the named platform through ShareHelper.
            val bitmap = loadWatermarkedBitmap(currentImage)
            val path = PictureHelper.saveBitmapForResult(bitmap)
            if (path.isBlank()) {
                ToastHelper.show(CommonR.string.string_share_failure)
            } else {
                withContext(Dispatchers.Main) {
                    if (shareName.isBlank()) {
                        ActivityUtils.startActivity(IntentUtils.getShareTextImageIntent(shareTxt, path))
                    } else {
                        ShareHelper.shareImage(shareName, shareTxt, path)
                    }
                }
            }
        }
    }

    /**
     * 分享视频
     * @param url String 视频链接地址
     * @param shareName String 分享平台名称
     * @param shareTxt String  分享内容
     */
    fun shareVideo(url: String, shareName: String, shareTxt: String) {
        // Loading is shown before the IO work and hidden on both outcomes. The download is always
        // passed through addVideoWatermark, whatever watermarkEnabled holds. On failure only the
        // stack trace is printed.
        showLoading()
        launchInViewModel(Dispatchers.IO) {
            kotlin.runCatching {
                val video = DownloadManager.downloadFile(
                    url,
                    StorageHolder.fileSpaceConfig.videoDir
                )
                addVideoWatermark(video)
            }
                .onFailure {
                    it.printStackTrace()
                    hideLoading()
                }
                .onSuccess { videoPath ->
                    hideLoading()
                    // A new coroutine on Main starts the share, because this callback runs on the
                    // IO dispatcher.
                    launchInViewModel(Dispatchers.Main) {
                        if (shareName.isBlank()) {
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.putExtra(Intent.EXTRA_TEXT, shareTxt)
                            intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(FileUtils.getFileByPath(videoPath)))
                            intent.type = "video/*"
                            val chooserIntent =
                                Intent.createChooser(intent, "")
                            ActivityUtils.startActivity(chooserIntent)
                        } else {
                            ShareHelper.shareVideo(
                                shareName,
                                shareTxt,
                                videoPath
                            )
                        }
                    }
                }
        }
    }

    /**
     * 是否显示水印
     */
    fun showWaterMark(show: Boolean = false) {
        launchInViewModel {
            // Example: a non-VIP user with the watermark on and show false gets an Idle event and
            // the flag stays true. A VIP user, or show true, flips the flag off and shows the
            // removed toast. With the flag off, any call turns it back on without a toast.
            val re = watermarkEnabled.value
            if (!AppStateHolder.state.isVip() && re && !show) {
                mutableEvents.emit(ResultState.Idle)
            } else {
                mutableWatermarkEnabled.update { !re }
                if (re) ToastHelper.show(CommonR.string.watermark_removed_success)
            }
        }
    }

    /**
     * Same as showWaterMark(false), so for non-VIP users it emits Idle instead of removing the
     * watermark.
     */
    fun removeWaterMark() = showWaterMark(false)

    /**
     * 看广告 type:["Watermark", "Download"]
     */
    fun watchAd(type: String) {
        // type is expected to be WATERMARK_TYPE or DOWNLOAD_TYPE, and is passed through unchanged
        // in the event.
        launchInViewModel {
            mutableEvents.emit(ResultState.WatchAd(type))
        }
    }

    /**
     * 下载图片、视频
     * @param index Int 图片索引
     */
    @SuppressLint("InflateParams")
    fun downloadAndSave(index: Int = 0) {
        // The flag is read here for the video path. The image path reads it again inside
        // loadWatermarkedBitmap.
        val watermark = watermarkEnabled.value
        val genRes = uiState.value.data ?: return
        val currentImage = genRes.outputObj.urls.getOrNull(index) ?: return
        if (currentImage.isMp4()) {
            // 下载视频
            downloadVideo(currentImage, watermark)
            return
        }
        //下载图片
        launchInViewModel(Dispatchers.IO) {
            // After saving to the album, the quota is reduced and Cancelled is emitted. No check
            // of the save result happens here.
            val bitmap = loadWatermarkedBitmap(currentImage)
            PictureHelper.saveToAlbum(bitmap)
            decrementDownloadCount()
            mutableEvents.emit(ResultState.Cancelled)
        }
    }

    /**
     * 加载带水印的图片
     * @param imageUrl String  图片链接地址
     * @return Bitmap
     */
    @SuppressLint("InflateParams")
    fun loadWatermarkedBitmap(imageUrl: String): Bitmap {
        // Glide's submit().get() blocks, so this must run off the main thread, as both callers do
        // on IO.
        val re = watermarkEnabled.value
        var bitmap =
            Glide.with(AppStateHolder.context!!)
                .asBitmap()
                .load(imageUrl)
                .submit()
                .get()
        if (re) {
            //带水印 在下载图片和分享屏幕生效
            bitmap = ImageUtils.addImageWatermark(
                bitmap,
                ImageUtils.getBitmap(R.drawable.main_ic_water_mark),
                DensityUtils.dp(12),
                bitmap.height - DensityUtils.dp(30),
                255
            )
        }
        return bitmap
    }


    /**
     * 为视频增加水印
     *
     * @param videoUrl 本地视频路径
     * @return 输出视频路径
     */
    @SuppressLint("InflateParams")
    fun addVideoWatermark(videoUrl: String): String {
        // desPath is videoDir joined directly to the file name, so videoDir must end with a
        // separator. The timestamp name keeps outputs distinct.
        val fileName = "${TimeUtils.getNowMills()}_water.mp4"
        val desPath: String = StorageHolder.fileSpaceConfig.videoDir + fileName
        LogUtils.i("addVideoWaterMark inputPath:$videoUrl", "fileName:$fileName")
        // Thrown exceptions here and below are caught by the runCatching in shareVideo and
        // downloadVideo.
        if (!FileUtils.isFileExists(videoUrl)) {
            throw RuntimeException("inputPath not Exist")
        }
        val assetsDirPath = PathUtils.getInternalAppDataPath() + "/mark/"
        val f = File(assetsDirPath + "/obroto_video_water.png")
        // The watermark image is copied from the assets "mark" folder only when missing, so later
        // calls reuse the copy.
        if (!f.exists()) {
            //copy 水印图片
            ResourceUtils.copyFileFromAssets("mark", assetsDirPath)
        }
        LogUtils.i("start add water to:$desPath")
        // Input 0 is the video and input 1 the image. The overlay places the image 16px from the
        // left and 16px above the bottom of the frame.
        val commandList = RxFFmpegCommandList()
            .append("-i")
            .append(videoUrl)
            .append("-i")
            .append(f.absolutePath)
            .append("-filter_complex")
            // 水印距左边16px，距底部16px
            .append("[0:v]scale=iw:ih[outv0];[1:0]scale=0.0:0.0[outv1];[outv0][outv1]overlay=16:main_h-overlay_h-16")
            .append("-preset")
            .append("superfast")
            .append(desPath)
            .build()

        // Success is judged only by whether desPath exists after the command.
        RxFFmpegInvoke.getInstance().runCommand(commandList, null)
        LogUtils.i("add water success:$desPath")
        if (!FileUtils.isFileExists(desPath)) {
            throw RuntimeException("add watermark error")
        }
        return desPath
    }

    /**
     *  删除当前任务item
     */
    fun deleteCurrent() {
        launchInViewModel {
            // The id of the loaded result is used for both the remote call and the local cache
            // removal.
            val genRes = uiState.value.data ?: return@launchInViewModel
            showLoading()
            val inferId = genRes.id
            //调取删除接口
            networkRepo.fetchWorkStatus(inferId).checkSuccess()
            // The local material is removed only after the remote call has been checked and 200ms
            // have passed. Failure is emitted once loading is hidden.
            delay(200)
            //删除本地缓存
            localRepo.removeMaterial(inferId)
            hideLoading()
            mutableEvents.emit(ResultState.Failure)
        }
    }

    /**
     * 下载视频并保存
     * @param url String 视频链接地址
     * @param watermark Boolean 是否加水印
     */
    fun downloadVideo(url: String, watermark: Boolean = false) {
        // saveVideoToGallery's Boolean becomes isSuccess. Exceptions and a false result both show
        // fail_to_save, but only a true result reduces the quota and emits Cancelled.
        val downloading = StringUtils.getString(CommonR.string.downloading)
        showLoading(downloading)
        launchInViewModel(Dispatchers.IO) {
            kotlin.runCatching {
                val video = DownloadManager.downloadFile(
                    url,
                    StorageHolder.fileSpaceConfig.videoDir
                )
                var temp = video
                if (watermark) {
                    //加水印
                    temp = addVideoWatermark(video)
                }
                saveVideoToGallery(temp)
            }
                .onFailure {
                    LDLog.e("downloadLoadVideo---> ${it.message}")
                    hideLoading()
                    ToastHelper.show(CommonR.string.fail_to_save)
                }
                .onSuccess { isSuccess ->
                    hideLoading()
                    if (isSuccess) {
                        decrementDownloadCount()
                        ToastHelper.show(CommonR.string.save_successfully)
                        mutableEvents.emit(ResultState.Cancelled)
                    } else {
                        ToastHelper.show(CommonR.string.fail_to_save)
                    }
                }
        }
    }

    /**
     * 更新下载次数
     */
    fun decrementDownloadCount() {
        // VIP users never consume quota. When num is already 0, nothing changes, including the
        // stored last time. Example: num 3 becomes 2, the download button shows 2, and the last
        // time is set to now.
        launchInViewModel {
            if (AppStateHolder.state.isVip()) return@launchInViewModel
            var num = PreferenceDef.photoDownloadNum
            if (num > 0) {
                num--
                PreferenceDef.photoDownloadNum = num
                val newList = ArrayList(shareButtons.value)
                newList.forEachIndexed { index, item ->
                    if (item.type == -1) newList[index] = item.copy(num = num)
                }
                mutableShareButtons.update { newList }
                PreferenceDef.photoDownloadLast = TimeUtils.getNowMills()
            }
        }
    }

    /**
     * Type strings passed to watchAd and carried in the WatchAd event.
     */
    companion object {

        const val WATERMARK_TYPE = "Watermark"

        const val DOWNLOAD_TYPE = "Download"
    }
}
