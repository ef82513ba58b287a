/*
 * Hosts a ViewBinding-based screen inside a Material bottom sheet dialog and forwards the
 * navigation-bar and view-decoration contract to one DelegateRegistry. A subclass supplies its
 * view through createRootView or lets the class inflate VB. Either way the view is passed through
 * the registry's decorateView before being returned. After the view exists, the class injects
 * router arguments, then calls initView and then initObserver. A lazily created LoadingDialog and
 * the binding live only as long as the view, and both are dropped in onDestroyView.
 */
package com.ld.lib_base.base.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.navbar.Action
import app.navbar.DecorativeOptions
import app.navbar.DelegateContract
import app.navbar.DelegateRegistry
import app.navbar.DialogDelegateHost
import app.navbar.NavBar
import navbar.NavBarBuilder
import app.navbar.NavButtonType
import app.net.reflectViewBinding
import com.dravevel.router.LRouter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ld.lib_base.R
import com.ld.lib_base.base.LoadingView
import java.lang.reflect.Field
import dialog.LoadingDialog

abstract class BaseVbBSDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment(), LoadingView,
    DialogDelegateHost {
    /**
     * Set only when createRootView returns null, so it stays null for subclasses that build their
     * own root view.
     */
    private var _binding: VB? = null
    private var rootView: View? = null
    /**
     * Single registry that every DialogDelegateHost member below forwards to, so registrations,
     * callbacks and nav-bar setup all share its state.
     */
    private val delegate = DelegateRegistry()
    /**
     * Created on the first showLoading call and reused until the view is destroyed.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Throws NullPointerException before onCreateView, after onDestroyView, or whenever
     * createRootView supplied the view instead of VB.
     */
    val binding: VB get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if it runs before the dialog is created, which happens
        // after onCreate, so it belongs here.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A non-null view from createRootView wins and VB is never inflated; otherwise the
        // reflected binding's root becomes the content.
        rootView = createRootView(inflater, container) ?: run {
            _binding = reflectViewBinding<VB>(inflater, container, false)
            binding.root
        }
        // Passes this fragment as the DecorativeOptions, and the registry may return a wrapping
        // view rather than rootView itself.
        return rootView?.decorateView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The loading dialog is dismissed before the reference is dropped, so no window outlives
        // the view it was opened from.
        dismissLoading()
        loadingDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before initView so injected fields can be used there, and observers are
        // attached only after initView has set up the views.
        LRouter.inject(this)
        initView(savedInstanceState)
        initObserver()
    }

    /**
     * Override to return a custom root view; returning null keeps the VB inflation path.
     */
    open fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initObserver() {}

    fun showDialog(manager: FragmentManager) {
        // Skips the call when the fragment is already attached or showing, so repeated calls do
        // not add it again.
        if (this.isAdded || isVisible) return
        // Mark the dialog as shown by this fragment, as DialogFragment.show() would
        runCatching {
            var field: Field
            field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field.set(this, false)
            field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field.set(this, true)
        }
        // Any reflection failure is swallowed by runCatching, and the fragment is still added
        // under its simple class name as tag.
        manager.beginTransaction().setReorderingAllowed(true).add(this, this::class.simpleName)
            .commit()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun showLoading(message: String) {
        // requireContext would throw while detached, so requests made then are ignored.
        if (!isAdded) {
            return
        }
        val loadingDialog = loadingDialog ?: LoadingDialog(requireContext()).also { this.loadingDialog = it }
        loadingDialog.show(message)
    }

    /**
     * Registry methods are member extensions, so each forwarder enters with(delegate) to call them
     * on the receiver.
     */
    override fun View.decorateView(decorative: DecorativeOptions): View {
        return with(delegate) { this@decorateView.decorateView(decorative) }
    }

    override fun registerViewDelegates(vararg viewDelegates: DelegateContract.ViewDelegate) {
        delegate.registerViewDelegates(*viewDelegates)
    }

    override fun unregister(viewType: Any) {
        delegate.unregister(viewType)
    }

    override fun <T : DelegateContract.ViewDelegate>  register(viewType: Any, block: T.() -> Unit) {
        delegate.register(viewType, block)
    }

    override fun Activity.registerActivityDelegates(
        vararg delegates: DelegateContract.ViewDelegate
    ) {
        with(delegate) { this@registerActivityDelegates.registerActivityDelegates(*delegates) }
    }

    override fun Activity.registerActivityDelegate(
        delegate: DelegateContract.Delegate
    ) {
        with(this@BaseVbBSDialogFragment.delegate) { this@registerActivityDelegate.registerActivityDelegate(delegate) }
    }

    override fun Fragment.registerFragmentDelegates(
        vararg delegates: DelegateContract.ViewDelegate
    ) {
        with(delegate) { this@registerFragmentDelegates.registerFragmentDelegates(*delegates) }
    }

    override fun Fragment.registerFragmentDelegate(
        delegate: DelegateContract.Delegate
    ) {
        // Same shadowing as the Activity variant: the qualified receiver selects the registry
        // field, not the parameter.
        with(this@BaseVbBSDialogFragment.delegate) { this@registerFragmentDelegate.registerFragmentDelegate(delegate) }
    }

    /**
     * The four callback setters replace the registry's listener of each kind, and null is passed
     * through unchanged.
     */
    override fun setDelegateCallback(listener: DelegateContract.Callback?) {
        delegate.setDelegateCallback(listener)
    }

    override fun setNavCallback(listener: DelegateContract.Callback?) {
        delegate.setNavCallback(listener)
    }

    override fun setPageCallback(listener: DelegateContract.Callback?) {
        delegate.setPageCallback(listener)
    }

    override fun setAnalyticsListener(listener: DelegateContract.Callback?) {
        delegate.setAnalyticsListener(listener)
    }

    override fun isLoaded(): Boolean {
        return delegate.isLoaded()
    }

    override fun clear() {
        delegate.clear()
    }

    override fun Activity.decorateActivity(decorative: DecorativeOptions) {
        with(delegate) { this@decorateActivity.decorateActivity(decorative) }
    }

    /**
     * Kept only for existing callers and forwarded unchanged.
     */
    @Deprecated("Use View.decorate(this) instead", ReplaceWith("decorate(decorative)"))
    override fun View.decorate(listener: Action, decorative: DecorativeOptions): View {
        return with(delegate) { this@decorate.decorate(listener, decorative) }
    }

    @Deprecated("Use Activity.decorateContentView(this) instead", ReplaceWith("decorateContentView(decorative)"))
    override fun Activity.decorateContentView(
        listener: Action,
        decorative: DecorativeOptions
    ) {
        with(delegate) { this@decorateContentView.decorateContentView(listener, decorative) }
    }

    override fun configNavBar(block: NavBar.() -> Unit) {
        delegate.configNavBar(block)
    }

    /**
     * Returns the registry's builder so callers can keep configuring the bar after this call.
     */
    override fun navBar(
        title: String?,
        navBtnType: NavButtonType,
        block: (NavBar.() -> Unit)?
    ): NavBarBuilder {
        return delegate.navBar(title, navBtnType, block)
    }

    override fun navView(): View? {
        return delegate.navView()
    }

    override fun Activity.activityNavBar(
        title: String?,
        navBtnType: NavButtonType,
        block: (NavBar.() -> Unit)?
    ) {
        with(delegate) { this@activityNavBar.activityNavBar(title, navBtnType, block) }
    }

    override fun Activity.activityNavBarRes(
        @StringRes titleRes: Int,
        navBtnType: NavButtonType,
        block: (NavBar.() -> Unit)?
    ) {
        with(delegate) { this@activityNavBarRes.activityNavBarRes(titleRes, navBtnType, block) }
    }

    override fun Fragment.fragmentNavBar(
        title: String?,
        navBtnType: NavButtonType,
        block: (NavBar.() -> Unit)?
    ) {
        with(delegate) { this@fragmentNavBar.fragmentNavBar(title, navBtnType, block) }
    }

    override fun Fragment.fragmentNavBarRes(
        @StringRes titleRes: Int,
        navBtnType: NavButtonType,
        block: (NavBar.() -> Unit)?
    ) {
        with(delegate) { this@fragmentNavBarRes.fragmentNavBarRes(titleRes, navBtnType, block) }
    }
}
