/*
 * Binds a MaterialItemBean row as a category title above a horizontal MaterialChildAdapter list,
 * whose card size comes from categorySize. The top padding is cached from the first bind, and the
 * row at position 0 gets 15 dp instead. A scroll state saved in the shared childStates map is
 * applied once and then removed. Item clicks go to coverClickListener.onMaterialClick.
 */
package ui.home.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.dpToPx
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.bean.MaterialBean
import com.ld.common.bean.MaterialItemBean
import app.net.getBinding
import com.obroto.main.R
import com.obroto.main.databinding.MainRecyclerItemHotBinding
import listener.ChildCoverClickListener

class MaterialItemBinder(
    private val fragment: Fragment,
    private val childStates: HashMap<String, Parcelable?>,
    private val coverClickListener: ChildCoverClickListener
) : QuickItemBinder<MaterialItemBean>() {

    private var defaultTopPadding: Int? = null

    override fun getLayoutId(): Int =
        R.layout.main_recycler_item_hot

    override fun convert(holder: BaseViewHolder, hotGroup: MaterialItemBean) {
        with(holder.itemView) {
            // The first read happens before any setPadding call, so the layout's padding is the
            // base and a recycled 15 dp top never is.
            val baseTop = defaultTopPadding ?: paddingTop.also { defaultTopPadding = it }
            val top = if (holder.bindingAdapterPosition == 0) 15.dpToPx() else baseTop
            this.setPadding(paddingLeft, top, paddingRight, paddingBottom)
        }
        val binding = holder.getBinding {
            MainRecyclerItemHotBinding.bind(it)
        }


        binding.tvHotName.text = hotGroup.categoryName ?: ""
        val hLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHotChild.layoutManager = hLayoutManager
        binding.rvHotChild.isNestedScrollingEnabled = false
        // The check stops each rebind of the reused RecyclerView from adding another first-item
        // inset.
        if (binding.rvHotChild.itemDecorationCount == 0) {
            binding.rvHotChild.addItemDecoration(FirstItemSpacingDecoration())
        }

        // A categorySize of 1 gives large cards, and any other value gives small ones.
        val adapter = MaterialChildAdapter(fragment, hotGroup.categorySize)
        binding.rvHotChild.adapter = adapter
        // RecyclerView's own saved state is held back until this adapter has items. This is
        // separate from the manual childStates restore below.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        adapter.setList(hotGroup.materials)

        //restore layout state
        val key = StateKeyUtils.childStateKey(hotGroup)
        // A blank key skips the restore, and removing the used state means it is applied on only
        // one bind.
        if (!key.isBlank()) {
            childStates[key]?.let { state ->
                hLayoutManager.onRestoreInstanceState(state)
                childStates.remove(key)
            }
        }

        adapter.setOnItemClickListener { _, _, pos ->
            val clickedTemplate = adapter.getItemOrNull(pos)?:return@setOnItemClickListener
            onHotItemClick(clickedTemplate)
        }
    }

    private fun onHotItemClick(clickedTemplate: MaterialBean) {
        coverClickListener.onMaterialClick(clickedTemplate)
    }
}
