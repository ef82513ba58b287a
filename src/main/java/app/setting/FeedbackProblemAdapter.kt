/*
 * Shows each feedback problem as a checkbox row and writes each toggle back into the adapter's
 * list as a new copy of the item.
 */
package app.setting

import app.adapter.multi.LayoutItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obroto.main.R
import com.ruffian.library.widget.RCheckBox

class FeedbackProblemAdapter: LayoutItemAdapter<ProblemData, BaseViewHolder>(R.layout.main_recycler_item_feedback_problem) {


    override fun convert(holder: BaseViewHolder, item: ProblemData) {
        // A row whose root view is not an RCheckBox is left unbound.
        val checkBox = holder.itemView as? RCheckBox ?: return
        checkBox.text = item.text
        checkBox.isChecked = item.state

        // The position is read when the click happens, not at bind time. The immutable item is
        // replaced by a copy holding the new checked state before that row is rebound.
        checkBox.setOnClickListener {
            data[holder.bindingAdapterPosition] = item.copy(state = checkBox.isChecked)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
