/*
 * Shows two row types through binders chosen by item class, and sends clicks from their child
 * lists to one OnMaterialClickListener set by the screen. Both binders share one childStates map,
 * seeded from savedStates and keyed by StateKeyUtils. saveChildStates refreshes that map from the
 * rows on screen and returns a copy, which the caller can pass back as savedStates when the
 * adapter is rebuilt.
 */
package ui.home.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ld.common.bean.HomeInsContents
import com.ld.common.bean.MaterialBean
import com.ld.common.bean.MaterialItemBean
import com.ld.common.bean.PoiContent
import com.obroto.main.R
import listener.ChildCoverClickListener

/**
 * Templates tab list: category rows (MaterialItemBinder) and POI rows (InsContentsItemBinder),
 * each with a horizontal child list whose scroll state is kept across view recreation.
 */
class MaterialAdapter(
    fragment: Fragment,
    savedStates: Map<String, Parcelable?>?,
) : BaseBinderAdapter(), LoadMoreModule {

    interface OnMaterialClickListener {
        fun onItemClick(item: MaterialBean)

        fun onPoiClick(data: PoiContent)
    }

    /**
     * A copy of the caller's map, so edits here never reach it; it is shared by reference with
     * both binders.
     */
    private val childStates = HashMap<String, Parcelable?>(savedStates ?: emptyMap())
    private var materialClickListener: OnMaterialClickListener? = null

    /**
     * One forwarder handed to both binders; the safe calls drop clicks that arrive before
     * setOnMaterialClickListener.
     */
    private val coverClickListener = object : ChildCoverClickListener {
        override fun onPoiContentClick(content: PoiContent) {
            materialClickListener?.onPoiClick(content)
        }

        override fun onMaterialClick(material: MaterialBean) {
            materialClickListener?.onItemClick(material)
        }
    }

    init {
        addItemBinder(MaterialItemBean::class.java, MaterialItemBinder(fragment, childStates, coverClickListener))
        addItemBinder(HomeInsContents::class.java, InsContentsItemBinder(fragment, childStates, coverClickListener))
        // A category row's "see all" reaches the screen's child-click listener.
        addChildClickViewIds(R.id.tv_hot_all)
    }

    fun setOnMaterialClickListener(listener: OnMaterialClickListener) {
        materialClickListener = listener
    }

    fun loadMoreModule(): BaseLoadMoreModule = loadMoreModule

    fun setNewList(items: List<Any>) = setList(items)

    /**
     * The child lists' scroll states: those still waiting to be restored and those of the rows on
     * screen.
     */
    fun saveChildStates(): Map<String, Parcelable?> {
        // With no attached RecyclerView, only the stored states can be returned.
        val recycler = recyclerViewOrNull ?: return HashMap(childStates)
        for (i in 0 until recycler.childCount) {
            val holder = recycler.getChildViewHolder(recycler.getChildAt(i))
            // Adapter positions include header rows, so subtracting headerLayoutCount gives the
            // data index. A header, footer or unbound position yields null and thus a blank key.
            val key = StateKeyUtils.childStateKey(getItemOrNull(holder.bindingAdapterPosition - headerLayoutCount))
            // Category rows hold rv_hot_child and POI rows hold rv_ins_contents; a row with
            // neither is skipped.
            val child = holder.itemView.findViewById<RecyclerView?>(R.id.rv_hot_child)
                ?: holder.itemView.findViewById<RecyclerView?>(R.id.rv_ins_contents)
            if (key.isNotBlank() && child != null) {
                childStates[key] = child.layoutManager?.onSaveInstanceState()
            }
        }
        // Returns a copy, so later scrolling does not change what the caller saved.
        return HashMap(childStates)
    }
}
