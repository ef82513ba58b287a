/*
 * Delegates to the wrapped producer on every call and returns whatever owner it yields, without
 * caching.
 */
package com.obroto.main.ui.share

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
