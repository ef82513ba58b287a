package com.ld.common.bean

import i4.ListUtils2
import app.ext.isMp4

data class  MaterialGenBean(
    val id: Int, // 物料生成id
    val resultCode: Int?,
    val resultMsg: String?,
    val workId: String, // 工作id
    val materialId: Int, // 生成物料id
    val coverUrl: String, // 生成结果封面
    val materialDetailPreviewUrl: String?,//物料详情页的预览图
    val materialPayType: Int,
    val coverSizeType: Int?,
    val output: String, // 生成结果
    val outputObj: OutputObj, // 生成结果
    val status: Int, // 状态
    val exceptionCode: Int?
) {
    fun isVideo(): Boolean {
        // Only the first output URL decides this; with none, the result counts as not a video.
        val s = ListUtils2.firstOrNull(outputObj.urls)
        return if (s != null) {
            s.isMp4()
        } else {
            false
        }
    }
}
