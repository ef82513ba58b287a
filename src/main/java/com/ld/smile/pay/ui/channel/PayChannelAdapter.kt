/*
 * Shows payment channels in a RecyclerView, inflating one item layout per channel. It highlights a
 * channel whose isChecked is set and passes taps, as the bound position, to a listener registered
 * through setClickListener. The adapter never changes isChecked itself, so the caller must update
 * the list and notify the adapter for the highlight to move.
 */
package com.ld.smile.pay.ui.channel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ld.smile.pay.LDPayChannelType
import com.ld.smile.pay.PayType
import com.ld.smile.pay.R
import com.ld.smile.util.LDUtil

class PayChannelAdapter(
    private val context: Context,
    private val channels: MutableList<LDPayChannelType>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the position that was captured when the item was bound.
     */
    private var clickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        // A null list shows zero items.
        return if (channels.isNullOrEmpty()) 0 else channels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ChannelViewHolder instances, so this cast holds.
        val myViewHolder = holder as ChannelViewHolder
        if (channels.isNullOrEmpty() || position >= channels.size) return
        try {
            val channel = channels[position]
            // item click
            myViewHolder.rootLayout.setOnClickListener { dispatchClick(position, it) }
            //background selected
            if (channel.isChecked) {
                // Both branches set a background because item views are recycled. Setting only the
                // checked case would leave a stale highlight on reused views.
                myViewHolder.itemLayout.background = ContextCompat.getDrawable(context, R.drawable.ld_pay_bg_item_pay_checked)
            } else {
                myViewHolder.itemLayout.background = ContextCompat.getDrawable(context, R.drawable.ld_pay_bg_item_pay_normal)
            }
            myViewHolder.itemLayout.isEnabled = true
            myViewHolder.itemLayout.visibility = View.VISIBLE
            //content
            myViewHolder.nameView.text = channel.payChannelType
            // Channel codes are compared as strings against PayType.GOOGLE.code, and only that
            // code sets an icon.
            when (channel.payChannelCode) {
                PayType.GOOGLE.code.toString() -> {
                    // The icon is looked up by resource name in mipmap rather than by a compiled R
                    // id.
                    myViewHolder.iconView.setImageResource(LDUtil.getIdentifier("mipmap", "ld_pay_google_icon"))
                }

            }
        } catch (e: Exception) {
            // A failure here is only printed, leaving the item partly bound.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.ld_pay_layout_item_pay, parent, false)
        return ChannelViewHolder(view)
    }

    fun setClickListener(listener: ((Int) -> Unit)?) {
        this.clickListener = listener
    }

    private fun dispatchClick(position: Int, view: View) {
        this.clickListener?.invoke(position)
    }

    /**
     * rootLayout receives the click handler, itemLayout the checked or normal background, and
     * nameView and iconView the channel content.
     */
    inner class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: LinearLayout = itemView.findViewById(R.id.ld_pay_item_root)
        val itemLayout: LinearLayout = itemView.findViewById(R.id.ld_pay_item_layout)
        val nameView: TextView = itemView.findViewById(R.id.ld_pay_tv_pay_name)
        val iconView: ImageView = itemView.findViewById(R.id.ld_pay_iv_pay_icon)
    }
}
