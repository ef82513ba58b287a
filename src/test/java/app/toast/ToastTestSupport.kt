package app.toast

import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** The text of the latest toast; ToastHelper's toasts carry it in their own view. */
fun latestToastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
