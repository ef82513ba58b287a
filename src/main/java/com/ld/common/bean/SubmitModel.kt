package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 提交模特数据结构
 */
@Parcelize
data class SubmitModel(val mainPic:String = "",val race:String="",val multiplePic:Set<String> = setOf()):Parcelable
