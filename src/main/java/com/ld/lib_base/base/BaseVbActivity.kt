/*
 * A base activity that creates its view binding, wires the screen setup hooks, hides the keyboard
 * on outside taps and passes activity results to fragments. onCreate calls beforeOnCreate,
 * super.onCreate, builds the binding, sets the content view, then calls initView, setStatusBar,
 * onDataReady and onViewReady in that order. getResources reapplies AutoSize density on every
 * main-thread call, based on whether the top visible fragment implements CancelAdapt. One loading
 * dialog is created on first showLoading, reused after that, and dismissed in onDestroy.
 */
package com.ld.lib_base.base

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.net.reflectViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.internal.CancelAdapt
import dialog.LoadingDialog

abstract class BaseVbActivity<VB : ViewBinding> : AppCompatActivity(), LoadingView {
    // viewbinding
    lateinit var _binding: VB

    /**
     * Because _binding is lateinit, reading binding before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    val binding: VB get() = _binding

    //加载对话框
    var loadingDialog: LoadingDialog? = null

    override fun getResources(): Resources {
        // Only main-thread calls run the adaptation, and other threads get the resources as they
        // are. Any exception inside runCatching is swallowed, so the plain resources are still
        // returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {// 确保只在主线程
            runCatching {
                // 获取当前显示在最上层的 Fragment
                val topFragment = FragmentUtils.getTopShow(supportFragmentManager)

                // 检查是否实现了特定接口
                // 只要实现了这个接口，就自动执行取消操作
                if (topFragment != null && topFragment is CancelAdapt) {
                    // 对当前 Resources 进行设计图尺寸复原
                    AutoSizeCompat.cancelAdapt(super.getResources())
                    // When the top fragment implements CancelAdapt, adaptation is cancelled, dp
                    // units are switched off in the global AutoSize config, and global density is
                    // converted again.
                    AutoSizeConfig.getInstance().unitsManager.setSupportDP(false)
                    AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
                } else {
                    // Any other top fragment turns dp support back on, so bringing a different
                    // fragment to the top changes the setting on the next getResources call.
                    AutoSizeConfig.getInstance().unitsManager.setSupportDP(true)
                    AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
                }
            }
        }

        return super.getResources()
    }

    /**
     * 检查权限
     */
    fun checkPermissions(permissions: Array<String>, onSuccess: (Boolean) -> Unit) {
        // If every permission is already granted, onSuccess(true) runs at once and no request is
        // made.
        if (PermissionUtils.isGranted(*permissions)) {
            onSuccess(true)
        } else {
            // Otherwise the answer comes back later through PermissionCallback.
            PermissionUtils.permission(*permissions).callback(PermissionCallback(onSuccess))
                .request()
        }
    }

    /**
     * 用于优先返回 ViewBinding（可选实现，避免反射兜底）
     */
    open fun inflateBinding(): VB? = null

    /**
     * 在 onCreate 方法之前的回调。
     * 用于进行一系列初始操作的预处理工作。
     */
    open fun beforeOnCreate() {}

    /**
     * 初始化 View 的方法。
     *
     * @param savedInstanceState 保存实例状态的 Bundle 对象。
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 在视图准备就绪时调用的回调方法。
     */
    open fun onViewReady() {}

    /**
     * 在 onCreate 末尾调用的回调函数。
     * 可用于进行数据填充等操作。
     */
    open fun onDataReady() {}
    /**
     * 是否使用白色状态栏
     *  true 白色 false 透明
     * @return Boolean
     */
    open fun isLightStatusBar(): Boolean {
        return false
    }

    override fun showLoading(message: String) {
        // Nothing is shown once the activity is finishing.
        if (isFinishing) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.show(message)
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // beforeOnCreate runs before super.onCreate and before any view or binding exists.
        beforeOnCreate()
        super.onCreate(savedInstanceState)
        // A non-null inflateBinding result wins, and null falls back to reflectViewBinding.
        _binding = inflateBinding() ?: reflectViewBinding()
        setContentView(binding.root)
        initView(savedInstanceState)
        // The status bar is set after initView. onDataReady then runs before onViewReady.
        setStatusBar()
        //当数据准备好时
        onDataReady()
        //当view准备好时
        onViewReady()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy tears the activity down.
        dismissLoading()
        super.onDestroy()
        //修复输入法会导致内存泄漏的问题
        KeyboardUtils.fixSoftInputLeaks(this)
    }

    /**
     * 设置状态栏
     */
    fun setStatusBar() {
        if (isLightStatusBar()) {
            val color = Color.WHITE
            //白色状态栏
            BarUtils.setStatusBarColor(this, color)
        } else {
            BarUtils.transparentStatusBar(this)
        }
    }

    /**
     * 点击输入框以外区域，隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any exception during dispatch is rethrown to the caller.
        return runCatching {
            // Only ACTION_DOWN is checked, and a null event skips the check.
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                if (shouldHideKeyboard(currentFocus, ev)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
            // The event is always passed to super, so hiding the keyboard never consumes the
            // touch.
            super.dispatchTouchEvent(ev)
        }.getOrThrow()
    }

    /**
     * 当前焦点为 EditText 且触摸点在其外部时返回 true
     */
    fun shouldHideKeyboard(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            // An EditText tagged "send" keeps focus and the keyboard when touched outside.
            if ("send" == v.tag) {
                return false
            }
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            // The comparisons are strict, so a touch on the exact edge counts as outside. For
            // example, with left 100 and width 200, right is 300, so rawX 300 hides the keyboard.
            val event = ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom
            if (!event) {
                //清除当前焦点
                v.clearFocus()
            }
            // Returns true for a touch outside. A non-EditText or null focus returns false.
            return !event
        }
        return false
    }

    /**
     * 分发 onActivityResult 事件，确保 Activity 内部的 Fragment 及其嵌套子 Fragment 均可收到回调
     */
    fun dispatchActivityResult(
        fragment: Fragment,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The parent gets the result first, then each child subtree in turn, depth-first.
        fragment.onActivityResult(requestCode, resultCode, data)
        fragment.childFragmentManager.fragments.forEach { child ->
            child?.let { dispatchActivityResult(it, requestCode, resultCode, data) }
        }
    }

    /**
     * Activity 回调调用
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, then the result goes to every top-level fragment.
        super.onActivityResult(requestCode, resultCode, data)
        // 分发给所有顶层Fragment，并递归递送到其子Fragment
        for (i in 0 until supportFragmentManager.fragments.size) {
            val activeFragment = supportFragmentManager.fragments[i]
            activeFragment?.let { dispatchActivityResult(it, requestCode, resultCode, data) }
        }
    }

    /**
     * Any denial, including one that is permanent, maps to false. The permission lists are
     * ignored.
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
