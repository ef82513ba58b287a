/*
 * Returns the view-model store of a lazily resolved owner, forcing that owner's initialization on
 * the first call.
 */
package com.obroto.main.ui.pay

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LazyStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
