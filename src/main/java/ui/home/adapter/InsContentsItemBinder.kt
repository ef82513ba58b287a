/*
 * Binds one HomeInsContents row in one of two shapes: a poiType of 2 shows a single cover with a
 * name and a description, and any other value shows a title above a nested horizontal list of
 * PoiContent items. Both shapes send clicks to coverClickListener.onPoiContentClick. The
 * childStates map is shared with the code that builds this binder and holds saved scroll states
 * for nested lists, keyed by StateKeyUtils.childStateKey. Each saved state is applied on one bind
 * and then removed. The row at adapter position 0 gets a 15 dp top padding, and every other row
 * keeps the padding read on the first bind.
 */
package ui.home.adapter

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.loadImageWith
import app.net.dpToPx
import app.net.setGone
import app.net.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.HomeInsContents
import com.ld.common.bean.PoiContent
import app.net.getBinding
import com.obroto.main.R
import com.obroto.main.databinding.MainRecyclerItemTemplateHorizontalBinding
import listener.ChildCoverClickListener

class InsContentsItemBinder(
    private val fragment: Fragment,
    private val childStates: HashMap<String, Parcelable?>,
    private val coverClickListener: ChildCoverClickListener
) : QuickItemBinder<HomeInsContents>() {

    /**
     * Stays null until the first convert call, then keeps the layout's own top padding for all
     * later rows.
     */
    private var defaultTopPadding: Int? = null

    override fun getLayoutId(): Int =
        R.layout.main_recycler_item_template_horizontal

    override fun convert(holder: BaseViewHolder, homeInsContents: HomeInsContents) {
        with(holder.itemView) {
            // paddingTop is read only once, before any setPadding call, so a recycled view that
            // held the 15 dp top can never become the base for other rows.
            val baseTop = defaultTopPadding ?: paddingTop.also { defaultTopPadding = it }
            val top = if (holder.bindingAdapterPosition == 0) 15.dpToPx() else baseTop
            this.setPadding(paddingLeft, top, paddingRight, paddingBottom)
        }
        val binding = holder.getBinding {
            MainRecyclerItemTemplateHorizontalBinding.bind(it)
        }

        // Both branches set the visibility of all five views because a recycled row may come from
        // the other shape.
        if (homeInsContents.poiType == 2) {
            binding.ivTemplate.setVisible()
            binding.nestInsContents.setGone()
            binding.tvHotName.setGone()
            binding.tvPoiName.setVisible()
            binding.tvPoiDesc.setVisible()

            // When there is no content, binding stops here with the single-cover views shown and
            // emptied of what a recycled row held.
            val poiContent = homeInsContents.poiContents.firstOrNull() ?: run {
                Glide.with(fragment).clear(binding.ivTemplate)
                binding.ivTemplate.setImageDrawable(null)
                binding.ivTemplate.setOnClickListener(null)
                binding.tvPoiName.text = ""
                binding.tvPoiDesc.text = ""
                return
            }

            // The block adds the placeholder, fallback and error drawables from withPlaceholders
            // to the cover request.
            fragment.loadImageWith(binding.ivTemplate, poiContent.coverUrl) {
                withPlaceholders()
            }

            binding.tvPoiName.text = poiContent.contentName
            // A null description shows empty text, so a recycled row does not keep the previous
            // row's text.
            binding.tvPoiDesc.text = poiContent.contentDesc ?: ""

            // The listener is set again on each bind, so it always holds this row's poiContent.
            binding.ivTemplate.setOnClickListener {
                onPoiCoverClick(poiContent)
            }
        } else {
            val poiContents = homeInsContents.poiContents

            binding.nestInsContents.setVisible()
            binding.ivTemplate.setGone()
            binding.tvHotName.setVisible()
            binding.tvPoiName.setGone()
            binding.tvPoiDesc.setGone()

            binding.tvHotName.text = homeInsContents.poiName

            // A new adapter and layout manager are made on every bind, so the scroll position
            // comes back only through childStates.
            InsContentsChildAdapter(fragment).let { adapter ->
                val vLayoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvInsContents.layoutManager = vLayoutManager
                binding.rvInsContents.adapter = adapter

                //restore layout state
                val key = StateKeyUtils.childStateKey(homeInsContents)
                // A blank key skips the restore. A found state is removed after use, so a later
                // bind of this row starts at the beginning unless a new state has been saved.
                if (!key.isBlank()) {
                    childStates[key]?.let { state ->
                        vLayoutManager.onRestoreInstanceState(state)
                        childStates.remove(key)
                    }
                }

                // Without the check, each rebind of a recycled row would add another decoration,
                // and the first item's left insets would add up.
                binding.rvInsContents.isNestedScrollingEnabled = false
                if (binding.rvInsContents.itemDecorationCount == 0) {
                    binding.rvInsContents.addItemDecoration(FirstItemSpacingDecoration())
                }
                adapter.setList(poiContents)
                adapter.setOnItemClickListener { _, _, pos ->
                    val clickedContent = adapter.getItemOrNull(pos) ?: return@setOnItemClickListener
                    onChildItemClick(clickedContent)
                }
            }
        }
    }

    private fun RequestBuilder<Drawable>.withPlaceholders(): RequestBuilder<Drawable> {
        return this
            .placeholder(R.drawable.main_ic_template_placeholder_normal)
            .fallback(R.drawable.main_ic_template_placeholder_normal)
            .error(R.drawable.main_ic_load_error_normal)
    }

    private fun onChildItemClick(clickedContent: PoiContent) {
        coverClickListener.onPoiContentClick(clickedContent)
    }

    private fun onPoiCoverClick(poiContent: PoiContent) {
        coverClickListener.onPoiContentClick(poiContent)
    }
}
