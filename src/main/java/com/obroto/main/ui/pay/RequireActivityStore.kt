/*
 * Returns the hosting activity's view-model store, throwing if the fragment is not attached yet.
 */
package com.obroto.main.ui.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class RequireActivityStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
