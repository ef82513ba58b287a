package bridge

import android.app.Activity

/**
 * The object web pages reach as window.Android, bound to the activity that shows them.
 */
class JsBridge(val activity: Activity)
