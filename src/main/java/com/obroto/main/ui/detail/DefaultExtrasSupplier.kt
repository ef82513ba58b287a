/*
 * Picks the CreationExtras a ViewModel is built with: a given producer's extras first, otherwise
 * the owner's default extras, otherwise empty extras.
 */
package com.obroto.main.ui.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the producer's extras if present, else the owner's defaults, else empty extras. */
class DefaultExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner Lazy is read only when no producer was passed, so passing a producer avoids
        // resolving the owner.
        return extrasProducer?.invoke()
            ?: ownerLazy.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
    }
}
