/*
 * Binds generated-material results into grid cells whose visible parts depend on the item status.
 * Status 1 shows the cover picture. Status 0 and 2 show state text or an error panel over a
 * blurred preview. The cell's aspect ratio comes from coverSizeType. The picture, cell and error
 * views are registered for child clicks. A diff callback limits rebinds to items whose compared
 * fields changed, and the load-more interface is mixed in.
 */
package app.gen.result

import app.adapter.multi.LayoutItemAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.MaterialGenBean
import com.obroto.main.R
import com.obroto.main.databinding.MainRecyclerItemMyStyleBinding
import app.ext.loadImageWith
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.chad.library.adapter.base.module.LoadMoreModule as AdapterExtension
import jp.wasabeef.glide.transformations.BlurTransformation

class GenResultAdapter(
    private val fragment: Fragment
) : LayoutItemAdapter<MaterialGenBean, BaseViewHolder>(R.layout.main_recycler_item_my_style),
    AdapterExtension {

    init {
        addChildClickViewIds(R.id.iv_style_pic)
        addChildClickViewIds(R.id.fl_style_item)
        addChildClickViewIds(R.id.ll_model_error)
        setDiffCallback(ItemDiffCallback())
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun convert(holder: BaseViewHolder, item: MaterialGenBean) {
        // The view binding is cached in the item view's tag
        val binding = (holder.itemView.getTag(Int.MIN_VALUE)
            ?: MainRecyclerItemMyStyleBinding.bind(holder.itemView).also {
                holder.itemView.setTag(Int.MIN_VALUE, it)
            }) as MainRecyclerItemMyStyleBinding

        binding.apply {
            val itemStatus = item.status
            // Exactly one of the processing text, picture and error panel is visible for status 0,
            // 1 or 2, and any other status hides all three.
            tvModelProcessing.visibility =
                if (itemStatus == 0) View.VISIBLE else View.GONE
            ivStylePic.visibility =
                if (itemStatus == 1) View.VISIBLE else View.GONE
            llModelError.visibility =
                if (itemStatus == 2) View.VISIBLE else View.GONE
            tvError.text = item.resultMsg

            tvPicNum.visibility =
                if (item.outputObj.num > 1) View.VISIBLE else View.GONE
            tvPicNum.text = "${item.outputObj.num}"

            ivVideoTag.visibility =
                if (item.isVideo() && itemStatus == 1) View.VISIBLE else View.GONE

            // A status outside 0, 1 and 2 matches no branch, so no image is loaded for it.
            when (itemStatus) {
                1 -> {
                    Glide.with(fragment)
                        .load(item.coverUrl)
                        .centerCrop()
                        .into(ivStylePic)
                }

                0, 2 -> {
                    val url = item.materialDetailPreviewUrl ?: ""
                    // Blur radius 8 with the bitmap downsampled by 2 before blurring.
                    val options = BlurTransformation(8, 2)
                    fragment.loadImageWith(ivGenBg, url) {
                        applyImageOptions(url, options)
                    }
                }
            }

            // Size type 0 and any unknown value give 0.75, type 2 gives 4/3, and type 1 gives a
            // square.
            val ratio = when (item.coverSizeType) {
                0 -> {
                    0.75f
                }

                2 -> {
                    4f / 3f
                }

                1 -> {
                    1.0f
                }

                else -> {
                    0.75f
                }
            }

            flStyleItem.layoutParams =
                (flStyleItem.layoutParams as ConstraintLayout.LayoutParams).also {
                    // ConstraintLayout reads a bare number as width divided by height. So "0.75"
                    // makes a 300 px wide cell 400 px tall, and 4f / 3f becomes "1.3333334".
                    it.dimensionRatio = ratio.toString()
                }
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<MaterialGenBean>() {
        override fun areItemsTheSame(
            oldItem: MaterialGenBean,
            newItem: MaterialGenBean
        ): Boolean {
            // Items are matched only by id, so a changed id is treated as a removal plus an
            // insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MaterialGenBean,
            newItem: MaterialGenBean
        ): Boolean {
            // Only these four fields mark contents as changed, so a change to resultMsg or
            // coverSizeType alone does not rebind the row.
            return oldItem.status == newItem.status &&
                    oldItem.coverUrl == newItem.coverUrl &&
                    oldItem.materialPayType == newItem.materialPayType &&
                    oldItem.outputObj.num == newItem.outputObj.num
        }
    }

    // WebP images take the options through a drawable-specific wrapper
    private fun <T> RequestBuilder<T>.applyImageOptions(
        url: String,
        options: BlurTransformation
    ): RequestBuilder<T> = if (url.contains(".webp")) {
        // optionalTransform applies the blur only where the resource type supports it. The second
        // call adds it for animated WebP drawables, and other URLs use the plain transform.
        this.optionalTransform(options)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(options))
    } else {
        this.transform(options)
    }
}
