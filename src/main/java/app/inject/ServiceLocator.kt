/*
 * A process-wide locator over one shared InstanceRegistry. register files each factory under an
 * index key built from its definition's primary type and qualifier. Every typed get funnels into
 * resolve, which asks the registry and fails when nothing comes back. The OrNull variants turn any
 * thrown Exception into null, and open and close just forward to the registry.
 */
package app.inject

import instance.InstanceFactory
import instance.InstanceRegistry
import instance.ParametersHolder
import instance.ResolutionContext
import instance.createIndexKey
import kotlin.reflect.KClass
import qualifier.Qualifier

object ServiceLocator {
    val registry = InstanceRegistry()

    fun open() {
        registry.open()
    }

    fun close() {
        registry.close()
    }

    fun <T : Any> get(
        clazz: KClass<T>,
        qualifier: Qualifier? = null,
        parameters: ParametersHolder? = null
    ): T = resolve(qualifier, clazz, ResolutionContext(parameters))

    inline fun <reified T : Any> getAny(qualifier: Qualifier? = null, parameters: ParametersHolder? = null): T = get(T::class, qualifier, parameters)

    inline fun <reified T : Any> getAll(): List<T> = getAllOf(T::class)

    /**
     * T is unchecked here: the caller picks the element type, and a mismatch only surfaces when
     * elements are used.
     */
    fun <T> getAllOf(clazz: KClass<*>): List<T> = registry.getAll(clazz)

    /**
     * Catches every Exception, so a missing definition and a failure thrown inside a definition
     * lambda both yield null.
     */
    fun <T: Any> getOrNull(
        clazz: KClass<T>,
        qualifier: Qualifier? = null,
        parameters: ParametersHolder? = null
    ) = try {
        get<T>(clazz, qualifier, parameters)
    } catch (e: Exception) {
        null
    }

    inline fun <reified T : Any> getAnyOrNull(
        qualifier: Qualifier? = null,
        parameters: ParametersHolder? = null
    ): T? = getOrNull(T::class, qualifier, parameters)

    /**
     * checkNotNull throws IllegalStateException naming the class, and the cast to T is unchecked.
     */
    internal fun <T> resolve(qualifier: Qualifier?, clazz: KClass<*>, context: ResolutionContext): T {
        val result = registry.resolveInstance(qualifier, clazz, context)
        checkNotNull(result) { "${clazz.qualifiedName} not found " }
        return result as T
    }

    /**
     * The key comes from the definition itself, so callers cannot file a factory under a different
     * type.
     */
    fun register(instanceFactory: InstanceFactory<*>) {
        val beanDefinition = instanceFactory.beanDefinition
        val indexKey = createIndexKey(beanDefinition.primaryType, beanDefinition.qualifier)
        registry.saveMapping(indexKey, instanceFactory)
    }
}
