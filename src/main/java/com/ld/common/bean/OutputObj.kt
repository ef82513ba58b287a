/*
 * Groups a count, a type code, a default-play-sound flag and URLs.
 */
package com.ld.common.bean

data class OutputObj(val num: Int, val type: Int, val defaultPlaySound: Boolean, val urls: List<String>)
