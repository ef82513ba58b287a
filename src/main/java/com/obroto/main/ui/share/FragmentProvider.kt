/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package com.obroto.main.ui.share

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
