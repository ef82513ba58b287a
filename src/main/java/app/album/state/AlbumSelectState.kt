/*
 * Holds the selection count, changed position, selection entries, tip text and validity flag; the
 * getters only return these fields, and status repeats selectCount.
 */
package app.album.state

data class AlbumSelectState(
    val selectNum: Int = 0, // 已选照片数量
    val changePos: Int = -1, // 照片变化位置
    val data: List<AlbumSelect> = emptyList(),
    val tipsText: String = "", // 提示语
    val isValidity: Boolean = false, // 是否处于"有效"选择状态
) {
    val selectCount get() = selectNum
    val status get() = selectNum
    val pos get() = changePos
    val dataList get() = data
    val tips get() = tipsText
    fun isValid() = isValidity
}
