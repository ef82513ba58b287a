/*
 * Retrofit offers each service method's return type to this factory. It claims only Flow types and
 * hands FlowCallAdapter the element type, a flag for whether to unwrap the body, and isAsync
 * unchanged.
 */
package com.ld.lib_base.net.adapter

import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts `Flow<T>` service methods: `Flow<Response<T>>` emits the whole response, any other
 * `Flow<T>` emits the body of a successful response.
 */
class FlowAdapterFactory private constructor(private val isAsync: Boolean) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its next factory.
        if (getRawType(returnType) != Flow::class.java) return null
        // Flow must be parameterised, or this cast fails.
        val flowType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(flowType) == Response::class.java) {
            // For Flow<Response<User>>, the adapter gets User and false, so the Response is kept.
            return FlowCallAdapter(getParameterUpperBound(0, flowType as ParameterizedType), false, isAsync)
        }
        // For Flow<User>, the adapter gets User and true.
        return FlowCallAdapter(flowType, true, isAsync)
    }

    companion object {
        fun create(isAsync: Boolean = false) = FlowAdapterFactory(isAsync)
    }
}
