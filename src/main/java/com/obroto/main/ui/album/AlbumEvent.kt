/*
 * Defines the one-off actions the album view model sends to its view, each carrying a position,
 * media item, tip text or submit result.
 */
package com.obroto.main.ui.album

import com.ld.common.bean.SubmitTrainBean
import com.luck.picture.lib.entity.LocalMedia

sealed interface AlbumEvent {
    data class ShowPreview(val position: Int) : AlbumEvent
    data class HugPhotoTips(val media: LocalMedia) : AlbumEvent
    data class ScrollTo(val position: Int) : AlbumEvent
    data class CropSuccess(val media: LocalMedia) : AlbumEvent
    data object GoSetting : AlbumEvent
    data class ShowDialog(val tips: String) : AlbumEvent
    data class SubmitSuccess(val train: SubmitTrainBean) : AlbumEvent
}
