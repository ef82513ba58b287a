/*
 * Models credit as either still loading or holding point info, which may be null.
 */
package com.obroto.main.ui.setting

import com.ld.common.bean.PointInfoBean

sealed interface CreditState {
    data object Loading : CreditState

    data class CreditData(val data: PointInfoBean?) : CreditState
}
