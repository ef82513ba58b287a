package com.ld.smile.result

import androidx.fragment.app.FragmentActivity

/** The result listener of an activity: its holder fragment, added on first use. */
object ListenActivityProviders {
    @JvmStatic
    fun listenActivityResult(activity: FragmentActivity): ListenActivityResultRequest =
        ListenActivityResultFragment.holderFragmentFor(activity)
}
