package app.navbar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The pieces a DelegateRegistry works with.
 */
interface DelegateContract {
    /**
     * Makes the view shown for one view type (a PageState, or the nav bar).
     */
    interface ViewDelegate {
        val viewType: Any

        fun createView(inflater: LayoutInflater, parent: ViewGroup): View
    }

    abstract class Base(override val viewType: Any) : ViewDelegate

    /**
     * A module applied once to the host's activity, such as its status bar.
     */
    interface Delegate {
        fun apply(activity: Activity)
    }

    /**
     * Told of a change: a delegate's new view, a nav bar config, or a page state.
     */
    fun interface Callback {
        fun onChanged(value: Any)
    }
}
