package home

import app.home.repository.HomeRepository
import app.inject.ServiceLocator
import app.loading.LoadingViewModel
import app.net.launchInViewModelMain
import app.net.requireData
import app.toast.ToastHelper
import com.ld.common.bean.HomeInsContents
import com.ld.common.bean.MaterialItemBean
import com.ld.lib_base.net.ApiException
import com.obroto.main.entity.TopTabData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Templates tab: pages of categories, each row with its materials, and the POI rows placed among
 * them. One tab per row, so a tab index is a list position.
 */
class SubscriptionManager : LoadingViewModel() {
    private val repository: HomeRepository by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.get(HomeRepository::class, null, null)
    }

    private val mutableSubject = MutableStateFlow(HomeSubject(loading = true))
    val homeSubjectFlow: StateFlow<HomeSubject> = mutableSubject

    private val categories = ArrayList<MaterialItemBean>()
    private var insContents: List<HomeInsContents> = emptyList()
    private var nextPage = 1

    init {
        loadTemplates(false)
    }

    /** Loads the first page again, with the POI rows. */
    fun loadTemplates(refresh: Boolean) {
        launchInViewModelMain {
            try {
                insContents = repository.fetchHomeInsContents().requireData()
                val page = repository.fetchMaterialItems(1).requireData()
                categories.clear()
                categories.addAll(page.records)
                nextPage = 2
                publish(end = page.current >= page.pages, refresh = true)
            } catch (t: Throwable) {
                onError(t, refresh)
            }
        }
    }

    fun loadMoreTemplates() {
        launchInViewModelMain {
            try {
                val page = repository.fetchMaterialItems(nextPage).requireData()
                categories.addAll(page.records)
                // Advances only after a page succeeds, so a failed page is asked again.
                nextPage++
                publish(end = page.current >= page.pages, refresh = false)
            } catch (t: Throwable) {
                onError(t, false)
            }
        }
    }

    /**
     * A POI's poiIndex is its row position; a POI past the loaded rows waits for a later page and
     * goes last once there is none.
     */
    private fun publish(end: Boolean, refresh: Boolean) {
        val rows = ArrayList<Any>(categories)
        insContents.sortedBy { it.poiIndex }.forEach { poi ->
            if (poi.poiIndex < rows.size) rows.add(poi.poiIndex.coerceAtLeast(0), poi)
            else if (end) rows.add(poi)
        }
        val tabs = rows.map {
            when (it) {
                is MaterialItemBean -> TopTabData(it.categoryId.toString(), it.categoryName ?: "")
                else -> (it as HomeInsContents).let { poi -> TopTabData("poi_${poi.poiId}", poi.poiName) }
            }
        }
        mutableSubject.update {
            it.copy(data = rows, topTabData = tabs, noMore = end, loading = false, isRefresh = refresh,
                requestCount = it.requestCount + 1)
        }
    }

    private fun onError(t: Throwable, refresh: Boolean) {
        mutableSubject.update { it.copy(loading = false, isRefresh = refresh, requestCount = it.requestCount + 1) }
        ToastHelper.showToast(ApiException(t).msg)
    }
}
