/*
 * Returns the hosting activity's default view-model factory on each call; requireActivity throws
 * if the fragment is not attached yet.
 */
package com.obroto.main.ui.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
