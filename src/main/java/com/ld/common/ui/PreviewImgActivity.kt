/*
 * Full-screen image preview opened through launch with a file path extra. initView reads the path
 * and uses isLongImage to choose between two views, showing exactly one of them. Very tall or very
 * wide images go as a Glide bitmap into a zoomable subsampling view, and others load straight into
 * the plain preview view. Tapping either view or the container closes the screen with
 * finishAfterTransition.
 */
package com.ld.common.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.ld.common.databinding.CommonActivityPreviewImgBinding
import com.ld.lib_base.base.BaseVbActivity

import java.io.File

class PreviewImgActivity : BaseVbActivity<CommonActivityPreviewImgBinding>() {
    private var imagePath: String = ""

    /**
     * Either orientation counts, so a 4000x1000 image is long too through h * 3 < w.
     */
    private fun isLongImage(path: String): Boolean {
        // An unreadable size counts as not long. Example: 1000x4000 gives 3000 < 4000, so long;
        // 1000x2000 is not.
        ImageUtils.getSize(path)?.let { (w, h) ->
            return w * 3 < h || h * 3 < w
        }
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without extras or the key, imagePath stays empty.
        intent.extras?.let {
            imagePath = it.getString(PHOTO_PATH_KEY) ?: ""
        }
        // Single debouncing ignores quick repeat taps, and all three handlers only finish the
        // activity.
        ClickUtils.applySingleDebouncing(binding.checkPreviewImage) { onCheckImageClick(this, it) }
        ClickUtils.applySingleDebouncing(binding.checkLongImg) { onLargeImageClick(this, it) }
        ClickUtils.applySingleDebouncing(binding.containerLayout) { onCloseClick(this, it) }

        val path = imagePath
        val isLong = isLongImage(path)
        binding.checkPreviewImage.setVisibility(if (isLong) View.GONE else View.VISIBLE)
        binding.checkLongImg.setVisibility(if (isLong) View.VISIBLE else View.GONE)
        if (isLong) {
            // Long images load as a Bitmap through a CustomTarget, so the bitmap can be handed to
            // the scale view with its zoom settings once it is ready.
            Glide.with(this).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.checkLongImg.setQuickScaleEnabled(true)
                    binding.checkLongImg.setZoomEnabled(true)
                    binding.checkLongImg.setDoubleTapZoomDuration(100)
                    binding.checkLongImg.setMinimumScaleType(3)
                    binding.checkLongImg.setDoubleTapZoomDpi(2)
                    // The view starts from a fixed state of scale 0, center (0, 0) and orientation
                    // 0, not from a saved one.
                    binding.checkLongImg.setImage(ImageSource.cachedBitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } else {
            // Short images load the path as a File directly into the plain preview view.
            Glide.with(this).load(File(path)).into(binding.checkPreviewImage)
        }
    }

    override fun inflateBinding(): CommonActivityPreviewImgBinding {
        return CommonActivityPreviewImgBinding.inflate(layoutInflater)
    }

    companion object {
        const val PHOTO_PATH_KEY = "photo_path"

        @JvmStatic
        fun launch(context: Activity, path: String, options: Bundle?) {
            context.startActivity(
                Intent(context, PreviewImgActivity::class.java)
                    .putExtra(PHOTO_PATH_KEY, path), options
            )
        }

        @JvmStatic
        private fun onLargeImageClick(activity: PreviewImgActivity, view: View?) {
            activity.finishAfterTransition()
        }

        @JvmStatic
        private fun onCloseClick(activity: PreviewImgActivity, view: View?) {
            activity.finishAfterTransition()
        }

        @JvmStatic
        private fun onCheckImageClick(activity: PreviewImgActivity, view: View?) {
            activity.finishAfterTransition()
        }
    }
}
