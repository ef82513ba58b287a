/*
 * Holds a navigation bar's content and click handlers, plus a free-form extras map. Each side
 * keeps one listener, replaced by whichever setter ran last, and setting text leaves an earlier
 * icon in place.
 */
package app.navbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.annotation.DrawableRes

class NavBar(
        var title: String? = null,
        var navBtnType: NavButtonType = NavButtonType.ICON,
        val extras: HashMap<String, Any?> = HashMap()
) {

    @DrawableRes
    var leftIconRes: Int? = null

    var leftText: String? = null
        private set

    @DrawableRes
    var rightIconRes: Int? = null
        private set

    var rightText: String? = null
        private set

    /**
     * Until a left setter runs, clicking finishes the activity hosting the clicked view.
     */
    var leftListener: View.OnClickListener = View.OnClickListener(this::finishActivity)
        private set

    var rightListener: View.OnClickListener? = null
        private set

    /**
     * Omitting iconRes keeps the current left icon and only swaps the listener.
     */
    fun setLeftIcon(@DrawableRes iconRes: Int? = leftIconRes, listener: View.OnClickListener) {

        leftIconRes = iconRes
        leftListener = listener
    }

    fun setLeftText(text: String, listener: View.OnClickListener) {

        leftText = text
        leftListener = listener
    }

    fun setRightIcon(@DrawableRes iconRes: Int, listener: View.OnClickListener) {

        rightIconRes = iconRes
        rightListener = listener
    }

    fun setRightText(text: String, listener: View.OnClickListener) {

        rightText = text
        rightListener = listener
    }

    // Walks up the context wrappers until it finds the hosting activity and finishes it.
    private fun finishActivity(view: View) {

        var context: Context = view.context
        // Unwraps base contexts in turn; if none is an Activity, the click does nothing.
        while (context is ContextWrapper) {
            if (context is Activity) {
                context.finish()
                return
            }
            context = context.baseContext
        }
    }
}
