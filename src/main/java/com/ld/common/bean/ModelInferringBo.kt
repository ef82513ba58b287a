/*
 * Parcelable pair of a model's in-progress image count and generation status.
 */
package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModelInferringBo(
    val genIngImgNum: Int, //当前模型正在生成的图片数量
    val genIngStatus: Int, //当前模型生成状态
) : Parcelable
