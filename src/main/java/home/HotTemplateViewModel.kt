/*
 * Loads paged material templates for one category and publishes the accumulated list through a
 * StateFlow of TemplateData. Init reads the category and source page from saved state, sets the
 * page to 1 and starts the first load. Each successful response appends its records, or replaces
 * the list on refresh, sets the end-of-data flag and advances currentPage. A failure only clears
 * loading and shows a toast.
 */
package home

import androidx.lifecycle.SavedStateHandle
import app.home.repository.HomeRepository
import app.loading.LoadingViewModel
import app.net.asResponse
import app.net.launchInViewModel
import app.net.onCatch
import app.toast.ToastHelper
import com.ld.common.bean.MaterialBean
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.inject.ServiceLocator

class HotTemplateViewModel(savedStateHandle: SavedStateHandle) : LoadingViewModel() {

    /**
     * The repository is resolved on first use; NONE adds no locking around that first access.
     */
    private val lazyRepository: Lazy<HomeRepository> = lazy(NONE) {
        ServiceLocator.get(HomeRepository::class, null, null)
    }

    private val mutableState = MutableStateFlow(TemplateData())

    val state: StateFlow<TemplateData> = mutableState

    /**
     * Set once in init from "category_id", defaulting to 0 when the key is absent.
     */
    var categoryId = 0
        private set

    private var pageFrom = ""

    // Falls back to the generic source name when no page was passed in.
    fun getPageFrom(): String {
        return if (pageFrom.isBlank()) "AllTemplate" else pageFrom
    }

    /**
     * Next page to request: it starts at 1 and moves forward only after a successful response.
     */
    var currentPage = 0
        private set

    init {
        categoryId = savedStateHandle["category_id"] ?: 0
        pageFrom = savedStateHandle["page_from"] ?: ""

        currentPage = 1
        loadTemplates()
    }


    private fun getService(): HomeRepository {
        return lazyRepository.value
    }

    fun loadTemplates(
        refresh: Boolean = false,
    ) {
        launchInViewModel {
            // A refresh restarts from page 1 before the request is built.
            if (refresh) {
                currentPage = 1
            }
            getService().fetchMaterialPage(
                categoryId = categoryId,
                current = currentPage,
            ).asResponse()
                .onCatch { error ->
                    mutableState.update {
                        it.copy(
                            refresh = refresh,
                            loading = false,
                        )
                    }
                    ToastHelper.showToast(error.msg)
                }.collect {
                    // No more data once the returned page reaches the page total, e.g. current 3
                    // of pages 3 gives true.
                    val loadCompleted = it.current >= it.pages

                    // A refresh drops earlier templates; otherwise the current list is copied and
                    // the new records are appended to the copy, so the published list is never
                    // changed in place.
                    val data = if (refresh) {
                        arrayListOf<MaterialBean>()
                    } else {
                        ArrayList(state.value.templates)
                    }
                    val newTemplates = it.records
                    data.addAll(newTemplates)

                    // requestCount rises by one per success, so each load emits a state that
                    // differs from the last even with identical data.
                    mutableState.update { current ->
                        current.copy(
                            templates = data,
                            noMoreData = loadCompleted,
                            refresh = refresh,
                            loading = false,
                            requestCount = current.requestCount + 1
                        )
                    }
                    // Because this runs only on success, a failed request leaves the same page to
                    // be retried on the next call.
                    currentPage++
                }
        }
    }
}
