/*
 * Binds recharge product rows, showing either a product's main or related offer and optionally a
 * countdown on the first row. Changing either flag rebinds every row. The full convert sets every
 * view, while the payload overload updates only the selection or countdown views. Both overloads
 * share one cached view binding per item view.
 */
package app.pay

import android.annotation.SuppressLint
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import app.adapter.multi.LayoutItemAdapter
import app.net.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.ProdItem
import com.obroto.main.R
import com.obroto.main.databinding.MainRecyclerItemRechargeBinding

class RechargeItemAdapter : LayoutItemAdapter<ProdItem, BaseViewHolder>(R.layout.main_recycler_item_recharge) {

    /**
     * Countdown visibility is decided per row in convert, so a change rebinds every row; assigning
     * the current value does nothing.
     */
    var showCountdown = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            val original = field
            field = value
            if (original != value) {
                notifyDataSetChanged()
            }
        }

    var relateProductEnabled = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            val original = field
            field = value
            if (original != value) {
                notifyDataSetChanged()
            }
        }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ProdItem) {
        // The binding is cached under tag key Int.MIN_VALUE so bind() runs once per recycled view;
        // the payload overload reads the same key.
        val binding = (holder.itemView.getTag(Int.MIN_VALUE) ?: MainRecyclerItemRechargeBinding.bind(holder.itemView).also {
            holder.itemView.setTag(Int.MIN_VALUE, it)
        }) as MainRecyclerItemRechargeBinding
        binding.root.isSelected = item.isChecked
        // The related product is used only when the flag is on and relateProdBo is non-null;
        // otherwise prodBo is shown.
        val prodBo = (if (relateProductEnabled) item.relateProdBo else null) ?: item.prodBo
        binding.tvProductName.text = prodBo.name
        // prodDesc acts as the format template: its placeholder receives the currency code and
        // local price joined by a space.
        binding.tvPrice.text = String.format(prodBo.prodDesc, "${prodBo.currencyCode} ${prodBo.formatLocalPrice}")
        val bottomDesc = prodBo.bottomDesc
        binding.tvProductDesc.visibility = if (bottomDesc.isNullOrBlank().not()) VISIBLE else GONE
        binding.tvProductDesc.text = String.format(bottomDesc ?: "", "${prodBo.currencyCode} ${prodBo.formatAmount}")
        binding.cslProduct.layoutParams = (binding.cslProduct.layoutParams as FrameLayout.LayoutParams).apply {
            // Each row is 64dp tall when the list holds more than one item and 80dp when it holds
            // one.
            height = DensityUtils.dpToPx(if (data.size > 1) 64 else 80)
        }
        val markContent = prodBo.markContent
        binding.tvSaving.visibility = if (markContent.isNullOrBlank().not()) VISIBLE else GONE
        binding.tvSaving.text = markContent ?: ""
        val discountTime = item.hours
        binding.llDiscountTime.visibility =
            if (showCountdown && holder.bindingAdapterPosition == 0 && discountTime.isNullOrBlank().not()) VISIBLE else GONE
        if (binding.llDiscountTime.visibility == VISIBLE) {
            // Null or blank minute and second values are shown as "00".
            binding.tvHours.text = (item.hours ?: "").takeIf { it.isNotBlank() } ?: "00"
            binding.tvMinutes.text = (item.minute ?: "").takeIf { it.isNotBlank() } ?: "00"
            binding.tvSeconds.text = (item.second ?: "").takeIf { it.isNotBlank() } ?: "00"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ProdItem, payloads: List<Any>) {
        val binding = (holder.itemView.getTag(Int.MIN_VALUE) ?: MainRecyclerItemRechargeBinding.bind(holder.itemView).also {
            holder.itemView.setTag(Int.MIN_VALUE, it)
        }) as MainRecyclerItemRechargeBinding
        // Payload 0 refreshes the selection state, payload 1 refreshes the countdown.
        when (payloads.getOrNull(0)) {
            0 -> {
                binding.root.isSelected = item.isChecked
            }

            1 -> {
                binding.llDiscountTime.visibility =
                    if (showCountdown && holder.bindingAdapterPosition == 0 && item.hours.isNullOrBlank().not()) VISIBLE else GONE
                if (binding.llDiscountTime.visibility == VISIBLE) {
                    binding.tvHours.text = item.hours
                    binding.tvMinutes.text = item.minute
                    binding.tvSeconds.text = item.second
                }
            }
        }
    }

}
