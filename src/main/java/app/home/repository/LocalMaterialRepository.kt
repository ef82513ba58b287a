package app.home.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The app's local view of the user's works: whether a new notice came in, whether a submitted work
 * is still generating, and the works deleted on this device.
 */
class LocalMaterialRepository {

    private val _hasNewNotice = MutableStateFlow(false)
    val hasNewNotice: StateFlow<Boolean> = _hasNewNotice.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _removedMaterials = MutableStateFlow<Set<Int>>(emptySet())
    val removedMaterials: StateFlow<Set<Int>> = _removedMaterials.asStateFlow()

    fun setHasNewNotice(hasNew: Boolean) {
        _hasNewNotice.value = hasNew
    }

    fun setLoading(loading: Boolean) {
        _loading.value = loading
    }

    fun removeMaterial(id: Int) {
        _removedMaterials.update { it + id }
    }
}
