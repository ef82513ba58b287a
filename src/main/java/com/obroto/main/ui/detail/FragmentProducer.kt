/*
 * Returns the same fragment it was constructed with on every invoke.
 */
package com.obroto.main.ui.detail

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

internal class FragmentProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
