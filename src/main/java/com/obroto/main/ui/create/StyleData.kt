package com.obroto.main.ui.create

import androidx.annotation.Keep

import com.ld.common.bean.TemplateBean

import state.LoadState

import java.util.ArrayList

/**
 * Defaults give an empty list already in the Complete state.
 */
@Keep
data class StyleData(
    val data: List<TemplateBean> = ArrayList(),
    val loadState: LoadState = LoadState.Complete
)
