package app.ext

import com.dravevel.router.inject.Core
import r.h
import s.a_2

/**
 * 全局ext 简化用的
 */
inline fun <reified T> Any.get(
    qualifier: a_2? = null,
    parameters: h? = null,
): T = Core.c(T::class, qualifier, parameters)

/**
 * The lookup is deferred until first access. The default NONE mode assumes only one thread reads
 * the value.
 */
inline fun <reified T> Any.inject(
    qualifier: a_2? = null,
    parameters: h? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.NONE
): Lazy<T> = lazy(mode) { Core.c(T::class, qualifier, parameters) }
