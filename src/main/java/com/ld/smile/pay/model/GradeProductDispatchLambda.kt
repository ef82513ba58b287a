/*
 * Carries a grade-product list back to its caller. GradeProductResponseCallback casts the untyped
 * result and wraps callback, list and error in GradeProductDispatchLambda, which runMain runs to
 * call done.
 */
package com.ld.smile.pay.model

import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDApiCallback
import com.ld.smile.internal.LDException
import com.ld.smile.util.runMain
import com.ld.smile.pay.LDGradeProductInfo

/**
 * 根据平台+商品ID 查询 档位 下的 产品列表 结果分发 Lambda
 */
private class GradeProductDispatchLambda(
    private val callback: LDCallback<List<LDGradeProductInfo>>?,
    private val list: List<LDGradeProductInfo>?,
    private val e: LDException?
) : () -> Unit {
    override fun invoke() {
        callback?.done(list, e)
    }
}

/** Answers a pay-centre call on the main thread. */
internal class GradeProductResponseCallback(private val callback: LDCallback<List<LDGradeProductInfo>>?) : LDApiCallback<List<LDGradeProductInfo>>() {
    /**
     * Only the List type is checked by the cast; element types are not, so a mismatch shows only
     * when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun done(o: Any?, e: LDException?) = runMain(GradeProductDispatchLambda(callback, o as List<LDGradeProductInfo>?, e))
}
