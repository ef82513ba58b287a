/*
 * A base fragment whose view lives from onCreateView to onDestroyView. onCreateView builds the
 * binding from inflateBinding or by reflection and returns the root as decorated by decorateView.
 * onViewCreated injects router fields, then calls initView and initObserver. onResume calls
 * lazyLoadData once while needLazyLoad is set and the fragment is not hidden. Toolbar and
 * page-state calls go to the registry given in the constructor, which defaults to a new one per
 * instance.
 */
package com.ld.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.loading.LoadingViewModel
import app.navbar.DelegateContract
import app.navbar.DelegateRegistry
import app.navbar.DialogDelegateHost
import app.navbar.NavBar
import app.navbar.NavButtonType
import app.navbar.PageState
import app.net.reflectViewBinding
import com.dravevel.router.LRouter
import com.blankj.utilcode.util.PermissionUtils
import dialog.LoadingDialog

/**
 * binding is set only between onCreateView and onDestroyView. The view is decorated by one
 * DelegateRegistry: a toolbar (setToolbar) and page states (setCompatibleStateLayout).
 */
abstract class BaseVbFragment<VB : ViewBinding>(
    private val registry: DelegateRegistry = DelegateRegistry()
) : Fragment(), LoadingView, DialogDelegateHost by registry {
    //只是作为单纯记录变量不想让外部可见
    private var _binding: VB? = null
    /**
     * !! throws NullPointerException when binding is read outside the window where _binding is
     * set.
     */
    val binding: VB get() = _binding!!

    //加载对话框
    protected var loadingDialog: LoadingDialog? = null

    // 主动懒加载
    var needLazyLoad = true

    /**
     * 检查权限
     */
    fun checkPermissions(permissions: Array<String>, onSuccess: (Boolean) -> Unit) {
        // Same flow as in the activity: already granted means an immediate true, otherwise a
        // request whose callback gives true or false.
        if (PermissionUtils.isGranted(*permissions)) {
            onSuccess(true)
        } else {
            PermissionUtils.permission(*permissions).callback(PermissionCallback(onSuccess))
                .request()
        }
    }

    // 可选：子类实现以提供 ViewBinding（避免反射/混淆问题）
    open fun inflateBinding(): VB? = null

    /**
     * 初始化 View 的方法。
     *
     * @param savedInstanceState 保存实例状态的 Bundle 对象
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 一个可选的操作，在初始化视图后调用。
     */
    open fun initObserver() {}

    /**
     * 懒加载，在页面可见时加载数据。
     */
    open fun lazyLoadData() {}

    /**
     * 获取加载弹窗
     */
    fun obtainLoadingDialog(): LoadingDialog {
        // Created on first use with requireContext, which throws IllegalStateException when the
        // fragment is not attached.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        return loadingDialog!!
    }

    /**
     * 显示加载对话框
     *
     * @param message 加载对话框显示的文字
     */
    override fun showLoading(message: String) {
        // Does nothing while the fragment is not added.
        if (!isAdded) return
        obtainLoadingDialog().show(message)
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 优先使用子类提供的 ViewBinding，无则退化到反射
        _binding = inflateBinding() ?: reflectViewBinding(inflater, container, false)
        val contentView = binding.root
        // The fragment's view is the result of decorateView on the binding root.
        return contentView.decorateView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before initView, so injected fields are already set when initView runs.
        LRouter.inject(this)
        initView(savedInstanceState)
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any read of binding throws until onCreateView runs again.
        _binding = null
        //关闭dialog
        dismissLoading()
        // Dropping the dialog makes the next view lifecycle create a fresh one with the current
        // context.
        loadingDialog = null
    }

    /**
     * 处理可见性变化的回调方法。
     * 根据 needLazyLoad 和 isHidden 属性的值，执行懒加载操作并更新 needLazyLoad 属性。
     */
    fun onVisible() {
        // The flag is cleared after the first load. Setting needLazyLoad back to true makes the
        // next onResume load again.
        if (needLazyLoad && !isHidden) {
            lazyLoadData()
            needLazyLoad = false
        }
    }

    /**
     * 根据 ViewModel 中的状态信息，分发显示加载框和结束加载框的请求。
     */
    fun observeLoadState(viewModel: LoadingViewModel) {
        // If the LiveData already has any observer, from here or elsewhere, no new one is added.
        if (viewModel.getLoadLiveData().hasObservers()) {
            return
        }
        // The observer is tied to viewLifecycleOwner, so call this only while a view exists. It is
        // removed when the view is destroyed.
        viewModel.getLoadLiveData().observe(viewLifecycleOwner) {
            if (it.isShow) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    /**
     * Shows a toolbar above the content; block sets its buttons.
     */
    fun setToolbar(title: String? = null, block: NavBar.() -> Unit = {}) {
        // Toolbar buttons use the ICON type.
        navBar(title, NavButtonType.ICON, block)
    }

    fun setToolbar(@StringRes titleRes: Int, block: NavBar.() -> Unit = {}) {
        // getString needs the fragment to be attached.
        setToolbar(getString(titleRes), block)
    }

    fun updateToolbar(block: NavBar.() -> Unit) = configNavBar(block)

    fun applyModule(module: DelegateContract.Delegate) = registerFragmentDelegate(module)

    /**
     * The view shown over the content by showLoadingState.
     */
    fun setCompatibleStateLayout(loading: DelegateContract.ViewDelegate) = registerViewDelegates(loading)

    /**
     * These call the registry directly to switch between the loading and content states.
     */
    fun showLoadingState() = registry.showState(PageState.LOADING)

    fun showSuccessState() = registry.showState(PageState.CONTENT)

    /**
     * Any denial gives false, and granted gives true.
     */
    class PermissionCallback(private val onSuccess: (Boolean) -> Unit) : PermissionUtils.FullCallback {
        override fun onGranted(granted: List<String>) {
            onSuccess(true)
        }

        override fun onDenied(
            deniedForever: List<String>,
            denied: List<String>
        ) {
            onSuccess(false)
        }
    }
}
