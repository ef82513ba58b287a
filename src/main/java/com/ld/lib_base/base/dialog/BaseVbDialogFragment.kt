/*
 * Shows a ViewBinding-based screen in an AppCompat dialog and sizes and places its window each
 * time the dialog starts. The view comes from createRootView or a reflected VB inflation. Router
 * injection, initView and initObserver then run in that order. In onStart, open hooks set
 * cancelability, width, height, gravity and whether dimming is suppressed. With the default hooks
 * the window is a full-width, content-height, cancelable panel pinned to the bottom.
 */
package com.ld.lib_base.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.net.reflectViewBinding
import com.dravevel.router.LRouter
import com.ld.lib_base.R
import com.ld.lib_base.base.LoadingView
import java.lang.reflect.Field
import dialog.LoadingDialog

abstract class BaseVbDialogFragment<VB : ViewBinding> : AppCompatDialogFragment(), LoadingView {
    private var _binding: VB? = null
    private var rootView: View? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Non-null only between onCreateView and onDestroyView, and only on the VB inflation path.
     */
    val binding: VB get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = createRootView(inflater, container) ?: run {
            _binding = reflectViewBinding<VB>(inflater, container, false)
            binding.root
        }
        // The view is returned as built; no decoration step applies here.
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        dismissLoading()
        loadingDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LRouter.inject(this)
        initView(savedInstanceState)
        initObserver()
    }

    open fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initObserver() {}

    fun showDialog(manager: FragmentManager) {
        // Guard against a second add while the fragment is attached or visible.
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
        // Added without a container, so only the dialog window shows the view.
        manager.beginTransaction().setReorderingAllowed(true).add(this, this::class.simpleName)
            .commit()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun showLoading(message: String) {
        if (!isAdded) {
            return
        }
        val loadingDialog = loadingDialog ?: LoadingDialog(requireContext()).also { this.loadingDialog = it }
        loadingDialog.show(message)
    }

    /**
     * Runs on every start, so values from the hooks are re-applied after returning from the
     * background.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // One hook drives both outside-touch and back-press cancelling.
            dialog.setCanceledOnTouchOutside(setCancelableDialog())
            dialog.setCancelable(setCancelableDialog())
            val window = dialog.window
            if (window != null) {
                // Attributes are edited on a copy and reassigned below, because window changes
                // take effect only when the attributes are set back.
                val params = dialog.window?.attributes
                params?.apply {
                    this.width = getWidth()
                    this.height = getHeight()
                    gravity = gravity()
                    // FLAG_DIM_BEHIND with dimAmount 0 gives a dim layer of zero strength, so
                    // content behind stays fully visible.
                    if (transparent()) {
                        this.dimAmount = 0f
                        flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    }
                }
                window.attributes = params
            }
        }
    }

    open fun transparent(): Boolean = false

    /**
     * Gravity.BOTTOM by default; override with Gravity.CENTER to center the window.
     */
    open fun gravity(): Int {
        return Gravity.BOTTOM
    }

    open fun setCancelableDialog(): Boolean {
        return true
    }

    /**
     * Width and height hooks accept pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants.
     */
    open fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
