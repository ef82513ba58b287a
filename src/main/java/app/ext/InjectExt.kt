/*
 * Reified shortcuts onto ServiceLocator: get resolves T at once, and inject defers the lookup
 * until the Lazy is first read.
 */
package app.ext

import app.inject.ServiceLocator
import instance.ParametersHolder
import qualifier.Qualifier

/**
 * 全局ext 简化用的
 */
inline fun <reified T : Any> Any.get(
    qualifier: Qualifier? = null,
    parameters: ParametersHolder? = null,
): T = ServiceLocator.get(T::class, qualifier, parameters)

/**
 * NONE uses no locking, so a first read from several threads may resolve more than once.
 */
inline fun <reified T : Any> Any.inject(
    qualifier: Qualifier? = null,
    parameters: ParametersHolder? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.NONE
): Lazy<T> = lazy(mode) { ServiceLocator.get(T::class, qualifier, parameters) }
