package trend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navbar.DelegateContract
import app.navbar.PageState
import com.obroto.main.R

/**
 * Loading page of the Trend tab for PageState.LOADING: placeholder cards in the feed's shape.
 */
class TrendLoadHelper : DelegateContract.Base(PageState.LOADING) {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.main_trend_page_loading, parent, false)
    }
}
