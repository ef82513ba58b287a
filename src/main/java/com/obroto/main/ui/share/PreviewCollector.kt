/*
 * Collects inference results for the share screen and switches the fragment between its error and
 * result layouts. Each emission is handled directly on the collecting coroutine: results without
 * data are dropped, the matching work's notification is cleared, and the status code picks the
 * layout. Failures load a preview picture through a Glide request with a WebP-aware
 * transformation, while successes go back to the fragment as video or images.
 */
package com.obroto.main.ui.share

import app.ext.loadImageWith
import android.graphics.drawable.Drawable
import app.net.setGone
import app.net.setVisible
import com.bumptech.glide.RequestBuilder as l_2
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import image.ImageTransformOptions
import kotlinx.coroutines.flow.FlowCollector

class PreviewCollector(
    private val fragment: ShareDownloadFragment
) : FlowCollector<ResultState.InferResult> {
    override suspend fun emit(value: ResultState.InferResult) = handleDownloadState(value)

    private fun handleDownloadState(result: ResultState.InferResult) {
        val data = result.data ?: return
        // This runs for every result that carries data, whatever its status.
        fragment.mainViewModel.cleanNotify(fragment.shareViewModel.photoDetail?.workId)

        // Statuses other than 1 and 2 change no layout.
        if (data.status == 2) {
            // 加载失败
            fragment.binding.errorLayout.setVisible()
            fragment.binding.resultLayout.setGone()
            val errorUrl = data.materialDetailPreviewUrl ?: ""
            val lifecycleOptions = ImageTransformOptions()
            fragment.loadImageWith(fragment.binding.errorPic, errorUrl) {
                // The lambda's receiver is the Drawable request builder, which loadPreviewImage
                // returns with a transformation added.
                loadPreviewImage(errorUrl, lifecycleOptions, this)
            }
            fragment.binding.errorMessage.text = data.resultMsg ?: ""
        } else if (data.status == 1) {
            // 加载成功
            fragment.binding.resultLayout.setVisible()
            fragment.binding.errorLayout.setGone()
            if (data.isVideo()) {
                fragment.onMaterialVideoLoaded(data)
            } else {
                fragment.onMaterialImagesLoaded(data)
            }
        }
    }

    companion object {
        // .webp sources get the transformation bound to their own drawable class
        private fun loadPreviewImage(
            url: String, lifecycleOptions: ImageTransformOptions, loadImage: l_2<Drawable>
        ): l_2<Drawable> {
            return if (url.endsWith(".webp")) {
                // optionalTransform applies only when the decoded drawable is a WebpDrawable;
                // other URLs get the options through a plain transform.
                loadImage.optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(lifecycleOptions))
            } else loadImage.transform(lifecycleOptions)
        }
    }
}
