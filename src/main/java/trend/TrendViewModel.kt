/*
 * Loads a trend screen into three state flows: a banner and entry header, a paged waterfall list,
 * and a notice strip. getFirstTrendData fetches the header, top materials and POI groups, then
 * refreshes page one through getMoreTrendData, and later calls append further pages. Each page is
 * merged into the existing list with the top materials kept first and not repeated. Pending POI
 * groups are spliced in before the Nth material once that many materials exist, and any left over
 * are appended on the last page. updateNotices sets which notices are visible, and
 * refreshNoticeState toggles that set; both write the same NoticeState.
 */
package trend

import com.ld.common.bean.MaterialBean
import com.ld.common.bean.NoticeBos
import com.ld.common.bean.WaterfallPoi
import com.ld.lib_base.net.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.loading.LoadingViewModel
import app.net.launchInViewModelMain
import app.net.requireData
import app.home.repository.HomeRepository
import app.inject.ServiceLocator

class TrendViewModel : LoadingViewModel() {
    /**
     * 推荐数据 Repository
     */
    private val repository: HomeRepository by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.get(HomeRepository::class, null, null)
    }

    private val mutableFeedState = MutableStateFlow<TrendBannerState>(TrendBannerState.Loading)
    val feedState: StateFlow<TrendBannerState> = mutableFeedState

    private val mutablePagingState = MutableStateFlow(PagingState())
    val pagingState: StateFlow<PagingState> = mutablePagingState

    private val mutableNoticeState = MutableStateFlow(NoticeState())
    val noticeState: StateFlow<NoticeState> = mutableNoticeState

    /**
     * Null until the first trend fetch succeeds; every read treats null as an empty list.
     */
    private var topMaterials: List<MaterialBean>? = null

    /**
     * 第一次进入页面，请求首页，和第一页数据
     */
    fun getFirstTrendData() {
        launchInViewModelMain {
            try {
                // requireData is expected to throw on an unusable response, which lands in the
                // catch and shows the error state instead of loading page one.
                val trend = repository.fetchTrend().requireData()
                mutableFeedState.update {
                    val banners = ArrayList(trend.banners ?: emptyList())
                    // topMaterials and poiGroups must be set before the refresh below, since it
                    // seeds the list and the pending POI set from them.
                    topMaterials = trend.topMaterials
                    //构建poiGroups
                    poiGroups = (trend.waterfallPois ?: emptyList()).groupBy(keySelector = {
                        it.poiIndex
                    })
                    TrendBannerState.Success(banners, trend.fastEnters)
                }
                // Page one is requested only after the header has succeeded.
                getMoreTrendData(reCalculate = true)
            } catch (t: Throwable) {
                mutableFeedState.update { TrendBannerState.Error(ApiException(t)) }
            }
        }
    }

    /**
     * 置顶下一页
     * 下面的数据加载分页数据
     */
    private var currentPage = 0
    /**
     * currentPage holds the next page to request and is bumped only after a successful load, so a
     * failed page is requested again on retry.
     */
    fun getMoreTrendData(reCalculate: Boolean = false) {
        launchInViewModelMain {
            try {
                if (reCalculate) {
                    //刷新所有的poi
                    currentPage = 1
                    // A refresh makes every POI group pending again, since the list is rebuilt
                    // from scratch.
                    pendingPoiIndexes.clear()
                    pendingPoiIndexes.addAll(poiGroups.keys)
                }
                val page = repository.loadMaterialPage(currentPage).requireData()
                //列表
                val items = if (reCalculate) {
                    //第一页包含置顶素材
                    ArrayList<Any>(topMaterials ?: emptyList())
                } else {
                    // Paging continues from the items already shown, so POI positions below are
                    // counted over the whole list, not just this page.
                    ArrayList<Any>(mutablePagingState.value.items)
                }
                val topMaterials = topMaterials?: emptyList()
                // Records are only deduplicated against the top materials, not against earlier
                // pages.
                outer@ for (material in page.records) {
                    for (external in topMaterials) {
                        if (external.materialId == material.materialId) {
                            // 找到重复的外部对象
                            continue@outer
                        }
                    }
                    items.add(material)
                }
                //当前素材页是否是最后一页
                val isLastPage = page.current >= page.pages
                //插入当前页需要插入的poi
                val executedPoiIndexes = mutableListOf<Int>()
                // 创建用于插入位置的迭代器
                val iterator = pendingPoiIndexes.iterator()
                while (iterator.hasNext()) {
                    val poiIndex = iterator.next()
                    //必须是material材质显示的个数再找index
                    //查找index在列表中的哪一个位置
                    var materialIndex = 0
                    // Counts MaterialBean entries only and inserts the group before the Nth one;
                    // e.g. items [M1, M2, M3] with poiIndex 2 become [M1, P, M2, M3]. An index
                    // larger than the material count stays pending, and one below 1 never matches.
                    for ((iIndex, item) in items.withIndex()) {
                        if (item is MaterialBean) {
                            materialIndex++
                            if (materialIndex == poiIndex) {
                                poiGroups[poiIndex]?.let {
                                    items.addAll(iIndex, it)
                                }
                                //插入完成，加入移除列表
                                executedPoiIndexes.add(poiIndex)
                                // The break is required: the list was just modified, and advancing
                                // its fail-fast iterator would throw
                                // ConcurrentModificationException.
                                break
                            }
                        }
                    }
                }
                // 移除已经插入的索引
                executedPoiIndexes.forEach {
                    // Removal waits until after the loop because removing from the set while its
                    // iterator is open would throw.
                    pendingPoiIndexes.remove(it)
                }

                // 最后如果是最后一页，把剩余的poi插入进去
                if (isLastPage) {
                    // Remaining groups are appended in the HashSet's iteration order, not in
                    // sorted order.
                    for (poiIndex in pendingPoiIndexes) {
                        poiGroups[poiIndex]?.let {
                            items.addAll(it)
                        }
                    }
                }

                mutablePagingState.update {
                    it.update(
                        items = items,
                        refresh = reCalculate,
                        finished = isLastPage
                    )
                }
                currentPage++
            } catch (_: Throwable) {
                // Existing items are kept; only the refresh and error flags change.
                mutablePagingState.update { it.copy(refresh = reCalculate, error = true) }
            }
        }
    }

    /**
     * poiIndex 下有哪些 poi（对应素材里第 N 个插入）
     */
    private var poiGroups: Map<Int, List<WaterfallPoi>> = emptyMap()
    private val pendingPoiIndexes = HashSet<Int>()

    init {
        getFirstTrendData()
        currentPage = 1
    }


    /**
     * 同步当前显示的通知
     */
    fun refreshNoticeState() {
        // Each call flips the expanded flag and rebuilds the visible list from headNotices in
        // their stored order: three when expanding, one when collapsing.
        val expanded = mutableNoticeState.value.isExpanded.not()
        val visibleNotices = buildList {
            if (expanded) {
                val data = mutableNoticeState.value.headNotices
                addAll(data.take(3))
            } else {
                val data = mutableNoticeState.value.headNotices
                addAll(data.take(1))
            }
        }
        mutableNoticeState.update {
            it.copy(
                isExpanded = expanded,
                visibleNotices = visibleNotices
            )
        }
    }

    fun updateNotices(listData: List<NoticeBos>) {
        val visibleNotices = mutableListOf<NoticeBos>()
        val headNotices = listData.take(3)
        // True with two or three head notices, so a single notice offers no expand.
        val hasMore = headNotices.size > 1
        if (!headNotices.isNullOrEmpty()) {
            // minBy returns the first of equal minima. An empty input leaves no visible notice and
            // hasMore false.
            val bosWithMinExpireSec = headNotices.minBy { it.expireSec }
            visibleNotices.add(bosWithMinExpireSec)//这个必须是可见的
            //如果展开了就要加上其他的了
            if (mutableNoticeState.value.isExpanded) {
                val listRest = mutableListOf<NoticeBos>()
                // This reads only the head three, so at most three notices are visible. Every
                // notice equal to the chosen one is dropped.
                headNotices.forEach {
                    if (it != bosWithMinExpireSec) {
                        listRest.add(it)
                    }
                }
                visibleNotices.addAll(listRest)
            }
        }

        mutableNoticeState.update {
            it.copy(
                hasMore = hasMore,
                visibleNotices = visibleNotices,
                headNotices = headNotices
            )
        }
    }
}
