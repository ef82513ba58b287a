package app.pay

import com.ld.common.bean.ProdItem
import com.ld.common.bean.TextBo
import com.ld.common.bean.VideoBo

/**
 * Immutable snapshot of product items, optional text and video, and flags. Every field has a
 * default, so UpgradeState() gives an empty starting value.
 */
data class UpgradeState(
    val data: List<ProdItem> = emptyList(),
    val textBo: TextBo? = null,
    val videoBo: VideoBo? = null,
    val tryOut: Boolean = false,
    val isLocal: Boolean = false,
    val pointsNoteText: String? = null
)
