package com.obroto.main.ui.me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ld.common.AppStateHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The Me tab's state: a guest (or nobody signed in) or a member, from the signed-in user.
 */
class MeViewModel : ViewModel() {
    val meState: StateFlow<MeState> = AppStateHolder.state.userStateReadOnly
        .map { state -> if (state.userInfo?.isGuest() != false) MeState.Guest else MeState.Member }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MeState.Guest)
}
