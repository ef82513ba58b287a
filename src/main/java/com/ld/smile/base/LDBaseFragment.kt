/*
 * Base fragment that caches its inflated root view, runs subclass setup once the view exists, and
 * waits to load data until the fragment is first resumed while not hidden. isFirst is reset on
 * each view creation and cleared after lazyLoadData, so loading runs once per view lifecycle. A
 * progress dialog is built on demand, reused across showLoading calls, and dismissed and dropped
 * when the view is destroyed.
 */
package com.ld.smile.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ld.smile.widget.LDProgressDialog

abstract class LDBaseFragment : Fragment() {

    var mRootView: View? = null

    /**
     * True until lazyLoadData has run for the current view.
     */
    private var isFirst = true
    private var loadingDialog: LDProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //由于ViewPager 会提前加载，每次切换会一直走初始化状态，所以切换后走初始化，需将isFirst 重置为true
        isFirst = true
        //缓存View
        mRootView = createRootView(inflater, container)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initObserver()
    }

    open fun initObserver() {}

    abstract fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View?

    abstract fun initView(savedInstanceState: Bundle?)

    open fun lazyLoadData() {}

    /**
     * The ViewModel is scoped to this fragment, so later calls from the same fragment get the same
     * instance.
     */
    inline fun <reified VM : ViewModel> getViewModel(): VM =
        ViewModelProvider(this).get(VM::class.java)

    /**
     * The dialog is released with the view, so the next view gets a fresh one built from the
     * current context.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
        loadingDialog = null
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * Only onResume calls this, so a fragment resumed while hidden keeps isFirst true and loads on
     * a later resume once shown.
     */
    private fun onVisible() {
        //如果是第一次加载，并且Fragment没被隐藏，则执行懒加载
        if (isFirst && !isHidden) {
            lazyLoadData()
            isFirst = false
        }
    }

    fun showLoading(msg: String) {
        // requireContext would throw while detached, so the call is ignored then.
        if (!isAdded) return
        if (loadingDialog == null)
            loadingDialog =
                LDProgressDialog(requireContext()).apply {
                    setCanceledOnTouchOutside(false)
                    // Stops the dialog's animation whenever it closes, whether through
                    // dismissLoading or otherwise.
                    setOnDismissListener {
                        loadingDialog?.stopAnimation()
                    }
                }
        loadingDialog?.showLoading(msg)
    }

    fun dismissLoading() {
        loadingDialog?.dismissSafely()
    }
}
