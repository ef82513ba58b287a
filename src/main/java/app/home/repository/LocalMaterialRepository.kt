package app.home.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The app's local view of the user's works: whether a new notice came in, whether a submitted work
 * is still generating, and the works deleted on this device.
 */
class LocalMaterialRepository {

    private val hasNewNotice = MutableStateFlow(false)

    private val loading = MutableStateFlow(false)

    private val removedMaterials = MutableStateFlow<Set<Int>>(emptySet())

    fun setHasNewNotice(hasNew: Boolean) {
        hasNewNotice.value = hasNew
    }

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun removeMaterial(id: Int) {
        removedMaterials.update { it + id }
    }
}
