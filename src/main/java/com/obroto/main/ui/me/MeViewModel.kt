package com.obroto.main.ui.me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.repository.GenDetailData
import app.home.repository.HomeRepository
import app.inject.ServiceLocator
import app.net.launchInViewModel
import app.net.requireData
import com.ld.common.AppStateHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The Me tab's state: a guest (or nobody signed in) or a member, from the signed-in user; and the
 * user's works, one page at a time.
 */
class MeViewModel : ViewModel() {
    val meState: StateFlow<MeState> = AppStateHolder.state.userStateReadOnly
        .map { state -> if (state.userInfo?.isGuest() != false) MeState.Guest else MeState.Member }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MeState.Guest)

    private val repository: HomeRepository by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.get(HomeRepository::class, null, null)
    }

    // Each page reaches the list in turn, none conflated away.
    private val mutableGenState = MutableSharedFlow<MeState.UserData2>(extraBufferCapacity = 8)
    val genState: SharedFlow<MeState.UserData2> = mutableGenState

    // The page the next load asks for; advanced only after a page arrives.
    private var nextPage = 1

    /**
     * Loads the first page again ([first]; [refresh] for a pull) or the next one. A failed request
     * comes as one with request false and no works.
     */
    fun loadWorks(first: Boolean, refresh: Boolean = false) {
        launchInViewModel {
            val current = if (first) 1 else nextPage
            val page = runCatching { repository.fetchMaterialGenPage(current).requireData() }.getOrNull()
            if (page != null) nextPage = page.current + 1
            mutableGenState.emit(MeState.UserData2(GenDetailData(
                request = page != null,
                isFirst = current == 1,
                refresh = refresh,
                noMore = page == null || page.current >= page.pages,
                data = page?.records.orEmpty(),
            )))
        }
    }
}
