/*
 * Implements the picture selector's image-loading hooks with Glide. Each load method first checks
 * the context with ActivityCompatHelper.assertValidRequest and returns without starting a request
 * when the check fails. The load methods differ only in decode size, cropping and placeholder.
 * Pause and resume forward to Glide's request manager for the given context, and getInstance
 * lazily creates one shared engine.
 */
package app.common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ld.common.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * [Glide] 图片加载引擎
 */
class GlideImageEngine : ImageEngine {
    companion object {

        /**
         * 获取图片加载对象 - 单例
         */
        private var instance: GlideImageEngine? = null

        fun getInstance(): GlideImageEngine {
            // Double-checked creation: the second null test inside the lock keeps two threads from
            // each building an engine.
            return instance ?: synchronized(this) {
                instance ?: GlideImageEngine().also { instance = it }
            }
        }
    }

    //加载相册目录
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Decodes at 180x180, and sizeMultiplier 0.5 halves that to about 90x90 before
        // center-cropping and rounding the corners by 8 px.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.svg_album_placeholder)
            .into(imageView)
    }

    //加载图片列表图片
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Grid thumbnails are fixed at 200x200 and center-cropped.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.svg_album_placeholder)
            .into(imageView)
    }

    //加载图片
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Loads the full image with Glide's default sizing from the target view, and no
        // placeholder.
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    //按指定尺寸加载图片
    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    //暂停加载
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    //恢复加载
    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
