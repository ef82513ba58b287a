/*
 * Carries a grade-query list back to its caller. GradeQueryResponseCallback casts the untyped
 * result and wraps callback, list and error in GradeQueryDispatchLambda, which runMain runs; a
 * null callback makes it do nothing.
 */
package com.ld.smile.pay.model

import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDApiCallback
import com.ld.smile.internal.LDException
import com.ld.smile.util.runMain
import com.ld.smile.pay.LDGradeQueryInfo

/**
 * 查询档位信息 结果分发 Lambda
 */
private class GradeQueryDispatchLambda(
    private val callback: LDCallback<List<LDGradeQueryInfo>>?,
    private val list: List<LDGradeQueryInfo>?,
    private val e: LDException?
) : () -> Unit {
    override fun invoke() {
        callback?.done(list, e)
    }
}

/** Answers a pay-centre call on the main thread. */
internal class GradeQueryResponseCallback(private val callback: LDCallback<List<LDGradeQueryInfo>>?) : LDApiCallback<List<LDGradeQueryInfo>>() {
    @Suppress("UNCHECKED_CAST")
    override fun done(o: Any?, e: LDException?) = runMain(GradeQueryDispatchLambda(callback, o as List<LDGradeQueryInfo>?, e))
}
