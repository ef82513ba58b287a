/*
 * Checks the same ledger as the view model test, but through CreditsListFragment's
 * CreditHistoryAdapter. Host nests the list fragment as a child, the way CreditHistoryFragment
 * does. After ten generations the first page shows ten rows, and load-more adds the eleventh and
 * ends paging. After a manual layout, the rows show a generation as "-1" and the welcome grant as
 * "+" with its amount in an accent colour. generateTenTimes is internal and shared with
 * CreditHistoryViewModelTest in the same package.
 */
package com.obroto.main.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.home.repository.HomeRepository
import app.home.repository.startBackend
import app.inject.ServiceLocator
import app.setting.CreditHistoryAdapter
import app.home.repository.submitWork
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.obroto.main.R
import com.obroto.main.ui.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditsListFragmentTest {

    /** The credits page as CreditHistoryFragment holds it: the list is a child of the page that owns the view model. */
    class Host : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }

        override fun onViewCreated(view: View, state: Bundle?) {
            // commitNow inside onViewCreated means the child exists once the parent's own
            // commitNow returns, and the test reads it right after.
            childFragmentManager.beginTransaction().add(view.id, CreditsListFragment.newInstance("Setting")).commitNow()
        }
    }

    @Test
    fun ledgerIsListedAndPagedFromTheServer() {
        startBackend()
        generateTenTimes()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // single() holds because Host adds exactly one child fragment.
        val list = host.childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.rv_history)
        val adapter = list.adapter as CreditHistoryAdapter
        awaitRows(adapter, 10)
        assertEquals("Generate Pencil Sketch", adapter.data.first().businessDesc)

        adapter.loadMoreModule.loadMoreToLoading()
        // Load-more brings the eleventh row, the welcome grant.
        awaitRows(adapter, 11)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        // The welcome grant is income, shown with a "+"; a generation is an expense.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        fun count(row: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_flow_count)
        // Row 0 is the newest generation, and each generation costs one credit.
        assertEquals("-1", count(0).text.toString())
        assertEquals("+" + adapter.data.last().pointsCount, count(10).text.toString())
        // The income colour, read from the amount's text view.
        assertEquals(Color.parseColor("#FFB72E"), count(10).currentTextColor)
    }

    /**
     * Waits for at least rows and then asserts exactly rows, so an extra page that arrives shows
     * up as a failure instead of being waited past.
     */
    private fun awaitRows(adapter: CreditHistoryAdapter, rows: Int) {
        idleUntil { adapter.data.size >= rows }
        assertEquals(rows, adapter.data.size)
    }
}

/** Ten generations at one credit each after the welcome grant: eleven ledger rows on the server. */
internal fun generateTenTimes() = repeat(10) { ServiceLocator.get(HomeRepository::class).submitWork(104) }
