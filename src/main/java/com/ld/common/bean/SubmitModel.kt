package com.ld.common.bean

import android.os.Parcelable
import mg.d_2

/**
 * 提交模特数据结构
 */
@d_2
data class SubmitModel(val mainPic:String = "",val race:String="",val multiplePic:Set<String> = setOf()):Parcelable
