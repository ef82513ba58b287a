/*
 * Parcelable subject record whose template list may be null.
 */
package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubjectBean(val subjectId:Int,val subjectName :String,val subjectType:Int,val tmplList:List<MaterialBean>?):Parcelable
