package com.ld.smile.pay

/**
 * A pay channel offered for an amount: its shown name and its code (a PayType code as text), and
 * whether the user picked it.
 */
data class LDPayChannelType(val payChannelType: String?, val payChannelCode: String?) {
    var isChecked: Boolean = false
}
