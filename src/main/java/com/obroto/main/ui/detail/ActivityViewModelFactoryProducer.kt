/*
 * Supplies the host activity's default ViewModel factory when invoked; requireActivity throws if
 * the fragment is detached at that moment.
 */
package com.obroto.main.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory
import kotlin.jvm.functions.Function0

internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : Function0<Factory> {

    override fun invoke(): Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
