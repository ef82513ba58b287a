package trend

/**
 * Trend feed list: materials with their POIs. `refresh` marks a list that replaces the shown one,
 * `finished` the last page, `error` a failed page.
 */
data class PagingState(
    val items: MutableList<Any> = mutableListOf(),
    val refresh: Boolean = false,
    val finished: Boolean = false,
    val error: Boolean = false
) {
    fun update(items: MutableList<Any>, refresh: Boolean, finished: Boolean) =
        copy(items = items, refresh = refresh, finished = finished, error = false)

    fun isRefresh() = refresh

    fun isEnd() = finished
}
