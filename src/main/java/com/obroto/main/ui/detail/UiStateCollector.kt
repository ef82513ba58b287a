/*
 * Turns on the ViewModel's loading flag whenever a Ready UI state is emitted; Ready is the only
 * branch this when handles.
 */
package com.obroto.main.ui.detail

import kotlinx.coroutines.flow.FlowCollector
import state.UiState

internal class UiStateCollector(private val fragment: TemplateDetailFragment) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) = when (value) {
        is UiState.Ready -> {
            TemplateDetailFragment.viewModelOf(fragment).setLoading(true)
        }
    }
}
