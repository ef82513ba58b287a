/*
 * Shows each image URL string in a row, loading it as a bitmap through Glide tied to the
 * fragment's lifecycle. A single watermark flag applies to all rows: convert reads it on every
 * bind, so setWaterMarkVisible changes it and rebinds everything. When a bitmap arrives, the
 * ImageView's layout params are switched to fill either the width or the height, depending on
 * which aspect ratio is wider.
 */
package share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obroto.main.R
import app.adapter.multi.LayoutItemAdapter
import com.bumptech.glide.request.target.CustomViewTarget as LoadViewTarget
import com.bumptech.glide.request.transition.Transition as LoadTransition

class PhotoAdapter(private val fragment: Fragment) : LayoutItemAdapter<String, BaseViewHolder>(
    R.layout.main_recycler_item_gen_photo
) {
    private var waterMarkVisible = true

    init {
        // Registers the watermark container for child-click callbacks. Handling those clicks is
        // left to whoever sets the listener.
        addChildClickViewIds(R.id.ll_water_mark)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: String) {
       holder.getView<View>(R.id.ll_water_mark).visibility =if(waterMarkVisible)View.VISIBLE else View.GONE
        val imgView = holder.getView<ImageView>(R.id.iv_photo)
        // A custom view target replaces Glide's default ImageView handling, so sizing can change
        // before the bitmap is set.
        Glide.with(fragment)
            .asBitmap()
            .load(item)
            .placeholder(com.ld.common.R.drawable.svg_placeholder_round)
            .into(object : LoadViewTarget<ImageView, Bitmap>(imgView) {
                // Both callbacks do nothing, so when a resource is cleared or a load fails, this
                // target leaves the view's content as it is.
                override fun onResourceCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: LoadTransition<in Bitmap>?
                ) {
                    // Fit the view to the bitmap's aspect ratio
                    if (imgView.width.toFloat() / imgView.height > resource.width.toFloat() / resource.height) {
                        // The view is wider than the image, for example 400x300 (1.33) against
                        // 100x100 (1.0), so the width fills the parent and the height wraps. A
                        // zero-height view gives Infinity, which takes this branch, while 0/0
                        // gives NaN and falls to the else branch.
                        val layoutParams: ViewGroup.LayoutParams = imgView.getLayoutParams()
                        layoutParams.height =
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        imgView.setLayoutParams(layoutParams)
                    } else {
                        // The image is as wide as the view or wider, so the height fills the
                        // parent and the width wraps.
                        val params: ViewGroup.LayoutParams = imgView.getLayoutParams()
                        params.height =
                            ViewGroup.LayoutParams.MATCH_PARENT
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        imgView.setLayoutParams(params)
                    }
                    imgView.setImageBitmap(resource)
                }
            })
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setWaterMarkVisible(visible: Boolean){
        waterMarkVisible=visible
        // Rebinds every row so each one picks up the new flag.
        notifyDataSetChanged()
    }
}
