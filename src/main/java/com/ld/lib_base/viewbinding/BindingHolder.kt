package com.ld.lib_base.viewbinding

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Holds a custom view's binding, read through `by`.
 */
interface BindingHolder<VB : ViewBinding> : ReadOnlyProperty<ViewGroup, VB>

/**
 * A binding made up front.
 */
class StaticBindingHolder<VB : ViewBinding>(private val binding: VB) : BindingHolder<VB> {
    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): VB = binding
}

/**
 * Binds the view on first read, hands the new binding to onBound, then keeps it.
 */
class LazyBindingHolder<VB : ViewBinding>(
    private val onBound: (VB) -> Unit,
    private val bind: (ViewGroup) -> VB,
) : BindingHolder<VB> {
    private var binding: VB? = null

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): VB =
        binding ?: bind(thisRef).also {
            binding = it
            onBound(it)
        }
}

/**
 * An onBound that does nothing.
 */
fun <VB : ViewBinding> defaultBindingCallback(): (VB) -> Unit = {}
