/*
 * Supplies view-model creation extras, using the caller's producer when one is given and otherwise
 * the hosting activity's default extras.
 */
package com.obroto.main.ui.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so this fallback only works
        // after attachment.
        return producer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
