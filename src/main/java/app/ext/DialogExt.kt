/*
 * Builds and shows a TipsDialog from a fragment, with a title, a message, two button labels and
 * their click callbacks. The title and button labels default to shared string resources.
 */
package app.ext

import androidx.fragment.app.Fragment
import com.ld.lib_base.R
import dialog.TipsDialog
import com.ld.common.R as CommonR

/**
 * 显示确认对话框
 */
fun Fragment.showConfirmDialog(
    message: String,
    rightAction: () -> Unit = {},
    title: String = getString(R.string.tips),
    rightText: String = getString(CommonR.string.confirm),
    leftText: String = getString(CommonR.string.cancel),
    leftAction: () -> Unit = {},
    cancelable: Boolean = true,
    cancelOnTouchOutside: Boolean = true,
) {
    // Nothing is shown when the fragment has no activity or its activity is finishing, so neither
    // callback can run in that case.
    activity?.takeUnless { it.isFinishing }?.also { currentActivity ->
        TipsDialog(
            currentActivity,
            cancelable,
            cancelOnTouchOutside
        ).withTitle(title)
         .withMessage(message)
         .withLeftText(leftText)
         .withRightText(rightText)
         .onLeftClick { _ -> leftAction() }
         .onRightClick { _ -> rightAction() }
         .show()
    }
}
