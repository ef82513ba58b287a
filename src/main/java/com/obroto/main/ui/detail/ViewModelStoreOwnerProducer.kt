/*
 * Forwards each invoke to the wrapped function without caching, so that function alone decides
 * which owner is returned.
 */
package com.obroto.main.ui.detail

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

internal class ViewModelStoreOwnerProducer(
    private val producer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = producer.invoke()
}
