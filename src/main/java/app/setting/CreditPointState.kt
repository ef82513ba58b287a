package app.setting

import com.ld.common.bean.PointsItemBean
import com.obroto.main.ui.setting.CreditState

/**
 * Defaults are an empty list, not a refresh, and no end of data reached.
 */
data class CreditPointState(
    val list: List<PointsItemBean> = ArrayList(),
    val isRefresh: Boolean = false,
    val noMore: Boolean = false,
): CreditState
