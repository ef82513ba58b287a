/*
 * Glide helpers tied to a Fragment's lifecycle: one clears an ImageView, the other loads any model
 * into it. Both return early when ActivityCompatHelper.assertValidRequest rejects the context.
 * Loading picks cache options by the model's type and makes GIFs loop forever. It then hands the
 * request to the caller's builder before targeting the view.
 */
package app.ext

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.AndroidResourceSignature
import com.ld.common.R
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * Loads nothing: it only cancels Glide's request on this view and releases its resource.
 */
fun ImageView.loadImage(fragment: Fragment) {
    if (!ActivityCompatHelper.assertValidRequest(context)) return
    Glide.with(fragment)
        .clear(this)
}

/**
 * 加载图片
 */
@SuppressLint("CheckResult")
fun Fragment.loadImageWith(
    view: ImageView,
    data: Any?,
    builder: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable> = { this },
) {
    if (!ActivityCompatHelper.assertValidRequest(context)) return
    // The fallback drawable is what Glide shows when data is null.
    with(Glide.with(this).load(data).fallback(R.drawable.svg_placeholder_round)) {
        // Bitmap/Drawable 类型指定磁盘缓存策略
        if (data is Bitmap || data is Drawable) {
            // Bitmap and Drawable models are not written to the disk cache.
            apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
        }
        // 资源 id 以应用资源签名区分缓存
        if (data is Int) {
            // The signature keys cached entries for resource ids to the app build and
            // configuration, so an entry cached for one build is not reused after the resource
            // changes.
            apply(RequestOptions.signatureOf(AndroidResourceSignature.obtain(requireContext())))
        }
        listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ) = false

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                if (resource is GifDrawable) {
                    // -1 is GifDrawable.LOOP_FOREVER, so animated GIFs repeat endlessly.
                    resource.setLoopCount(-1)
                }
                // Returning false leaves delivery of the resource to the target as usual.
                return false
            }
        })
        // The caller's builder runs after the options above, so anything it sets overrides them.
        builder()
            .into(view)
    }
}
