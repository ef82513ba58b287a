/*
 * Binds credit-product beans into list rows. Each row shows a points count, a formatted price, an
 * optional corner badge and a selected state.
 */
package app.pay

import android.annotation.SuppressLint
import androidx.core.view.isGone
import app.adapter.multi.LayoutItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.CreditsProductBean
import com.obroto.main.R
import com.obroto.main.databinding.MainRecyclerItemCreditsProductBinding

class PayProductAdapter : LayoutItemAdapter<CreditsProductBean, BaseViewHolder>(R.layout.main_recycler_item_credits_product) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CreditsProductBean) {
        // The binding is created once and cached on the item view's tag
        var tag = holder.itemView.getTag(Int.MIN_VALUE)
        if (tag == null) {
            tag = MainRecyclerItemCreditsProductBinding.bind(holder.itemView)
            holder.itemView.setTag(Int.MIN_VALUE, tag)
        }
        val binding = tag as MainRecyclerItemCreditsProductBinding
        // A null or blank cornerMark hides the badge. The text is still reset to empty on null, so
        // a recycled row never shows the previous item's badge.
        binding.save.isGone = item.cornerMark.isNullOrBlank()
        binding.save.text = item.cornerMark ?: ""
        binding.productNum.text = item.pointsCount.toString()
        binding.productPrice.text = item.formattedPrice
        // Selection follows item.isCheck on every bind, so a recycled row does not keep the
        // previous item's selected state.
        binding.productLayout.isSelected = item.isCheck
    }
}
