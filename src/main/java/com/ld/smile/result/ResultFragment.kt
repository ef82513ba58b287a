/*
 * Fragment with no view that starts its stored Intent once attached and passes an OK result with
 * its own request code to the callback. init must run before the fragment is added, since
 * attaching reads requestCode and intent; onDetach drops both intent and callback.
 */
package com.ld.smile.result

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

/**
 * Activity 管理类
 *
 */
class ResultFragment : Fragment() {

    private var requestCode = -1
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null
    // onAttach 方法有时候会被触发多次
    private var activityStarted = false

    fun init(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are dropped; a cancelled result removes this fragment without
        // running the callback.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            // The fragment is not removed here; the callback built by ResultFactory removes it.
            callback?.invoke(data)
        } else if (requestCode == this.requestCode) {
            // commitAllowingStateLoss avoids an exception if the result arrives after the activity
            // has saved its state.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Keeps the activity from starting twice when both onAttach overloads run.
        if (activityStarted) {
            return
        }
        activityStarted = true
        intent?.let { startActivityForResult(it, requestCode) }
    }

    override fun onDetach() {
        super.onDetach()
        intent = null
        callback = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activityStarted) {
            return
        }
        activityStarted = true
        intent?.let { startActivityForResult(it, requestCode) }
    }
}
