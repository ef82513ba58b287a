/*
 * Owns the decoration state of one host. It wraps the content view in a FrameLayout that is the
 * weighted child of a vertical LinearLayout, so a nav bar can later go above it and state views
 * can be stacked over it. Delegates are kept by view type. showState turns a delegate into a view
 * on first request and afterwards only toggles visibility. The bar view is built once per
 * decoration and rebound on each config. A decorate call must come first, since showState and the
 * nav bar return silently while contentParent or decorView is null.
 */
package app.navbar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.core.ToolbarViewDelegate
import navbar.NavBarBuilder

/**
 * Decorates a host's content: a nav bar above it (the registered NavBarDelegate, else the app's
 * ToolbarViewDelegate) and the view of each registered page state laid over it, one at a time.
 * Views are made on first use.
 */
open class DelegateRegistry : DialogDelegateHost {
    /**
     * Insertion-ordered by view type; registering a second delegate for the same type replaces the
     * first.
     */
    private val delegates = LinkedHashMap<Any, DelegateContract.ViewDelegate>()
    /**
     * State views created so far, by view type; the content view itself is never stored here.
     */
    private val stateViews = LinkedHashMap<Any, View>()
    private var decorView: LinearLayout? = null
    private var contentParent: FrameLayout? = null
    private var navBarDelegate: NavBarDelegate? = null
    private var navBarView: View? = null
    /**
     * Last config given to navBar; configNavBar edits it in place and does nothing until one
     * exists.
     */
    private var navBarConfig: NavBar? = null
    /**
     * Type currently shown; PageState.CONTENT means no state view is visible.
     */
    private var state: Any = PageState.CONTENT
    private var retry: Action? = null
    private var delegateCallback: DelegateContract.Callback? = null
    private var navCallback: DelegateContract.Callback? = null
    private var pageCallback: DelegateContract.Callback? = null
    private var analyticsListener: DelegateContract.Callback? = null

    /**
     * A new decoration (such as a fragment's recreated view) starts without the previous views.
     */
    override fun View.decorateView(decorative: DecorativeOptions): View {
        // Only references are reset: delegates, callbacks, retry and the nav bar config stay for
        // the new tree.
        navBarDelegate = null
        navBarView = null
        stateViews.clear()
        state = PageState.CONTENT
        val content = FrameLayout(context)
        content.addView(this, MATCH_PARENT, MATCH_PARENT)
        contentParent = content
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 lets the content take whatever space the nav bar, inserted at
            // index 0 later, leaves.
            addView(content, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            decorView = this
        }
    }

    override fun Activity.decorateActivity(decorative: DecorativeOptions) {
        // Swaps the activity's first content child for its decorated wrapper, so setContentView
        // must already have run.
        val parent = findViewById<ViewGroup>(android.R.id.content)
        val content = parent.getChildAt(0)
        parent.removeView(content)
        parent.addView(content.decorateView(decorative))
    }

    override fun View.decorate(listener: Action, decorative: DecorativeOptions): View {
        // Stored before decorating because decorateView leaves it alone and state views created
        // later call it on tap.
        retry = listener
        return decorateView(decorative)
    }

    override fun Activity.decorateContentView(listener: Action, decorative: DecorativeOptions) {
        retry = listener
        decorateActivity(decorative)
    }

    override fun registerViewDelegates(vararg viewDelegates: DelegateContract.ViewDelegate) {
        // Keyed by each delegate's own viewType, so a NavBarDelegate lands under
        // NavBarDelegate::class, where showNavBar looks for it.
        viewDelegates.forEach { delegates[it.viewType] = it }
    }

    override fun unregister(viewType: Any) {
        delegates.remove(viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : DelegateContract.ViewDelegate> register(viewType: Any, block: T.() -> Unit) {
        (delegates[viewType] as? T)?.block()
    }

    override fun Activity.registerActivityDelegates(vararg delegates: DelegateContract.ViewDelegate) {
        registerViewDelegates(*delegates)
    }

    override fun Activity.registerActivityDelegate(delegate: DelegateContract.Delegate) {
        delegate.apply(this)
    }

    override fun Fragment.registerFragmentDelegates(vararg delegates: DelegateContract.ViewDelegate) {
        registerViewDelegates(*delegates)
    }

    override fun Fragment.registerFragmentDelegate(delegate: DelegateContract.Delegate) {
        // The fragment must be attached, since requireActivity throws otherwise.
        delegate.apply(requireActivity())
    }

    override fun setDelegateCallback(listener: DelegateContract.Callback?) {
        delegateCallback = listener
    }

    override fun setNavCallback(listener: DelegateContract.Callback?) {
        navCallback = listener
    }

    override fun setPageCallback(listener: DelegateContract.Callback?) {
        pageCallback = listener
    }

    override fun setAnalyticsListener(listener: DelegateContract.Callback?) {
        analyticsListener = listener
    }

    /**
     * Any state other than CONTENT counts as not loaded.
     */
    override fun isLoaded(): Boolean = state == PageState.CONTENT

    /**
     * Drops the registered delegates and the state views, leaving the content shown.
     */
    override fun clear() {
        // The nav bar view, its config, the retry action and all callbacks are left in place.
        delegates.clear()
        stateViews.values.forEach { contentParent?.removeView(it) }
        stateViews.clear()
        // Set directly, so pageCallback and analyticsListener are not told of the return to
        // CONTENT.
        state = PageState.CONTENT
    }

    /**
     * Shows the view of viewType over the content (PageState.CONTENT hides them all). A type with
     * no registered delegate changes nothing.
     */
    fun showState(viewType: Any) {
        val parent = contentParent ?: return
        // A CONTENT request, or a type whose view already exists, skips creation and only updates
        // visibility.
        if (viewType != PageState.CONTENT && viewType !in stateViews) {
            val delegate = delegates[viewType] ?: return
            // Passing parent lets the inflater use the FrameLayout's layout params; the view is
            // added explicitly just below.
            val view = delegate.createView(LayoutInflater.from(parent.context), parent)
            // Taps go to the retry action, and never through to the content below.
            view.setOnClickListener { retry?.perform() }
            parent.addView(view)
            stateViews[viewType] = view
            // The callback receives the delegate, not the view it made.
            delegateCallback?.onChanged(delegate)
        }
        // Example: with views for types A and B created, showState(A) makes A VISIBLE and B GONE;
        // showState(CONTENT) hides both.
        stateViews.forEach { (type, view) -> view.visibility = if (type == viewType) View.VISIBLE else View.GONE }
        // Callbacks fire only on a real change, so repeating the current state notifies nobody.
        if (state != viewType) {
            state = viewType
            pageCallback?.onChanged(viewType)
            analyticsListener?.onChanged(viewType)
        }
    }

    override fun configNavBar(block: NavBar.() -> Unit) {
        navBarConfig?.let {
            it.block()
            showNavBar(it)
        }
    }

    override fun navBar(title: String?, navBtnType: NavButtonType, block: (NavBar.() -> Unit)?): NavBarBuilder {
        val config = NavBar(title, navBtnType)
        block?.invoke(config)
        navBarConfig = config
        showNavBar(config)
        return NavBarBuilder(config)
    }

    private fun showNavBar(config: NavBar) {
        // Before decoration there is no root; navBar still stores the config, but nothing is
        // shown.
        val root = decorView ?: return
        // Resolved once per decoration: the registered NavBarDelegate, else a new
        // ToolbarViewDelegate; its view goes in at index 0, above the content.
        val delegate = navBarDelegate ?: ((delegates[NavBarDelegate::class] as? NavBarDelegate) ?: ToolbarViewDelegate()).also {
            navBarDelegate = it
            navBarView = it.createView(LayoutInflater.from(root.context), root).also { view -> root.addView(view, 0) }
        }
        // Bound on every call, so a new config updates the existing bar instead of adding another
        // view.
        delegate.bind(config)
        navCallback?.onChanged(config)
    }

    override fun navView(): View? = navBarView

    override fun Activity.activityNavBar(title: String?, navBtnType: NavButtonType, block: (NavBar.() -> Unit)?) {
        navBar(title, navBtnType, block)
    }

    override fun Activity.activityNavBarRes(titleRes: Int, navBtnType: NavButtonType, block: (NavBar.() -> Unit)?) {
        // The title resource is resolved against the activity, then follows the same navBar path.
        navBar(getString(titleRes), navBtnType, block)
    }

    override fun Fragment.fragmentNavBar(title: String?, navBtnType: NavButtonType, block: (NavBar.() -> Unit)?) {
        navBar(title, navBtnType, block)
    }

    override fun Fragment.fragmentNavBarRes(titleRes: Int, navBtnType: NavButtonType, block: (NavBar.() -> Unit)?) {
        navBar(getString(titleRes), navBtnType, block)
    }
}
