package com.ld.smile.pay.cache

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import com.ld.smile.pay.LDPayCallback
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.LDSaveInfo
import com.ld.smile.pay.PayType

/** One pay channel, bound to an activity's lifecycle (LDPayFactory builds them). */
interface IPay : DefaultLifecycleObserver {
    val payType: PayType
    fun init(activity: ComponentActivity?, callback: LDPayCallback?)
    fun startPay(data: LDPayInfo)
    fun release()
}

/** The store of orders waiting for their notice, keyed by purchase token. */
interface IOperation {
    fun insert(info: LDSaveInfo)
    fun delete(purchaseToken: String)
    fun query(purchaseToken: String): LDSaveInfo?
}
