package app.navbar

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import navbar.NavBarBuilder

/**
 * A screen that decorates its content with a nav bar and page-state views; hosts forward every
 * member to one DelegateRegistry.
 */
interface DialogDelegateHost : DecorativeOptions {
    fun View.decorateView(decorative: DecorativeOptions): View

    fun Activity.decorateActivity(decorative: DecorativeOptions)

    /**
     * As decorateView; a tap on a state view runs listener (a retry).
     */
    fun View.decorate(listener: Action, decorative: DecorativeOptions): View

    fun Activity.decorateContentView(listener: Action, decorative: DecorativeOptions)

    fun registerViewDelegates(vararg viewDelegates: DelegateContract.ViewDelegate)

    fun unregister(viewType: Any)

    fun <T : DelegateContract.ViewDelegate> register(viewType: Any, block: T.() -> Unit)

    fun Activity.registerActivityDelegates(vararg delegates: DelegateContract.ViewDelegate)

    fun Activity.registerActivityDelegate(delegate: DelegateContract.Delegate)

    fun Fragment.registerFragmentDelegates(vararg delegates: DelegateContract.ViewDelegate)

    fun Fragment.registerFragmentDelegate(delegate: DelegateContract.Delegate)

    fun setDelegateCallback(listener: DelegateContract.Callback?)

    fun setNavCallback(listener: DelegateContract.Callback?)

    fun setPageCallback(listener: DelegateContract.Callback?)

    fun setAnalyticsListener(listener: DelegateContract.Callback?)

    /**
     * True while the content shows, with no state view over it.
     */
    fun isLoaded(): Boolean

    fun clear()

    fun configNavBar(block: NavBar.() -> Unit)

    fun navBar(title: String?, navBtnType: NavButtonType, block: (NavBar.() -> Unit)?): NavBarBuilder

    fun navView(): View?

    fun Activity.activityNavBar(title: String?, navBtnType: NavButtonType, block: (NavBar.() -> Unit)?)

    fun Activity.activityNavBarRes(@StringRes titleRes: Int, navBtnType: NavButtonType, block: (NavBar.() -> Unit)?)

    fun Fragment.fragmentNavBar(title: String?, navBtnType: NavButtonType, block: (NavBar.() -> Unit)?)

    fun Fragment.fragmentNavBarRes(@StringRes titleRes: Int, navBtnType: NavButtonType, block: (NavBar.() -> Unit)?)
}
