/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it live at activity
 * scope rather than fragment scope.
 */
package com.obroto.main.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
