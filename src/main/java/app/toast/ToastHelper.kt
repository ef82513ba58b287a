package app.toast

import androidx.annotation.StringRes
import java.util.IllegalFormatException
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * Short toasts of a text or a string resource; a null text shows nothing.
 */
object ToastHelper {
    val instance: ToastHelper get() = this

    fun show(text: String?) {
        if (text != null) ToastUtils.showShort(text)
    }

    fun show(@StringRes resId: Int) = ToastUtils.showShort(resId)

    fun showResource(@StringRes resId: Int) = show(resId)

    fun showToast(text: String?) = show(text)

    fun showToast(@StringRes resId: Int) = show(resId)

    fun showTextToast(text: String?) = show(text)

    fun showError(text: String?) = show(text)

    fun showErrorToast(text: String?) = show(text)

    fun showApiError(text: String?) = show(text)

    fun showWarning(text: String?) = show(text)

    fun showFormattedToast(@StringRes resId: Int, vararg args: Any?) = show(StringUtils.getString(resId, *args))

    // The text is a format, such as a server message that holds a time.
    fun showToastWithArg(format: String, vararg args: Any?) = show(
        try {
            String.format(format, *args)
        } catch (e: IllegalFormatException) {
            format
        }
    )
}
