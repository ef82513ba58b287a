/*
 * Picks a view-model factory from a lazily resolved store owner, falling back to the fragment's
 * own default factory.
 */
package com.obroto.main.ui.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class LazyFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Owners that do not implement HasDefaultViewModelProviderFactory map to null, so the
        // elvis falls through to the fragment's factory; lazy.value is forced here.
        return lazy.value.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelProviderFactory
            } else null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
