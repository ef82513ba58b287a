package com.ld.track

/**
 * 远程配置的一个事件：事件名和允许上报的属性名
 */
data class LDEventConfig(val eventKey: String, val eventAttributes: List<String>)
