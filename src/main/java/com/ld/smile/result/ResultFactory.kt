/*
 * Starts an activity for result through a viewless ResultFragment added to the given activity,
 * hands the returned Intent to the callback and then removes the fragment.
 */
package com.ld.smile.result

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.ld.smile.internal.LDCallback1

object ResultFactory {
    var requestCode = 0
        set(value) {
            // Once requestCode++ reaches Int.MAX_VALUE the code wraps to 1, so codes stay
            // positive.
            field = if (value >= Int.MAX_VALUE) 1 else value
        }

    @JvmStatic
    fun launchActivityForResult(
        activity: FragmentActivity?,
        intent: Intent,
        callback: LDCallback1<Intent>? = null
    ) {
        // A null activity returns without calling the callback.
        activity ?: return
        val fm = activity.supportFragmentManager
        val fragment = ResultFragment()
        requestCode++
        fragment.init(requestCode, intent) {
            callback?.done(it)
            fm.beginTransaction().remove(fragment).commit()
        }
        fm.beginTransaction().add(fragment, ResultFragment::class.java.simpleName).commit()
    }
}
