/*
 * Pairs a File with an isLog flag; data-class equality compares both fields.
 */
package com.ld.common.bean

import java.io.File

data class UploadInfo(val file:File,val isLog: Boolean)
