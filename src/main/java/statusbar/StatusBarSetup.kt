package statusbar

import android.app.Activity
import android.graphics.Color
import app.navbar.DelegateContract
import com.blankj.utilcode.util.BarUtils

/**
 * A page drawn under a transparent status bar with light icons.
 */
class StatusBarSetup : DelegateContract.Delegate {
    override fun apply(activity: Activity) {
        BarUtils.setStatusBarColor(activity, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(activity, false)
    }
}
