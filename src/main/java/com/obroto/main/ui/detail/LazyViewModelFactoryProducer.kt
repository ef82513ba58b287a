/*
 * Picks the ViewModel factory. The lazily resolved owner's default factory is used when it offers
 * one; otherwise the fragment's own default factory is used.
 */
package com.obroto.main.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

internal class LazyViewModelFactoryProducer(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<Factory> {

    /**
     * The cast yields null for owners that lack HasDefaultViewModelProviderFactory, and that null
     * triggers the fragment fallback.
     */
    override fun invoke(): Factory = lazy.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
