/*
 * Supplies creation extras from the caller's producer if present, else from a lazily resolved
 * view-model store owner.
 */
package com.obroto.main.ui.pay

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class LazyExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return producer?.invoke()
            ?: lazy.value.let {
                if (it is HasDefaultViewModelProviderFactory) {
                    it.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
