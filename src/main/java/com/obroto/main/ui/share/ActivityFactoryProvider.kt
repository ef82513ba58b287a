/*
 * Returns the host activity's default view model factory, read only when invoked; requireActivity
 * throws if the fragment is detached.
 */
package com.obroto.main.ui.share

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
