/*
 * Tracks the current folder, the first-load and has-more flags, and its media list; folder, medias
 * and hasMore simply return the matching properties.
 */
package app.album.state

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder

data class FolderState(
    val curFolder: LocalMediaFolder? = null, // 当前文件夹
    val isFirst: Boolean = true, // 是否首次加载
    val isHasMore: Boolean = true, // 是否有更多
    val localMedias : List<LocalMedia> = emptyList(), // 当前相册照片数据
) {
    val folder get() = curFolder
    val medias get() = localMedias
    val hasMore get() = isHasMore
}
