/*
 * Returns the host activity's ViewModelStore, scoping ViewModels to the activity rather than the
 * fragment.
 */
package com.obroto.main.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
