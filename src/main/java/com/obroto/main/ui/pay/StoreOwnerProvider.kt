/*
 * Forwards each call to the wrapped producer, so whichever owner the producer returns at call time
 * is used.
 */
package com.obroto.main.ui.pay

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProvider(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
