/*
 * Resolves creation extras lazily. An explicit producer takes priority. Otherwise the owner's
 * default extras are used, or CreationExtras.Empty when the owner has no default factory.
 */
package com.obroto.main.ui.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

internal class LazyCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    /**
     * Reading lazy.value creates the owner on the first invocation.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: lazy.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
