/*
 * Maps a pay type to an implementation: GOOGLE yields a new GooglePay on each call, and any other
 * type gets an EmptyPay that does nothing.
 */
package com.ld.smile.pay

import com.ld.smile.pay.cache.IPay
import com.ld.smile.pay.impl.EmptyPay
import com.ld.smile.pay.impl.GooglePay

object LDPayFactory {
    @JvmStatic
    fun build(type: PayType): IPay {
        return when (type) {
            PayType.GOOGLE -> {
                GooglePay()
            }

            else -> {
                EmptyPay()
            }
        }
    }
}
