/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup, preferring the store owner's own
 * default factory and falling back to the fragment's.
 */
package com.obroto.main.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Uses the owner's default factory if it has one, else the fragment's. */
class DefaultFactorySupplier(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value forces the owner to resolve, so it must be obtainable whenever
        // this supplier is invoked.
        return ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
        }
    }
}
