package com.obroto.main.ui.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.repository.HomeRepository
import app.inject.ServiceLocator
import app.net.launchInViewModel
import app.net.requireData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Credits header (the repository's points info) and the credits ledger, one page at a time.
 */
class CreditHistoryViewModel : ViewModel() {

    private val repository: HomeRepository by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.get(HomeRepository::class, null, null)
    }

    val creditState: StateFlow<CreditState> = repository.pointsInfo.filterNotNull()
        .map { CreditState.CreditData(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CreditState.Loading)

    private val mutablePagingState = MutableStateFlow(CreditPointState())
    val pagingState: StateFlow<CreditPointState> = mutablePagingState

    // The page the next loadData asks for; advanced only after a page arrives.
    private var nextPage = 1

    init {
        repository.loadPointsInfo()
        loadData()
    }

    /**
     * Loads the next page; the first page replaces the list, later ones are appended.
     */
    fun loadData() {
        launchInViewModel {
            val page = runCatching { repository.fetchPointsItems(nextPage).requireData() }.getOrNull()
                ?: return@launchInViewModel
            mutablePagingState.value = CreditPointState(
                list = page.records,
                isRefresh = nextPage == 1,
                noMore = page.current >= page.pages,
            )
            nextPage = page.current + 1
        }
    }
}
