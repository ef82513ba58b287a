/*
 * Base dialog fragment that lets subclasses supply the content view and change window gravity,
 * size, dimming and cancel behaviour through open hooks. The lifecycle calls these in order:
 * onCreate sets the style, onCreateView builds the root view, onViewCreated runs initView and then
 * initObserver, and onStart applies the window attributes. showDialog attaches the fragment by
 * adding it in a transaction instead of calling show().
 */
package com.ld.smile.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class LDBaseDialogFragment : DialogFragment() {

    abstract fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View?

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Callback kept for subclasses to report a string result; setAnswerListener assigns it and
     * returns this fragment, so it can be chained before showDialog.
     */
    var mAnswerListener: ((content: String) -> Unit)? = null

    /**
     * 居中
     */
    open fun gravity(): Int = Gravity.CENTER

    /**
     * 宽度
     */
    open fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * 高度
     */
    open fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * 是否透明 默认半透明（有灰色背景）
     */
    open fun transparent(): Boolean = false

    /**
     * 取消弹框 包括手机物理返回键 手势返回
     */
    open fun setCancelableDialog(): Boolean = true

    open fun initObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LD_DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createRootView(inflater, container)
    }

    /**
     * Window layout is applied here because the dialog window exists by onStart; one hook result
     * drives both outside-touch and back-key cancelling.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.setCanceledOnTouchOutside(setCancelableDialog())
            dialog.setCancelable(setCancelableDialog())
            // Without a window nothing is resized, and the early return leaves the default layout.
            val window = dialog.window ?: return
            val params = dialog.window?.attributes
            params?.apply {
                width = getWidth()
                height = getHeight()
                gravity = gravity()
                // When transparent() is true, dimAmount drops to 0 while the dim flag stays set,
                // so no grey overlay shows; otherwise dimAmount is left untouched.
                if (transparent()) {
                    dimAmount = 0f // 设置window背景是否透明
                    flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                }
            }
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initObserver()
    }

    fun showDialog(manager: FragmentManager) {
        // Returns early when already attached, so the same instance is never added twice, which
        // would make the transaction throw.
        if (this.isAdded || this.isVisible) return
        // Reset DialogFragment's internal show state so the dialog can be shown again
        runCatching {
            // Sets private DialogFragment flags by reflection; an exception from a missing or
            // inaccessible field is swallowed by runCatching, and the add still goes ahead.
            DialogFragment::class.java.getDeclaredField("mDismissed").run {
                isAccessible = true
                set(this@LDBaseDialogFragment, false)
            }
            DialogFragment::class.java.getDeclaredField("mShownByMe").run {
                isAccessible = true
                set(this@LDBaseDialogFragment, true)
            }
        }
        // The tag is the runtime subclass's simple name, so two instances of one class share a
        // tag; commit is asynchronous, so isAdded may still be false right after this returns.
        manager.beginTransaction().setReorderingAllowed(true).add(this, this::class.simpleName).commit()
    }

    fun setAnswerListener(answerListener: ((content: String) -> Unit)): LDBaseDialogFragment =
        apply { mAnswerListener = answerListener }
}
