package app.album.state

import com.luck.picture.lib.entity.LocalMedia

/**
 * media is the only mutable field; changing it changes equals and hashCode.
 */
data class AlbumSelect(
    val selectId: Int,
    var media: LocalMedia? = null,
    val type: Int,
    val faceCheckFlag: Int
)
