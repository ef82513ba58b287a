/*
 * Material detail data for a multi-type list: a preview video URL picks the row type, and a mute
 * flag defaults from isDefaultPlaySound until set.
 */
package com.ld.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MaterialDetailBean(
    val id: Int,
    val albumPromptUrl: String,
    val coverUrl: String,
    val detailPreviewUrl: String,
    val detailPreviewVideoUrl: String?,
    val facturePrompt: String,
    val guidePrompt: String,
    val aiFunction: String?,
    val inputs: List<Input>,
    val isDefaultPlaySound: Int,
    val name: String,
    val payType: Int,
    val usePointsCount: Int?,
    val isShowPoints: Int?,
) : MultiItemEntity {

    //是否静音，未设置时由 isDefaultPlaySound 决定
    var isMute = false
        get() {
            // The first read caches the default: isDefaultPlaySound 0 gives true, any other value
            // false, and later reads reuse it.
            if (_isMute == null) {
                _isMute = isDefaultPlaySound == 0
            }
            return _isMute!!
        }
        set(value) {
            _isMute = value
            field = value
        }

    private var _isMute: Boolean? = null

    override val itemType: Int get() {
        val videoUrl = detailPreviewVideoUrl
        // Null, empty or whitespace-only URLs give type 0, anything else type 1.
        return if (videoUrl != null && !videoUrl.isBlank()) {
            1
        } else {
            0
        }
    }
}
