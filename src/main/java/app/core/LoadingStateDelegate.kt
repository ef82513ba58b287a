/*
 * Supplies the view for the LOADING page state by inflating a shared loading layout.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navbar.DelegateContract
import app.navbar.PageState
import com.ld.common.R

class LoadingStateDelegate  : DelegateContract.Base(PageState.LOADING) {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot is false, so the caller adds the view itself.
        return inflater.inflate(R.layout.common_layout_loading, parent, false)
    }
}
