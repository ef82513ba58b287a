package app.album.state

import com.luck.picture.lib.entity.LocalMedia

/**
 * localMedia is the only mutable field; changing it changes equals and hashCode.
 */
data class AlbumSelect(
    val id: Int,
    var localMedia: LocalMedia? = null,
    val type: Int,
    val faceCheck: Int
)
