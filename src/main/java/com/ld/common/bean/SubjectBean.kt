package com.ld.common.bean

import android.os.Parcelable
import mg.d_2

/**
 * tmplList may be null, so callers must handle subjects without templates.
 */
@d_2
data class SubjectBean(val subjectId:Int,val subjectName :String,val subjectType:Int,val tmplList:List<TemplateBean>?):Parcelable
