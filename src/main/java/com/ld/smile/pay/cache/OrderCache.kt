/*
 * Keeps the pending payment records in one process-wide list that is mirrored to LDCache under the
 * "KEY_LD_PAY_INFO" key. The first getInstance call restores the list from the cache. After that,
 * insert, delete and the public setCurrentList each replace the whole list and write it back.
 * query only reads the in-memory list. Records are matched by purchaseToken, and insert does not
 * check for duplicates.
 */
package com.ld.smile.pay.cache

import com.google.gson.reflect.TypeToken
import com.ld.smile.cache.LDCache
import com.ld.smile.pay.LDSaveInfo
import com.ld.smile.util.LDLog
import com.ld.smile.util.LDUtil

class OrderCache : IOperation {

    companion object {

        @Volatile
        private lateinit var instance: OrderCache

        @JvmStatic
        @Synchronized
        fun getInstance(): OrderCache {
            // The instance is loaded before it is assigned, and the class lock is held, so only
            // one instance is ever built and no caller sees it before it is loaded.
            if (!::instance.isInitialized) {
                val helper = OrderCache()
                helper.loadCurrentList()
                instance = helper
            }
            return instance
        }
    }

    private fun loadCurrentList(): Boolean {
        val type = object : TypeToken<List<LDSaveInfo>?>() {}.type
        // If the cache holds nothing or something that is not a list, the safe cast yields null,
        // and that is handled as an empty list.
        val list = LDCache.getInstance()?.loadList("KEY_LD_PAY_INFO", Long.MAX_VALUE, type) as? List<LDSaveInfo>
        if (!list.isNullOrEmpty()) {
            // Restored from the cache, so it is not written back
            setCurrentList(list, false)
            return true
        }
        // Nothing was restored, so ordersField stays null and the first insert starts from an
        // empty list.
        return false
    }

    override fun insert(info: LDSaveInfo) {
        // Works on a copy and then replaces the stored list, so lists already read from
        // orders are not mutated.
        var list = orders?.toMutableList() ?: mutableListOf()
        LDLog.e("insert 之前：" + list.size + " - " + LDUtil.toJson(list))
        list.add(info)
        setCurrentList(list)
        LDLog.e("insert 之后：" + orders?.size + " - " + LDUtil.toJson(orders))
    }

    override fun delete(purchaseToken: String) {
        var list = orders?.toMutableList() ?: mutableListOf()
        // With no orders there is nothing to remove, so storage is left as it is.
        if (list.isEmpty()) return
        LDLog.e("delete 之前：" + list.size + " - " + LDUtil.toJson(list))
        // Only the first record with this token is removed. If no record matches, the unchanged
        // list is still written back.
        val index = list.indexOfFirst { it.purchaseToken == purchaseToken }
        if (index != -1) {
            list.removeAt(index)
        }
        setCurrentList(list)
        LDLog.e("delete 之后：" + orders?.size + " - " + LDUtil.toJson(orders))
    }

    override fun query(purchaseToken: String): LDSaveInfo? {
        var list = orders?.toMutableList() ?: mutableListOf()
        if (list.isEmpty()) return null
        val index = list.indexOfFirst { it.purchaseToken == purchaseToken }
        if (index != -1) {
            return list[index]
        }
        return null
    }

    private var ordersField: List<LDSaveInfo>? = null

    val orders: List<LDSaveInfo>?
        get() = ordersField

    /**
     * The public entry point always persists the new list.
     */
    fun setCurrentList(list: List<LDSaveInfo>?) {
        setCurrentList(list, true)
    }

    private fun setCurrentList(list: List<LDSaveInfo>?, save: Boolean) {
        this.ordersField = list
        if (save) {
            // An empty list clears the key rather than saving an empty list. For example, deleting
            // the last order removes the stored entry.
            if (!list.isNullOrEmpty()) {
                LDCache.getInstance()?.saveList("KEY_LD_PAY_INFO", list)
            } else {
                LDCache.getInstance()?.clear("KEY_LD_PAY_INFO")
            }
        }
    }
}
