/*
 * Holds a material list with its load state, by default an empty list already marked complete.
 */
package com.obroto.main.ui.create

import androidx.annotation.Keep

import com.ld.common.bean.MaterialBean

import state.LoadState

import java.util.ArrayList

@Keep
data class StyleData(
    val data: List<MaterialBean> = ArrayList(),
    val loadState: LoadState = LoadState.Complete
)
