/*
 * Handles image chores for screens: picking pictures with PictureSelector, saving a bitmap to the
 * gallery or to an app file, and turning a View into a Bitmap. Below Android 10 (API 29), each
 * save first asks for WRITE_EXTERNAL_STORAGE through PermissionUtils. From Android 10 on, that
 * step is skipped and the save runs directly. saveToAlbum reports its result by toast.
 * saveBitmapForResult suspends until it can resume with a file path, an empty string if writing
 * failed, or a RuntimeException on denial. Both gallery openers build their selector through
 * createSelector, so the LoadingView passed in must be an Activity or a Fragment.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import app.toast.ToastHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.ld.common.R
import com.ld.lib_base.base.LoadingView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object PictureHelper {
    /**
     * 请求访问写手机内存的权限
     */
    fun requestStoragePermission(callback: (granted: Boolean) -> Unit) {
        // Below Q the answer arrives later through PermissionCallback, after the user responds. At
        // Q and above the callback runs at once with true, on the calling thread.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(PermissionCallback(callback)).request()
        } else {
            callback(true)
        }
    }

    /**
     * Opens a still-image picker with GIF and BMP turned off and allows up to sumMaxSelectNum
     * picks (default 1). The chosen LocalMedia list goes to listener. The Glide, compress and
     * sandbox engines are set again on every open.
     */
    fun openGallery2(
        loadingView: LoadingView,
        listener: OnResultCallbackListener<LocalMedia>,
        sumMaxSelectNum: Int = 1,
    ) {
        // Throws RuntimeException if loadingView is neither an Activity nor a Fragment.
        val build = createSelector(loadingView)
        build.openGallery(SelectMimeType.ofImage())
            .isGif(false)
            .isBmp(false)
            .setMaxSelectNum(sumMaxSelectNum)
            .setImageEngine(GlideImageEngine.getInstance())
            .setCompressEngine(CompressEngine)
            .setSandboxFileEngine(SandboxFileEngine())
            .forResult(listener);
    }

    /**
     * Same picker as openGallery2, but the camera entry in the grid is turned off and the
     * selection limit has no default.
     */
    fun openGalleryNoCamera(
        loadingView: LoadingView,
        sumMaxSelectNum: Int,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        val build = createSelector(loadingView)
        build.openGallery(SelectMimeType.ofImage())
            .isGif(false)
            .isBmp(false)
            .isDisplayCamera(false)
            .setMaxSelectNum(sumMaxSelectNum)
            .isGif(false)
            .isBmp(false)
            .setImageEngine(GlideImageEngine.getInstance())
            .setCompressEngine(CompressEngine)
            .setSandboxFileEngine(SandboxFileEngine())
            .forResult(listener)
    }

    fun saveToAlbum(bitmap: Bitmap) {
        // The save runs inside the permission callback, so below Android 10 it happens only after
        // the user answers the prompt.
        requestStoragePermission { dispatchSaveToAlbum(bitmap, it) }
    }

    private fun dispatchSaveToAlbum(bitmap: Bitmap, isGranted: Boolean) {
        // On denial the only feedback is the "no permission" toast that PermissionCallback has
        // already shown.
        if (!isGranted) {
            return
        }
        // save2Album returns the new media Uri or null, and only that result decides which toast
        // appears.
        val uri = ImageUtils.save2Album(bitmap, "ObroTo", Bitmap.CompressFormat.JPEG)
        if (uri != null) {
            ToastHelper.showToast(R.string.save_successfully) // 保存成功
        } else {
            ToastHelper.showToast(R.string.fail_to_save) // 保存失败
        }
    }

    /**
     * 有些分享需要传递文件的path
     */
    suspend fun saveBitmapForResult(bitmap: Bitmap): String = suspendCancellableCoroutine {
        // Below Android 10 the continuation goes to SaveCallback, which resumes it after the user
        // answers. On grant it resumes with the path; on denial the caller gets
        // RuntimeException("no permission") thrown at the suspension point. From Android 10 on,
        // the file is written directly and the coroutine resumes with its path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(SaveCallback(it, bitmap)).request()
        } else {
            it.resume(saveBitmapToFile(bitmap))
        }
    }

    private fun saveBitmapToFile(bitmap: Bitmap): String {
        // The file is named by the current epoch milliseconds, e.g. 1700000000000.JPG, so names
        // differ only between distinct milliseconds.
        val fileName: String = System.currentTimeMillis().toString() + ".JPG"
        // getAppDataPathExternalFirst uses the app's external data directory when it is available,
        // otherwise the internal one.
        var path = PathUtils.getAppDataPathExternalFirst() + "/" + fileName
        FileUtils.createOrExistsDir(path)
        // If the write fails, the user sees the share-failure toast and the caller gets an empty
        // string instead of a path, so callers must check for it.
        if (!ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
            ToastHelper.showToast(R.string.string_share_failure)
            path = ""
        }
        return path
    }

    /**
     * First tries the view's drawing cache. If that is missing or recycled, it measures the view
     * to exactly width pixels wide with free height, lays it out at (0,0) and rebuilds the cache.
     * The view's two caching flags are restored before returning, and the result is always a new
     * bitmap rather than the cache itself.
     */
    fun captureView(view: View, width: Int): Bitmap {
        //获取开启状态
        val drawingCacheEnabled = view.isDrawingCacheEnabled
        // Both flags are saved first so the view keeps its own caching setup after the capture.
        val willNotCacheDrawing = view.willNotCacheDrawing()
        //表示打开View的缓冲
        view.isDrawingCacheEnabled = true
        view.setWillNotCacheDrawing(false)
        val cache = view.drawingCache
        //表示View的缓冲，将View里的内容变成bitmap
        val bitmap: Bitmap = if (cache != null && !cache.isRecycled) {
            // A copy is taken because the cache bitmap belongs to the view and may be recycled or
            // redrawn once caching is switched back below.
            Bitmap.createBitmap(cache)
        } else {
            //重新测量
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            // UNSPECIFIED with size 0 lets the view pick its own height; for example, with width
            // 1080 it can measure to whatever height its content needs.
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthMeasureSpec, heightMeasureSpec)
            //布局
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            //表示View已经缓冲测量长度，由于用来布局的长度需要已经测量好
            view.buildDrawingCache()
            //再次获取
            val cacheNew = view.drawingCache
            // If the rebuilt cache is still unavailable, the view is drawn directly onto a new
            // RGB_565 bitmap of its measured size, a format with no alpha channel.
            if (cacheNew != null && !cacheNew.isRecycled) {
                Bitmap.createBitmap(cacheNew)
            } else {
                //这里定义宽高与上面一样
                Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.RGB_565).also {
                    view.draw(Canvas(it))
                }
            }
        }
        //关闭缓存 还原
        view.setWillNotCacheDrawing(willNotCacheDrawing)
        //表示不显示cache在screen上
        view.isDrawingCacheEnabled = drawingCacheEnabled
        return bitmap
    }

    /**
     * Turns PermissionUtils results into the boolean callback. A denial also shows a "no
     * permission" toast before reporting false.
     */
    private class PermissionCallback(private val callback: (granted: Boolean) -> Unit) :
        PermissionUtils.SimpleCallback {
        override fun onGranted() {
            callback(true)
        }

        override fun onDenied() {
            ToastHelper.showTextToast("no permission")
            callback(false)
        }
    }

    /**
     * Links a permission request to a suspended coroutine. Grant resumes it with the saved file
     * path, which may be empty. Denial resumes it with a RuntimeException.
     */
    private class SaveCallback(
        private val continuation: Continuation<String>,
        private val bitmap: Bitmap
    ) :
        PermissionUtils.SimpleCallback {
        override fun onGranted() {
            continuation.resume(saveBitmapToFile(bitmap))
        }

        override fun onDenied() {
            continuation.resumeWithException(RuntimeException("no permission"))
        }
    }

    /**
     * 创建选择器
     */
    fun createSelector(loadingView: LoadingView): PictureSelector {
        // Both branches call create, but the smart cast picks the Activity or the Fragment
        // overload. Any other LoadingView type throws.
        return when (loadingView) {
            is Activity -> {
                PictureSelector.create(loadingView)
            }

            is Fragment -> {
                PictureSelector.create(loadingView)
            }

            else -> {
                throw RuntimeException("type is error")
            }
        }
    }

}
