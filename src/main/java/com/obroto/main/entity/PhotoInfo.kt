/*
 * Immutable per-photo upload state; updates are made by copying.
 */
package com.obroto.main.entity

import androidx.annotation.Keep

@Keep
data class PhotoInfo(
    val id: Int,
    val path: String,
    val progress: Int,
    val same: Float, //相似度
    val error: String,
    val isAdd: Boolean = false // 是否要以完成状态添加
) {
    /**
     * The threshold is inclusive: a same of 0.7 qualifies, 0.69 does not.
     */
    val isQualified get() = same >= 0.7f
    /**
     * True for a non-blank path with any progress other than 100.
     */
    val readyUpload get() = !path.isNullOrBlank() && progress != 100

    /**
     * Keeps id and clears every other field, with path optionally replaced.
     */
    fun reset(path: String = "") = copy(path = path, progress = 0, error = "", isAdd = false, same = 0f)
}
