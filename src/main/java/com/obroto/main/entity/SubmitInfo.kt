/*
 * Carries a submission's material id, inputs, guide prompt, upload credentials and AI function
 * flag as a Parcelable, so it can travel in an Intent or Bundle; the fields are private and are
 * read only through the read methods.
 */
package com.obroto.main.entity

import android.os.Parcelable
import com.ld.common.bean.AliYunStsBo
import com.ld.common.bean.Input
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so each field here is
 * written and restored with the object.
 */
@Parcelize
data class SubmitInfo(
    /**
     * 素材 ID
     */
    private val materialId : Int,
    /**
     * 相册地址
     */
    private val albumPromptUrl : String? = null,
    /**
     * 接口所需参数
     */
    private val inputs : List<Input>,
    /**
     * 模板指导提示词
     */
    private val guidePrompt: String = "",
    /**
     * 将图片数据上传到云端所需参数
     */
    private val aliYunStsBo: AliYunStsBo,
    /**
     * ai功能标识
     */
    private val aiFunction : String,
) : Parcelable {

    fun readMaterialId() : Int {
        return materialId
    }

    fun readAlbumPromptUrl(): String? {
        return albumPromptUrl
    }

    fun readInputs() : List<Input> {
        return inputs
    }

    fun readGuidePrompt():String {
        return guidePrompt
    }

    fun readAliYunStsBo():AliYunStsBo {
        return aliYunStsBo
    }

    fun readAiFunction():String {
        return aiFunction
    }
}
