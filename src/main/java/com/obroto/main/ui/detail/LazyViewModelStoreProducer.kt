/*
 * Gives the ViewModelStore of a lazily resolved owner; the owner is first produced when invoke
 * reads lazy.value.
 */
package com.obroto.main.ui.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

internal class LazyViewModelStoreProducer(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
