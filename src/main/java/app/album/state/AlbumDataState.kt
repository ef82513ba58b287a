/*
 * Holds the album folder list and a prompt link; folders simply returns folderData.
 */
package app.album.state

import com.luck.picture.lib.entity.LocalMediaFolder

data class AlbumDataState(
    val folderData : List<LocalMediaFolder> = emptyList(), // 相册数据
    val albumPromptUrl: String = "", // 相册提示语链接
) {
    val folders get() = folderData
}
