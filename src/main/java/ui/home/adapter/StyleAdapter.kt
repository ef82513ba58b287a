/*
 * Shows MaterialBean cards with load-more support. Updates are diffed through
 * MaterialDiffCallback, so only changes to name, mark type or cover URL rebind a card. Each bind
 * sets the new, hot and pay tags and the title. It then fixes the card's aspect ratio from
 * coverSize and loads the cover into it.
 */
package ui.home.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ext.loadImageWith
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.MaterialBean
import app.net.getBinding
import com.obroto.main.R
import com.obroto.main.databinding.MainRecyclerItemHomeStyleBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class StyleAdapter(val fragment: Fragment) : BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.main_recycler_item_home_style),
    LoadMoreModule {

    init {
        // The diff callback is set at construction, before any data reaches the adapter.
        setDiffCallback(MaterialDiffCallback())
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        val binding = holder.getBinding {
            MainRecyclerItemHomeStyleBinding.bind(it)
        }
        binding.tvNewTag.visibility = if (item.markType == 1) View.VISIBLE else View.GONE
        binding.tvHotTag.visibility = if (item.markType == 2) View.VISIBLE else View.GONE
        binding.ivVipTag.visibility = if (item.payRuleBo.isPay) View.VISIBLE else View.GONE
        binding.tvGroupBottom.text = item.materialName

        // A coverSize of 0 gives 1, 2 gives 1.34, and 1 or any other value gives 0.75. The
        // branches mix Float and Double, but "$scale" still prints 1.0, 0.75 or 1.34.
        val scale = when (item.coverSize) {
            0 -> {
                1f
            }

            1 -> {
                0.75
            }
            2 -> {
                1.34f
            }
            else -> {
                0.75
            }
        }
        val params = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
        // A single-number dimensionRatio is width over height, so 0.75 makes a portrait 3:4 card
        // and 1.34 makes a landscape one.
        params.dimensionRatio = "$scale"
        // The params are assigned back so that the view lays out again with the new ratio.
        binding.cardView.layoutParams = params
        fragment.loadImageWith(binding.ivPic, item.coverUrl) {
            withPlaceholders()
        }
    }

    /**
     * A null cover URL shows the error drawable here, not the normal placeholder.
     */
    private fun RequestBuilder<Drawable>.withPlaceholders(): RequestBuilder<Drawable> {
        return this
            .placeholder(R.drawable.main_ic_template_placeholder_normal)
            .fallback(R.drawable.main_ic_load_error_normal)
            .error(R.drawable.main_ic_load_error_normal)
    }
}
